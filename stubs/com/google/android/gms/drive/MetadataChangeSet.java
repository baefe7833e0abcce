package com.google.android.gms.drive;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: the title, MIME type and star of a new item. */
public class MetadataChangeSet {
    final String title, mimeType;
    final boolean starred;

    private MetadataChangeSet(String title, String mimeType, boolean starred) {
        this.title = title;
        this.mimeType = mimeType;
        this.starred = starred;
    }

    public static class Builder {
        private String title = "Untitled", mimeType;
        private boolean starred;

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
        public Builder setStarred(boolean starred) { this.starred = starred; return this; }
        public MetadataChangeSet build() { return new MetadataChangeSet(title, mimeType, starred); }
    }
}

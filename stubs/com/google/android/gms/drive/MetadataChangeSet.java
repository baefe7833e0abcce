package com.google.android.gms.drive;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: the title and MIME type of a new item (a star is not kept). */
public class MetadataChangeSet {
    final String title, mimeType;

    private MetadataChangeSet(String title, String mimeType) {
        this.title = title;
        this.mimeType = mimeType;
    }

    public static class Builder {
        private String title = "Untitled", mimeType;

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
        public Builder setStarred(boolean starred) { return this; }
        public MetadataChangeSet build() { return new MetadataChangeSet(title, mimeType); }
    }
}

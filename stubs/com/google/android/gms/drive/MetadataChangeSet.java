package com.google.android.gms.drive;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class MetadataChangeSet {
    public static class Builder {
        public Builder setTitle(String title) { return this; }
        public Builder setMimeType(String mimeType) { return this; }
        public Builder setStarred(boolean starred) { return this; }
        public MetadataChangeSet build() { return new MetadataChangeSet(); }
    }
}

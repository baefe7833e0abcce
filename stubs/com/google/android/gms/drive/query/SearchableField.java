package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

/** Replacement for the old Drive API (not served): a field a query can test, read from an item's Metadata. */
public final class SearchableField<T> {
    public static final SearchableField<String> MIME_TYPE = new SearchableField<>("mimeType");
    public static final SearchableField<Boolean> TRASHED = new SearchableField<>("trashed");
    private final String name;

    private SearchableField(String name) {
        this.name = name;
    }

    Object valueOf(Metadata metadata) {
        return name.equals("mimeType") ? metadata.getMimeType() : metadata.isTrashed();
    }
}

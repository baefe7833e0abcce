package com.google.android.gms.drive.query;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public final class SearchableField<T> {
    public static final SearchableField<String> MIME_TYPE = new SearchableField<>();
    public static final SearchableField<Boolean> TRASHED = new SearchableField<>();
}

package com.google.android.gms.drive.query;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public final class Filters {
    private Filters() {
    }

    public static <T> Filter eq(SearchableField<T> field, T value) { return new Filter(); }

    public static Filter and(Filter first, Filter... more) { return new Filter(); }
}

/*
 * Only eq and and exist here, while the Drive API's Filters also offers or, not and contains.
 */
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

/** Replacement for the old Drive API (not served): equality on a field, and the conjunction of filters. */
public final class Filters {
    private Filters() {
    }

    public static <T> Filter eq(SearchableField<T> field, T value) {
        return new Filter() {
            @Override
            boolean matches(Metadata metadata) { return value.equals(field.valueOf(metadata)); }
        };
    }

    public static Filter and(Filter first, Filter... more) {
        return new Filter() {
            @Override
            boolean matches(Metadata metadata) {
                if (!first.matches(metadata)) {
                    return false;
                }
                for (Filter f : more) {
                    if (!f.matches(metadata)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }
}

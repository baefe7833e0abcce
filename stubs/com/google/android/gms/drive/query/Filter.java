package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

/** Replacement for the old Drive API (not served): a test on an item's Metadata. */
public abstract class Filter {
    abstract boolean matches(Metadata metadata);
}

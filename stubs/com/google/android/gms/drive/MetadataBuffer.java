package com.google.android.gms.drive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: the items a query found. */
public class MetadataBuffer implements Iterable<Metadata> {
    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items) {
        this.items = items;
    }

    @Override
    public Iterator<Metadata> iterator() { return items.iterator(); }

    /** Frees the found items; the buffer is empty afterwards. */
    public void release() { items.clear(); }
}

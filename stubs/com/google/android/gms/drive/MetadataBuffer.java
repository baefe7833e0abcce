package com.google.android.gms.drive;

import java.util.ArrayList;
import java.util.Iterator;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class MetadataBuffer implements Iterable<Metadata> {
    private final ArrayList<Metadata> items = new ArrayList<>();

    @Override
    public Iterator<Metadata> iterator() { return items.iterator(); }

    public void release() {
    }
}

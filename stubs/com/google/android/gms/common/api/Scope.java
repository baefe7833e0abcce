package com.google.android.gms.common.api;

/** Stand-in (compile only until issue 12 finishes it) for the Google API of the same name. */
public final class Scope {
    private final String uri;

    public Scope(String uri) { this.uri = uri; }

    public String getScopeUri() { return uri; }

    @Override
    public boolean equals(Object o) { return o instanceof Scope && ((Scope) o).uri.equals(uri); }

    @Override
    public int hashCode() { return uri.hashCode(); }
}

package com.google.android.gms.drive.query;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class Query {
    public static class Builder {
        public Builder addFilter(Filter filter) { return this; }
        public Query build() { return new Query(); }
    }
}

package app.ids;

import app.R;

/** Layout ids, aliases of the generated R.layout fields. */
public final class LayoutIds {
    // QR module
    public static final int HISTORY = R.layout.recycler_buttons;
}

package app.ids;

import app.R;

/** Layout ids, aliases of the generated R.layout fields. */
public final class LayoutIds {
    // QR module
    public static final int HISTORY = R.layout.recycler_buttons;
    public static final int fragment_scan = R.layout.fragment_scan;
    public static final int gallery_prompt = R.layout.gallery_prompt;
    public static final int numberPickerList = R.layout.number_picker_list;
    public static final int toolbarBanner = R.layout.toolbar_banner;
}

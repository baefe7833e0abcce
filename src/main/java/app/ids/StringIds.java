package app.ids;

import app.R;

/** String ids, aliases of the generated R.string fields. */
public final class StringIds {
    // QR module
    public static final int history = R.string.qr_history;
    public static final int DELETE_TITLE = R.string.qr_delete_title;
    public static final int DELETE_MESSAGE = R.string.qr_delete_message;
    public static final int POSITIVE_BUTTON = R.string.qr_yes;
    public static final int NEGATIVE_BUTTON = R.string.qr_no;
    public static final int PLEASE_SELECT_IMAGE = R.string.qr_select_first;
    public static final int IMAGE_DELETE = R.string.qr_image_delete;
}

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
    public static final int qrCode = R.string.qr_code;
    public static final int permissionSettingsHeader = R.string.dont_ask_permission_header;
    public static final int permissionRationaleHeader = R.string.permission_header;
    public static final int duplicate_prevent_text = R.string.duplicate_prevent_text;
    public static final int qr_code_decode_error = R.string.qr_code_decode_error;
    public static final int qr_created_successfully = R.string.qr_created_successfully;
    public static final int switching_camera = R.string.switching_camera;
    public static final int bulk_scan_on = R.string.bulk_scan_on;
    public static final int bulk_scan_off = R.string.bulk_scan_off;
    public static final int bulk_scan_count = R.string.bulk_scan_count;
    public static final int bulk_scan_show = R.string.bulk_scan_show;
}

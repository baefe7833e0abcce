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
    public static final int address = R.string.address;
    public static final int check_internet = R.string.check_internet;
    public static final int city = R.string.city;
    public static final int contact_number = R.string.contact_number;
    public static final int delete_message = R.string.qr_delete_message;
    public static final int delete_title = R.string.qr_delete_title;
    public static final int description = R.string.description;
    public static final int edit_qr = R.string.edit_qr;
    public static final int email = R.string.email;
    public static final int encryption = R.string.encryption;
    public static final int enter_value = R.string.enter_field_format;
    public static final int full_name = R.string.full_name;
    public static final int goes_wrong_try_again = R.string.goes_wrong_try_again;
    public static final int image_delete = R.string.qr_image_delete;
    public static final int latitude = R.string.latitude;
    public static final int longitude = R.string.longitude;
    public static final int message = R.string.message;
    public static final int name = R.string.name;
    public static final int network_name = R.string.network_name;
    public static final int no = R.string.qr_no;
    public static final int password = R.string.password;
    public static final int phone_number = R.string.phone_number;
    public static final int product = R.string.product;
    public static final int product_number = R.string.product_number;
    public static final int sms_message = R.string.sms_message;
    public static final int sms_number = R.string.sms_number;
    public static final int subject = R.string.subject;
    public static final int text = R.string.text;
    public static final int url = R.string.url;
    public static final int yes = R.string.qr_yes;
    public static final int zip_code = R.string.zip_code;
}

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
    public static final int cameraTitle = app.R.string.cameraTitle;
    public static final int cancel = app.R.string.sc_cancel;
    public static final int cancelButton = app.R.string.cancelButton;
    public static final int captionFormat = app.R.string.captionFormat;
    public static final int cloudRetrieveTitle = app.R.string.cloudRetrieveTitle;
    public static final int confirmDelete = app.R.string.confirmDelete;
    public static final int deleteButton = app.R.string.deleteButton;
    public static final int deleteConfirmMessage = app.R.string.deleteConfirmMessage;
    public static final int deleteDialogMessage = app.R.string.deleteDialogMessage;
    public static final int deleteDialogTitle = app.R.string.deleteDialogTitle;
    public static final int deleteMessage = app.R.string.deleteMessage;
    public static final int download_title = app.R.string.download_title;
    public static final int exitDialogMessage = app.R.string.exitDialogMessage;
    public static final int exitDialogTitle = app.R.string.exitDialogTitle;
    public static final int fileDeleted = app.R.string.fileDeleted;
    public static final int hintFormat = app.R.string.hintFormat;
    public static final int itemCount = app.R.string.itemCount;
    public static final int itemsLabel = app.R.string.itemsLabel;
    public static final int logoutMessage = app.R.string.logoutMessage;
    public static final int logoutTitle = app.R.string.logoutTitle;
    public static final int no = app.R.string.sc_no;
    public static final int renameButton = app.R.string.renameButton;
    public static final int renameTitle = app.R.string.renameTitle;
    public static final int selectedCount = app.R.string.selectedCount;
    public static final int shareChooserTitle = app.R.string.shareChooserTitle;
    public static final int shareVia = app.R.string.shareVia;
    public static final int sign_in_first = app.R.string.sign_in_first;
    public static final int subtitleFormat = app.R.string.subtitleFormat;
    public static final int toolbarTitle = app.R.string.toolbarTitle;
    public static final int uploadFailed = app.R.string.uploadFailed;
    public static final int valueFormat = app.R.string.valueFormat;
    public static final int yes = app.R.string.sc_yes;
}

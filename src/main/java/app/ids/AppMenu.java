package app.ids;

import app.R;

/** Menu ids, aliases of the generated R.menu fields. */
public final class AppMenu {
    // QR module
    public static final int qrMainMenu = R.menu.qr_main_menu;
    public static final int settingMenu = R.menu.qr_setting_menu;
    public static final int menu_scan_result = R.menu.menu_scan_result;
}

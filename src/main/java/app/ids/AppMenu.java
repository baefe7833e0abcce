/*
 * Gives the app's menu resources short names: each constant holds the generated R.menu id of one
 * menu, so code can write AppMenu.landing and the like instead of the generated path.
 */
package app.ids;

/** Menu ids (aliases of R.menu). */
public final class AppMenu {
    public static final int cropMenu = app.R.menu.crop_menu;
    public static final int fileViewMenu = app.R.menu.file_view_menu;
    public static final int landing = app.R.menu.landing;
    public static final int homeSelection = app.R.menu.home_selection;
    public static final int fileSelection = app.R.menu.file_selection;
    // QR module
    public static final int qrMainMenu = app.R.menu.qr_main_menu;
    public static final int settingMenu = app.R.menu.qr_setting_menu;
    public static final int menu_scan_result = app.R.menu.menu_scan_result;
}

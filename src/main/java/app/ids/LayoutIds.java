/*
 * Gives layout resources short names: every field holds the generated R.layout id of one layout,
 * so callers can use LayoutIds.home and the like wherever a layout id is wanted. The class holds
 * only these constants and no state, so nothing in it depends on call order. Renaming or removing
 * a layout file changes the generated field a line points at, so that line must change with it or
 * the build fails.
 */
package app.ids;

import app.R;

/** Layout ids, aliases of the generated R.layout fields. */
public final class LayoutIds {
    // QR module
    public static final int HISTORY = R.layout.recycler_buttons;
    public static final int buttonCard = app.R.layout.button_card;
    public static final int coordinator = app.R.layout.coordinator;
    public static final int cropEditorLayout = app.R.layout.crop_editor_layout;
    public static final int cropLayout = app.R.layout.crop_layout;
    public static final int fileActionsBar = app.R.layout.file_actions_bar;
    public static final int formLayout = app.R.layout.form_layout;
    public static final int home = app.R.layout.home;
    public static final int imageOnly = app.R.layout.image_only;
    public static final int inputDialog = app.R.layout.input_dialog;
    public static final int itemThumbnail = app.R.layout.item_thumbnail;
    public static final int loadingIndicator = app.R.layout.loading_indicator;
    public static final int loading_dialog = app.R.layout.loading_dialog;
    public static final int nameDialogLayout = app.R.layout.name_dialog_layout;
    public static final int optionsPanel = app.R.layout.options_panel;
    public static final int passwordDialogLayout = app.R.layout.password_dialog_layout;
    public static final int popupMenu = app.R.layout.popup_menu;
    public static final int previewLayout = app.R.layout.preview_layout;
    public static final int shimmerForm = app.R.layout.shimmer_form;
    public static final int shimmerList = app.R.layout.shimmer_list;
    public static final int tabbedPager = app.R.layout.tabbed_pager;
    public static final int tagEditor = app.R.layout.tag_editor;
    public static final int toolbarContentLayout = app.R.layout.toolbar_content_layout;
    public static final int refreshList = app.R.layout.refresh_list;
    /**
     * The plain R here is the imported app.R, the same class as the fully written app.R used
     * above.
     */
    public static final int fragment_scan = R.layout.fragment_scan;
    public static final int gallery_prompt = R.layout.gallery_prompt;
    public static final int numberPickerList = R.layout.number_picker_list;
    public static final int toolbarBanner = R.layout.toolbar_banner;
}

/*
 * SELECTED_COLOR and active name the same resource, while the two off states use different
 * colours.
 */
package res;

/** Colours of the QR screens' on/off states: tabs and the scanner's toggles. */
public final class ToggleColors {
    public static final int SELECTED_COLOR = R.color.qr_selected;
    public static final int UNSELECTED_COLOR = R.color.qr_unselected;
    public static final int active = R.color.qr_selected;
    public static final int inactive = R.color.qr_toggle_off;
}

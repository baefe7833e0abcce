/*
 * Re-exports the status bar, selected and unselected colour ids under fixed names.
 */
package ids;

/** Colour ids (aliases of R.color). */
public final class ColorIds {
    public static final int statusBarColor = app.R.color.statusBarColor;
    public static final int colorSelected = app.R.color.colorSelected;
    public static final int colorUnselected = app.R.color.colorUnselected;
}

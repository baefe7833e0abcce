/*
 * Re-exports the progress dialog's style id from the app's R class.
 */
package drive;

/** Styles of the Drive upload screen. */
public final class DriveStyles {
    public static final int progressDialogStyle = app.R.style.progressDialogStyle;
}

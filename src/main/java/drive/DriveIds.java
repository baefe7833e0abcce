/*
 * Re-exports the progress bar's view id from the app's R class.
 */
package drive;

/** View ids of the Drive upload screen. */
public final class DriveIds {
    public static final int progressBar = app.R.id.progressBar;
}

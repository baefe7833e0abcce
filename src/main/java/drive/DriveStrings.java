/*
 * Re-exports the app-name string id for the Drive screen.
 */
package drive;

/** Strings of the Drive upload screen. */
public final class DriveStrings {
    public static final int appName = app.R.string.sc_app_name;
}

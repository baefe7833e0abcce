/*
 * Re-exports the upload screen's layout id from the app's R class.
 */
package drive;

/** Layout of the Drive upload screen. */
public final class DriveLayouts {
    public static final int activityLayout = app.R.layout.drive_activity;
}

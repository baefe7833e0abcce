/*
 * Reads and writes scanner flags in the private "scanner_flags" preferences: home grid mode, Drive
 * connection, sign-in, a pending count with its flag, and a return mark. Every setter uses apply,
 * so later reads see the value at once while the disk write finishes in the background.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

/** Flags of the scanner kept in SharedPreferences. */
public class ScannerFlags {
    private static final String PREFS = "scanner_flags";
    private final SharedPreferences prefs;

    public ScannerFlags(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getState() {
        // A summary string; with nothing saved it reads "grid=true drive=false pending=0".
        return "grid=" + isGridMode() + " drive=" + isDriveConnected() + " pending=" + getPendingCount();
    }

    public void markReturn(Boolean value) { prefs.edit().putBoolean("returned", value).apply(); }

    /**
     * count_pending and pending_count are separate keys; setting one never changes the other.
     */
    public boolean isCountPending() { return prefs.getBoolean("count_pending", false); }
    public void setCountPending(Boolean value) { prefs.edit().putBoolean("count_pending", value).apply(); }
    public int getPendingCount() { return prefs.getInt("pending_count", 0); }
    public void setPendingCount(int count) { prefs.edit().putInt("pending_count", count).apply(); }

    public boolean isDriveConnected() { return prefs.getBoolean("drive_connected", false); }
    public void setDriveConnected(boolean value) { prefs.edit().putBoolean("drive_connected", value).apply(); }

    /**
     * Shares the "signed_in" key with shouldSignIn; a Drive connection alone also makes
     * shouldSignIn true.
     */
    public void setSignedIn(boolean value) { prefs.edit().putBoolean("signed_in", value).apply(); }

    /** True once the user has signed in before, so cloud screens reconnect at once. */
    public boolean shouldSignIn() { return prefs.getBoolean("signed_in", false) || isDriveConnected(); }

    /** The grid (true) or list (false) mode of the scanner home. */
    public void saveGridMode(boolean value) { prefs.edit().putBoolean("grid", value).apply(); }
    /**
     * With nothing saved, the home starts in grid mode.
     */
    public boolean isGridMode() { return prefs.getBoolean("grid", true); }
}

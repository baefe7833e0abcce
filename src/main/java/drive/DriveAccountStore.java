/*
 * Keeps one Google account and a signed-in flag in the private "drive_account" preferences, so
 * every instance built from any Context reads the same values. Writes use apply, so later reads
 * see them at once while the disk write finishes in the background.
 */
package drive;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in Google account shared by both Drive paths, kept in SharedPreferences. */
public class DriveAccountStore {
    private final SharedPreferences prefs;

    public DriveAccountStore(Context context) {
        prefs = context.getSharedPreferences("drive_account", Context.MODE_PRIVATE);
    }

    public boolean isSignedIn() { return prefs.getBoolean("signed_in", false); }

    public void setSignedIn(boolean signedIn) { prefs.edit().putBoolean("signed_in", signedIn).apply(); }

    public Account getAccount() {
        String name = prefs.getString("name", null);
        // Only the stored name decides whether there is an account; a name saved without a type is
        // rebuilt with type "com.google".
        return name == null ? null : new Account(name, prefs.getString("type", "com.google"));
    }

    /**
     * Passing null stores null for both keys, which SharedPreferences treats as removing them, so
     * getAccount then returns null.
     */
    public void setAccount(Account account) {
        prefs.edit().putString("name", account == null ? null : account.name)
                .putString("type", account == null ? null : account.type).apply();
    }
}

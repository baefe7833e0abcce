/*
 * Sends debug messages to Logcat; String.valueOf turns a null message into "null".
 */
package logging;

import android.util.Log;

/** Debug log of the scanner. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}

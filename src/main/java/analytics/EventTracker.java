/*
 * Forwards an event name unchanged to Analytics.logEvent; the private constructor leaves only the
 * static method.
 */
package analytics;

import android.content.Context;

import utils.Analytics;

/** Sends scanner events to the app's analytics. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void logEvent(Context context, String event) {
        Analytics.logEvent(context, event);
    }
}

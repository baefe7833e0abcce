/*
 * Keeps the application context, so a load that outlives a screen does not hold that screen's
 * Activity.
 */
package task;

import android.content.Context;

/** The context a background load runs for. */
public class TaskOptions {
    private final Context context;

    public TaskOptions(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() { return context; }
}

/*
 * Writes each event name to the debug log under the tag Analytics, one line per call.
 */
package utils

import android.content.Context
import android.util.Log

/** Records the app's analytics events; here they go to the log. */
object Analytics {

    @JvmStatic
    fun logEvent(context: Context?, event: String) {
        Log.d("Analytics", event)
    }
}

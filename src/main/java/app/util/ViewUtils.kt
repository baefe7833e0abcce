/*
 * Hides or shows a view when it is not null, and reads the current time in milliseconds.
 */
package app.util

import android.view.View

/** Small view helpers of the capture screens. */
object ViewUtils {
    fun markTaskStart(): Any? = System.currentTimeMillis()
    fun hide(view: View?) { view?.visibility = View.GONE }
    fun show(view: View?) { view?.visibility = View.VISIBLE }
}

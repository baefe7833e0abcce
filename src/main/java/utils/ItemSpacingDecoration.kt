/*
 * Adds spacing inside each RecyclerView item's bounds.
 */
package utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves a gap of 8dp around each row of a list. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Top and bottom get half the space, so two neighbouring rows add up to the full gap: at
        // density 2, space is 16px and each row adds 8px.
        outRect.set(space, space / 2, space, space / 2)
    }
}

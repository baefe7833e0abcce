/*
 * One callback for a row tap, carrying the row's view, position, image path string and an optional
 * Index.
 */
package app.listener

import android.view.View
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index

/** A tap on a row of the app's lists. */
interface RowClickListener {
    fun onItemClick(view: View?, pos: Int, imgpath: String, index: Index?)
}

package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R

/** Holds the AR screen's views (layout fragment_ar) and those of its three included panels. */
class FragmentArBinding private constructor(val root: View) {

    val ivBack: View = root.need(R.id.ivBack)
    val layoutScan = LayoutScanBinding(root.need(R.id.layoutScan))
    val layoutMeasure = LayoutMeasureBinding(root.need(R.id.layoutMeasure))
    val layoutResult = LayoutResultBinding(root.need(R.id.layoutResult))

    /** The scan panel (ar_layout_scan): the hint with its scan button, and the unit button. */
    class LayoutScanBinding(val root: View) {
        val scanHint: View = root.need(R.id.scanHint)
        val actionScan: View = root.need(R.id.actionScan)
        val actionLength: TextView = root.need(R.id.actionLength)
    }

    /** The measuring buttons (ar_layout_measure). */
    class LayoutMeasureBinding(val root: View) {
        val measureActions: View = root.need(R.id.measureActions)
        val actionClear: View = root.need(R.id.actionClear)
        val actionAdd: View = root.need(R.id.actionAdd)
        val actionDone: View = root.need(R.id.actionDone)
    }

    /** The result panel (ar_layout_result): the picture, save buttons and the saved-record banner. */
    class LayoutResultBinding(val root: View) {
        val resultPanel: View = root.need(R.id.resultPanel)
        val ivScreenshot: ImageView = root.need(R.id.ivScreenshot)
        val actionSave: View = root.need(R.id.actionSave)
        val savedActions: View = root.need(R.id.savedActions)
        val actionRetake: View = root.need(R.id.actionRetake)
        val actionSaveAdd: View = root.need(R.id.actionSaveAdd)
        val savedBanner: View = root.need(R.id.savedBanner)
        val ivRecordImage: ImageView = root.need(R.id.ivRecordImage)
        val tvRecordTitle: TextView = root.need(R.id.tvRecordTitle)
        val tvRecordDate: TextView = root.need(R.id.tvRecordDate)
        val tvRecordMeasurement: TextView = root.need(R.id.tvRecordMeasurement)
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentArBinding(view)
    }
}

private fun <T : View> View.need(id: Int): T =
    requireNotNull(findViewById<T>(id)) { "Missing required view with ID: " + resources.getResourceName(id) }

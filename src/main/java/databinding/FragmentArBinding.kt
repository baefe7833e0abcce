package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R

/** Holds the AR screen's views (layout fragment_ar) and those of its three included panels. */
class FragmentArBinding private constructor(val root: View) {

    val ivBack: View = root.findViewById(R.id.ivBack)
    val layoutScan = LayoutScanBinding(root.findViewById(R.id.layoutScan))
    val layoutMeasure = LayoutMeasureBinding(root.findViewById(R.id.layoutMeasure))
    val layoutResult = LayoutResultBinding(root.findViewById(R.id.layoutResult))

    /** The scan panel (ar_layout_scan): the hint with its scan button, and the unit button. */
    class LayoutScanBinding(val root: View) {
        val scanHint: View = root.findViewById(R.id.scanHint)
        val actionScan: View = root.findViewById(R.id.actionScan)
        val actionLength: TextView = root.findViewById(R.id.actionLength)
    }

    /** The measuring buttons (ar_layout_measure). */
    class LayoutMeasureBinding(val root: View) {
        val measureActions: View = root.findViewById(R.id.measureActions)
        val actionClear: View = root.findViewById(R.id.actionClear)
        val actionAdd: View = root.findViewById(R.id.actionAdd)
        val actionDone: View = root.findViewById(R.id.actionDone)
    }

    /** The result panel (ar_layout_result): the picture, save buttons and the saved-record banner. */
    class LayoutResultBinding(val root: View) {
        val resultPanel: View = root.findViewById(R.id.resultPanel)
        val ivScreenshot: ImageView = root.findViewById(R.id.ivScreenshot)
        val actionSave: View = root.findViewById(R.id.actionSave)
        val savedActions: View = root.findViewById(R.id.savedActions)
        val actionRetake: View = root.findViewById(R.id.actionRetake)
        val actionSaveAdd: View = root.findViewById(R.id.actionSaveAdd)
        val savedBanner: View = root.findViewById(R.id.savedBanner)
        val ivRecordImage: ImageView = root.findViewById(R.id.ivRecordImage)
        val tvRecordTitle: TextView = root.findViewById(R.id.tvRecordTitle)
        val tvRecordDate: TextView = root.findViewById(R.id.tvRecordDate)
        val tvRecordMeasurement: TextView = root.findViewById(R.id.tvRecordMeasurement)
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentArBinding(view)
    }
}

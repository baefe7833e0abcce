/*
 * Inflates activity_capture_preview with no parent and wraps its root, which must be a FrameLayout
 * or the cast throws ClassCastException. No child views are looked up, so getRoot is the only
 * accessor.
 */
package ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R

/** The capture-preview screen (layout activity_capture_preview): one container for its pages. */
class CapturePreviewBinding private constructor(private val rootView: FrameLayout) {

    fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            CapturePreviewBinding(inflater.inflate(R.layout.activity_capture_preview, null, false) as FrameLayout)
    }
}

/*
 * Shows one of three detail or preview fragments, picked by the "page_type" string extra, both at
 * start and whenever a new intent reaches the existing instance. The chosen type is kept in
 * pageType. That way a back press from the image preview page can send the
 * "action_android_callback" broadcast before closing. openImage hands a captured file to an
 * external viewer.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity

import android.content.Intent
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import utils.LanguageList
import java.io.File
import android.util.Log
import android.view.View
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.base.BaseActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment.ArProDetailsFragment
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment.ArProDetailsMeasureFragment
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment.PreviewFragment
import base.BaseFragment
import ui.binding.CapturePreviewBinding

class CapturePreviewActivity : BaseActivity() {

    private var binding: CapturePreviewBinding? = null
    private var pageType: String? = ""

    override fun getRootView(): View? {
        return binding?.getRoot()
    }

    override fun initBinding() {
        // Inflates only once, so a repeated call keeps the existing binding and its views.
        if (this.binding == null) {
            this.binding = CapturePreviewBinding.inflate(layoutInflater)
        }
    }

    override fun setupViews() {
        showPageFragment(intent.getStringExtra("page_type"))
    }

    private fun showPageFragment(pageType: String?) {
        this.pageType = pageType
        // A null or unknown type falls back to ArProDetailsFragment, the same page as
        // "in_app_page".
        val fragment: BaseFragment =
            when (pageType) {
                "capture_image_preview_page" -> PreviewFragment()
                "in_app_page" -> ArProDetailsFragment()
                "select_ar_mode_page" -> ArProDetailsMeasureFragment()
                else -> ArProDetailsFragment()
            }
        // replace drops whatever page was shown, so a new intent swaps the content rather than
        // stacking it.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onBackPressed() {
        if (pageType == "capture_image_preview_page") {
            sendBroadcast(Intent("action_android_callback"))
        }
        finish()
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("CapturePreviewActivity", "onNewIntent: ")
        showPageFragment(intent?.getStringExtra("page_type"))
    }

    /** Opens the captured image of [index] in the device's image viewer. */
    fun openImage(activity: CapturePreviewActivity, file: File, index: Index?) {
        // The file is passed as the URI from LanguageList.fileUri, and the read-grant flag lets
        // the viewing app open it. The MIME type is fixed to PNG whatever the file holds.
        activity.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(LanguageList.fileUri(activity, file), "image/png")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    companion object {
    }
}

/*
 * Shows one saved measurement, passed in as an Index extra: it loads the screenshot file named by
 * the record into the image view and wires the action buttons. Copy puts the total length on the
 * clipboard, share sends the image file, and info lists the record's measurements in a dialog.
 * Delete removes both the record and its file after confirmation.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.LengthLabelAdapter
import com.bumptech.glide.Glide
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.base.BaseActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import gallery.GalleryLoader
import ui.binding.ActivityPreviewBinding
import utils.LanguageHelper
import utils.LanguageList
import java.io.File

/** A saved measurement: its image and name; copy, share, its values (info) and delete. */
class MeasurementDetailsActivity : BaseActivity() {

    /**
     * Null until initBinding runs; BaseActivity calls that before getRootView and setupViews.
     */
    private var binding: ActivityPreviewBinding? = null

    override fun getRootView(): View? = binding?.root

    override fun initBinding() {
        binding = ActivityPreviewBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        val binding = binding ?: return
        // Without the record there is nothing to show, so the screen closes at once.
        val item = intent.getParcelableExtra<Index>(EXTRA_INDEX) ?: return finish()
        // Screenshots live in the app's AR_Screenshots folder under external files; imgpath is the
        // file name inside it.
        val image = File(getExternalFilesDir("AR_Screenshots"), item.imgpath)
        binding.toolbar.setNavigationOnClickListener { finish() }
        Glide.with(this).load(image).into(binding.iv)
        binding.etName.setText(item.ProjectName)
        // Copies the record's Total_Length text, not the picture.
        binding.actionCopy.setOnClickListener {
            LanguageList.copyToClipboard(this, item.Total_Length)
            showToast(getString(R.string.measurement_copied))
        }
        binding.actionShare.setOnClickListener {
            LanguageList.share(this, image, LanguageHelper(this).getLanguage())
        }
        binding.actionInfo.setOnClickListener {
            val list = RecyclerView(this)
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = LengthLabelAdapter(this, item.measurements)
            AlertDialog.Builder(this).setTitle(item.ProjectName).setView(list)
                .setPositiveButton(android.R.string.ok, null).show()
        }
        binding.actionDelete.setOnClickListener {
            // The confirm dialog cannot be cancelled by touching outside, so only its two buttons
            // close it.
            showConfirmDialog(getString(R.string.delete_measurement_question), getString(R.string.delete_measurement),
                getString(android.R.string.cancel), object : DialogCallback {
                    override fun onPositive(di: DialogInterface?) {
                        // The record is removed from the stored list first, then the image file;
                        // the screen closes because what it shows is gone.
                        GalleryLoader(this@MeasurementDetailsActivity).remove(item)
                        image.delete()
                        di?.dismiss()
                        finish()
                    }

                    override fun onNegative(di: DialogInterface?) {
                        di?.dismiss()
                    }
                })
        }
    }

    companion object {
        /** The [Index] record shown, as a Parcelable extra. */
        const val EXTRA_INDEX = "index"
    }
}

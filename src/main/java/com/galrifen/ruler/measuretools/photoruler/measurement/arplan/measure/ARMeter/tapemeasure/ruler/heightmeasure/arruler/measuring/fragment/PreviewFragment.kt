/*
 * Shows the newest saved AR screenshot and lets the user open it, share it or leave. The binding
 * and loader are created once in onViewCreated, then setupViews asks the loader for the newest
 * entry. When the callback returns, it switches to the UI thread, loads the file into the image
 * view with Glide and wires the buttons. Back, preview and measure-more all finish the host
 * activity; back and preview first send the "action_android_callback" broadcast.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.CapturePreviewActivity

import base.BaseFragment

import gallery.GalleryLoader

import utils.InterstitialHelper
import utils.LanguageHelper
import utils.LanguageList

import ui.binding.ResultPreviewBinding

import java.io.File

class PreviewFragment :BaseFragment(R.layout.fragment_preview) {

    private var binding: ResultPreviewBinding? = null

    private var galleryLoader: GalleryLoader? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The null checks keep an existing binding or loader when the view is created again,
        // instead of replacing it.
        if (binding == null)
            binding = ResultPreviewBinding.bind(view)

        if (galleryLoader == null)
            galleryLoader = GalleryLoader(context)

        // setupViews reads both fields, so it must run after they are set above.
        setupViews()
        (requireActivity() as? AppCompatActivity)?.let { InterstitialHelper.show(it) }
    }
    private fun setupViews() {
        binding?.let { binding ->
            binding.toolbar.setNavigationOnClickListener {
                finishWithCallback(this,it)
            }
            // The callback's thread is not assumed, so all view work is posted with runOnUiThread.
            galleryLoader?.loadNewest { index ->
                activity?.runOnUiThread {
                    // The image is looked up by the entry's imgpath inside the app's external
                    // "AR_Screenshots" folder.
                    val file = File(activity?.getExternalFilesDir("AR_Screenshots"), index?.imgpath ?: "")
                    context?.let {
                        Glide.with(it).load(file).into(binding.imageContainer)
                        // The buttons are wired only after the newest entry arrives, so until then
                        // they have no listeners.
                        binding.previewButton.setOnClickListener {view->
                            activity?.sendBroadcast(Intent("action_android_callback"))
                            (context as CapturePreviewActivity).openImage(context as CapturePreviewActivity,file,index)
                            activity?.finish()
                        }

                        // Sharing runs only when LanguageHelper returns a non-null current
                        // language.
                        binding.shareButton.setOnClickListener {view->
                            LanguageHelper(context).currentLanguage()?.let { lang ->
                                LanguageList
                                    .share(activity ?: requireActivity(),file,lang)
                            }

                        }

                        binding.measureMoreButton.setOnClickListener {
                            activity?.finish()
                        }

                    }

                }
            }

        }
    }
    /**
     * Same broadcast-then-finish order as the preview button, without opening the image.
     */
    private fun finishWithCallback(previewFragment: PreviewFragment,it: View) {
        previewFragment.activity?.sendBroadcast(Intent("action_android_callback"))
        previewFragment.activity?.finish()
         }


}

/*
 * Shows one image under a toolbar. The image comes from the "previewImage" string extra, which is
 * parsed as a URI and handed to the image view.
 */
package com.tools.qr.activities

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.res.DrawableRes
import com.tools.qr.base.BaseActivity
import viewbinding.QRPreviewBinding

class QRPreviewActivity : BaseActivity() {

    private var binding:QRPreviewBinding? = null

    override fun inflateBinding() {
        binding = QRPreviewBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View? = binding?.root

    override fun setupViews() {
        setSupportActionBar(binding?.toolbar)

        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, DrawableRes.navigationIcon))
        binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }

        var url:String? = null
        val bundle = intent.extras
        if (bundle != null) {
            // getString returns null when the key is absent, so url stays null and the image view
            // gets a null URI.
            url = bundle.getString("previewImage")
        }

        println("QRPreviewActivity.initialize olololl $url")
        // The URI string is handed straight to the ImageView to load the image; no extra, no image.
        binding?.image?.setImageURI(url?.let { Uri.parse(it) })

    }

}

/*
 * Shows a dialog that reports three AR checks, each read as a Boolean from the fragment arguments:
 * device support, service installation and depth API. onCreateView inflates the binding and makes
 * the window background transparent and title-less. onViewCreated then calls initView, which sets
 * a done or error icon for each check, shows explanation groups only for checks that are
 * explicitly false, and wires the buttons. Link buttons open an external page and close the
 * dialog. Only the measure button reports back, calling onResult with true before dismissing.
 */
package app.screen

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R

import ui.binding.ArCorePromptBinding

import utils.InterstitialHelper

class ArCorePermissionDialog(
    private val onResult: ((Boolean) -> Unit)? = null
) : DialogFragment() {
    /**
     * The binding is held across onCreateView calls and inflated only when null, so a later call
     * returns the same root view.
     */
    private var binding: ArCorePromptBinding? = null

    private fun iconFor(ok: Boolean) =
        if (ok) R.drawable.ic_ar_done_icon else R.drawable.ic_ar_error_icon

    private fun initView() {
        // A flag is null only when arguments are missing, since getBoolean gives false for an
        // absent key. A null flag shows the error icon but hides both the explanation content and
        // the success content for that check.
        val isArCoreSupported = arguments?.getBoolean("isArCoreSupported")
        val isArCoreServiceSupported = arguments?.getBoolean("isArCoreServiceSupported")
        val isArDepthApiSupported = arguments?.getBoolean("isArDepthApiSupported")
        Log.d("ARCorePermissionDialog", "initView: isArCoreSupported=$isArCoreSupported , isArCoreServiceSupported =$isArCoreServiceSupported , isArDepthApiSupported=${isArDepthApiSupported}")
        binding?.apply {
            arCompatibilityIcon.setImageResource(iconFor(isArCoreSupported == true))
            arCompatibilityGroup.visibility =
                if (isArCoreSupported == false) View.VISIBLE else View.GONE
            arServicesAllItemContainer.visibility =
                if (isArCoreSupported == true) View.VISIBLE else View.GONE

            // Each external link calls beforeExternalLaunch first, then starts an ACTION_VIEW
            // intent and closes the dialog.
            checkSupportedDevices.setOnClickListener {
                InterstitialHelper.beforeExternalLaunch()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://developers.google.com/ar/devices")
                    )
                )
                dismiss()
            }

            arcoreServiceInstallationIcon.setImageResource(iconFor(isArCoreServiceSupported == true))
            installedArCore.visibility =
                if (isArCoreServiceSupported == false) View.VISIBLE else View.GONE
            arcoreServiceInstallationGroup.visibility =
                if (isArCoreServiceSupported == false) View.VISIBLE else View.GONE
            installedArCore.setOnClickListener {
                InterstitialHelper.beforeExternalLaunch()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.ar.core&hl=en&gl=US&pli=1")
                    )
                )
                dismiss()
            }
            arDepthApiIcon.setImageResource(iconFor(isArDepthApiSupported == true))
            arDepthApiGroup.visibility =
                if (isArDepthApiSupported == false) View.VISIBLE else View.GONE
            checkDepthApiSupportedDevices.setOnClickListener {
                InterstitialHelper.beforeExternalLaunch()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://developers.google.com/ar/devices")
                    )
                )
                dismiss()
            }

            letsMeasure.setOnClickListener { onConfirm() }
            gotIt.setOnClickListener { onDismiss() }
            cancel.setOnClickListener { onDismiss() }
            // letsMeasure needs the service flag to be true, and gotIt needs device support to be
            // explicitly false, so a null flag hides both buttons.
            letsMeasure.visibility = if (isArCoreServiceSupported == true) View.VISIBLE else View.GONE
            if (isArCoreSupported == false) {
                gotIt.visibility = View.VISIBLE
            } else {
                gotIt.visibility = View.GONE
            }
        }
    }

    /**
     * This is the only path that invokes onResult. gotIt and cancel close the dialog with no
     * callback, so a listener never receives false.
     */
    private fun onConfirm() {
        onResult?.invoke(true)
        dismiss()
    }

    private fun onDismiss() {
        dismiss()
    }

    /**
     * DialogFragment uses this style resource when it builds the dialog.
     */
    override fun getTheme() = R.style.DialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) binding = ArCorePromptBinding.inflate(inflater, container, false)
        if (dialog?.window != null) {
            // The dialog window's background becomes transparent, so only the layout's
            // own drawing shows.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature has to run before the window gets its content, so it is done here,
            // during view creation.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}

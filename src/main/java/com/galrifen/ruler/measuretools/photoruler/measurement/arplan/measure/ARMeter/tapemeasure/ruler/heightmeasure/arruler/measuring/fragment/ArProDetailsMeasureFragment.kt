/*
 * Shows three measurement choices, each gated by a stored count and limit pair, and starts the
 * chosen measurement once the camera permission and ARCore checks pass. A tap goes through onClick
 * to startMeasure, which stores currentUnit and then runs checkPermissionAndDeviceSupport. If that
 * succeeds, checkUnitLimit either launches the measuring activity or shows an interstitial ad. A
 * missing permission is requested through launchers whose callbacks re-enter startMeasure with
 * currentUnit. An ARCore failure opens a dialog whose callback goes straight to checkUnitLimit.
 * The ARCore Session is shared with the depth check and closed in onDestroyView.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.ar.core.ArCoreApk
import com.google.ar.core.ArCoreApk.InstallStatus
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.UnavailableException
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.engine.TransLaunchFullAdsActivity
import ui.binding.CameraPermissionBinding
import ui.binding.MultipleMeasureBinding
import app.screen.ArCorePermissionDialog
import model.FullAdsTypeExtra
import utils.Analytics
import utils.InterstitialHelper
import utils.LanguageHelper

class ArProDetailsMeasureFragment : BaseFragment(R.layout.fragment_ar_measure_unit_layout),
    View.OnClickListener {

    /**
     * Bound in onViewCreated; every access uses safe calls, so view updates are skipped while this
     * is null.
     */
    private var binding: MultipleMeasureBinding?=null
    /**
     * Kept from the first onAttach only, so later attaches never replace it; LanguageHelper and
     * Analytics receive this context.
     */
    private var appContext: Context? = null
    private var languageHelper: LanguageHelper? = null
    /**
     * Written only in launchMeasureActivity, just before it is sent as the "selectedUnit" extra.
     */
    private var selectedUnit: String? = null
    /**
     * The last unit asked for; the permission, settings and ARCore dialog callbacks read it to
     * resume the same choice.
     */
    private var currentUnit: String? = null
    /**
     * Created lazily by checkArCoreInstall and read by isDepthSupported; null until ARCore reports
     * INSTALLED.
     */
    private var session: Session? = null
    private val requestCode = 10001
    /**
     * Registered as a property initializer, so registration happens before the fragment starts. A
     * denial does nothing, and the user must tap again.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            currentUnit?.let { startMeasure(it) }
        }
    }
    /**
     * The activity result is ignored, because returning from the settings screen carries no grant;
     * the permission is checked again directly instead.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (hasCameraPermission()) {
            currentUnit?.let { startMeasure(it) }
        }
    }

    /**
     * Returns true only when ARCore reports INSTALLED. With userRequestInstall true,
     * requestInstall may start the install flow and return INSTALL_REQUESTED, which gives false.
     * The Session is created once and reused on later calls. A declined install or a device that
     * ARCore cannot serve gives false.
     */
    private fun checkArCoreInstall(): Boolean {
        val userRequestInstall = true
        val isArCoreService = try { when (ArCoreApk.getInstance().requestInstall(activity, userRequestInstall)) {
            InstallStatus.INSTALLED -> {
                if (session == null) {
                    session = Session(activity)
                }
                true
            }

            InstallStatus.INSTALL_REQUESTED ->
            {
                false
            }

        } } catch (e: UnavailableException) { false }
        return isArCoreService
    }

    private fun isDepthSupported(): Boolean {
       return session?.isDepthModeSupported(Config.DepthMode.AUTOMATIC) ?: false
    }

    private fun isArCoreSupported(): Boolean {
        return ArCoreApk.getInstance().checkAvailability(context).isSupported
    }

    private fun checkPermissionAndDeviceSupport(onPermissionResult: (Boolean) -> Unit) {
        if (hasCameraPermission()) {
            val isArCoreSupported = isArCoreSupported()
            // The && short-circuits, so the install request and Session creation only happen on a
            // supported device.
            val isArCoreService  = isArCoreSupported && checkArCoreInstall()
            val isArDepthApiSupported = isDepthSupported()
            Log.d("TAG", "checkPermissionAndDeviceSupport: $isArCoreSupported $isArCoreService $isArDepthApiSupported ")
            // Depth support never changes the outcome here; it is only passed on to the dialog.
            if (isArCoreSupported && isArCoreService){
                onPermissionResult(true)
            }else{
                onPermissionResult(false)
                // The callback receives false before the dialog is shown, so no measurement starts
                // on this path.
                showArCorePermissionDialog(isArCoreSupported, isArCoreService,isArDepthApiSupported )
            }
        } else {
            // False is reported now; a later grant resumes through permissionLauncher or
            // settingsLauncher via currentUnit.
            onPermissionResult(false)
            requestCameraPermission()
        }
    }


    private fun hasCameraPermission(): Boolean {
        // requireContext throws when the fragment is not attached, so callers must run while it is
        // attached.
        return ContextCompat.checkSelfPermission(
            (context ?: requireContext()), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun startMeasure(unit: String) {
       // Set before the checks so the asynchronous permission callbacks can resume with this unit.
       currentUnit = unit
        checkPermissionAndDeviceSupport { isGranted ->
            if (isGranted) {
                checkUnitLimit(unit)
            }
        }
    }
    /**
     * Three independent ifs keyed by the unit string; any other value, including the empty string
     * the ARCore dialog may pass, does nothing. For example, count 5 with limit 3 launches, while
     * count 2 with limit 3 shows the ad. With count -1 and limit 3, -1 is not above 3 or above -1,
     * so it launches without an ad.
     */
    private fun checkUnitLimit(unit: String){
        
        if (unit == "Line_Measure") {
            val metreCount = languageHelper!!.cmCount()
            val metreLimit = languageHelper!!.cmLimit()
            if (metreCount > metreLimit) {

                // Stores limit + 1 whatever the current count is; with count 5 and limit 3 the
                // stored count becomes 4.
                languageHelper?.setCmCount(languageHelper!!.cmLimit() + 1)
                launchMeasureActivity(unit)

            } else {
                // a count of -1 or below lets the measurement start without an ad
                if (languageHelper!!.cmCount() > -1) {
                    // This branch starts no activity itself.
                    InterstitialHelper.showAd(requireActivity())

                }else{
                    launchMeasureActivity(unit)
                }

            }


        }
        // Same three-way choice as Line_Measure, using the inch count and limit.
        if (unit == "Line_Input") {
            val inchCount = languageHelper!!.inchCount()
            val inchLimit = languageHelper!!.inchLimit()

            if (inchCount > inchLimit) {
                languageHelper?.setInchCount(languageHelper!!.inchLimit() + 1)
                launchMeasureActivity(unit)
            } else {
                if (languageHelper!!.inchCount() > -1) {
                    InterstitialHelper.showAd(requireActivity())

                }else{
                    launchMeasureActivity(unit)
                }

            }
        }

        // Same three-way choice again, using the auto-detect count and limit.
        if (unit == "Auto_Detection") {

            val autoCount = languageHelper!!.autoDetectCount()
            val autoLimit = languageHelper!!.autoDetectLimit()

            if (autoCount > autoLimit) {
                languageHelper?.setAutoDetectCount(languageHelper!!.autoDetectLimit() + 1)
                launchMeasureActivity(unit)
            } else {
                if (languageHelper!!.autoDetectCount() > -1) {
                    InterstitialHelper.showAd(requireActivity())
                }else{
                    launchMeasureActivity(unit)
                }

            }
        }
    }

    /**
     * Labels each option using the same branching as checkUnitLimit, so the text matches what a
     * tap will do. A count above the limit shows the difference: count 7 with limit 4 gives "3
     * Free Left". A count from 0 up to the limit shows a red "Limit Exceed" with "Upgrade now". A
     * count of -1 or below hides the label. Only onViewCreated calls this, so labels are not
     * refreshed while the view stays shown.
     */
    private fun updateLimitViews() {

        val metreCount = languageHelper!!.cmCount()
        val metreLimit = languageHelper!!.cmLimit()

        if (metreCount > metreLimit) {
            binding?.totalLeftLine?.text =
                "${languageHelper!!.cmCount() - languageHelper!!.cmLimit()} Free Left"
            binding?.tvMeasureLine?.text = "Measure now"
        } else {
            if (languageHelper!!.cmCount() > -1) {
                binding?.totalLeftLine?.text = "Limit Exceed"
                // When the fragment has no context the red background is skipped, but the text
                // still changes.
                context?.resources?.getColor(R.color.color_red_FF4A4A)?.let { color ->
                    binding?.totalLeftLine?.setBackgroundColor(color)
                }
                println("ArProDetailsMeasureFragment.remainCount linee")
                binding?.tvMeasureLine?.text = "Upgrade now"
            } else {
                binding?.totalLeftLine?.visibility = View.GONE
                binding?.tvMeasureLine?.text = "Measure now"
            }
        }

        val inchCount = languageHelper!!.inchCount()
        val inchLimit = languageHelper!!.inchLimit()

        if (inchCount > inchLimit) {
            binding?.totalLeftMultiple?.text =
                "${languageHelper!!.inchCount() - languageHelper!!.inchLimit()} Free Left"
            binding?.actionMultipleMeasure?.text = "Measure now"
        } else {
            if (languageHelper!!.inchCount() > -1) {
                binding?.totalLeftMultiple?.text = "Limit Exceed"
                context?.resources?.getColor(R.color.color_red_FF4A4A)?.let { color ->
                    binding?.totalLeftMultiple?.setBackgroundColor(color)
                }
                println("ArProDetailsMeasureFragment.remainCount multiple")
                binding?.actionMultipleMeasure?.text = "Upgrade now"
            } else {
                binding?.totalLeftMultiple?.visibility = View.GONE
                binding?.actionMultipleMeasure?.text = "Measure now"
            }
        }

        val autoCount = languageHelper!!.autoDetectCount()
        val autoLimit = languageHelper!!.autoDetectLimit()

        if (autoCount > autoLimit) {
            binding?.totalLeftAuto?.text =
                "${languageHelper!!.autoDetectCount() - languageHelper!!.autoDetectLimit()} Free Left"
            binding?.tvAutoMeasure?.text = "Measure now"
        } else {
            if (languageHelper!!.autoDetectCount() > -1) {
                binding?.totalLeftAuto?.text = "Limit Exceed"
                context?.resources?.getColor(R.color.color_red_FF4A4A)?.let { color ->
                    binding?.totalLeftAuto?.setBackgroundColor(color)
                }
                binding?.tvAutoMeasure?.text = "Upgrade now"
            } else {
                binding?.totalLeftAuto?.visibility = View.GONE
                binding?.tvAutoMeasure?.text = "Measure now"
            }
            // Sits in the outer else, so it prints for both inner branches, unlike the line and
            // multiple blocks.
            println("ArProDetailsMeasureFragment.remainCount autooooo")
        }
    }

    /**
     * When the system says a rationale should be shown, the custom dialog leading to app settings
     * is used; otherwise the system prompt is launched. Without an activity nothing happens.
     */
    private fun requestCameraPermission(){
        activity?.let {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    Manifest.permission.CAMERA
                )
            ) {
                showPermissionDialog()
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

    }
    private fun showPermissionDialog(){
        val cameraPermissionBinding: CameraPermissionBinding =
            CameraPermissionBinding.inflate(LayoutInflater.from(context), null, false)
        // Returns before building the dialog when detached, so nothing is shown then.
        val dialogContext = context ?: return
        val builder = MaterialAlertDialogBuilder(dialogContext)
        // Not cancelable, so only the allow and cancel buttons close it.
        builder.setView(cameraPermissionBinding.root).setCancelable(false).setBackground(
            ContextCompat.getDrawable(
                builder.context,
                R.drawable.alert_dialog_bg
            )
        )
        val dialog: AlertDialog = builder.create()
        cameraPermissionBinding.allowPermission.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
            intent.data = uri
            // Opens this app's details page in settings; on return, settingsLauncher checks the
            // permission again.
            settingsLauncher.launch(intent)
            dialog.dismiss()
        }
        cameraPermissionBinding.cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Passes the three check results to ArCorePermissionDialog under fixed keys. Its callback
     * calls checkUnitLimit directly, skipping the permission and ARCore checks; a null currentUnit
     * becomes "", which matches no unit.
     */
    private fun showArCorePermissionDialog(isArCore: Boolean,isArCoreService : Boolean, isArDepth : Boolean){
        val bundle = Bundle()
        bundle.putBoolean("isArCoreSupported",isArCore)
        bundle.putBoolean("isArCoreServiceSupported",isArCoreService)
        bundle.putBoolean("isArDepthApiSupported",isArDepth)
        val arDialog = ArCorePermissionDialog{
            checkUnitLimit(currentUnit?:"")
        }
        arDialog.arguments = bundle
        arDialog.show(childFragmentManager,"show")
    }

    private fun launchMeasureActivity(unit: String) {
        selectedUnit = unit
        // Runs before the activity starts, so InterstitialHelper is prepared when the measuring
        // screen opens.
        InterstitialHelper.prepareForMeasure()
        startActivity(
            Intent(context, TransLaunchFullAdsActivity::class.java)
                .putExtra("isLaunchUnity", true)
                .putExtra(FullAdsTypeExtra.getExtra().key, FullAdsTypeExtra.getExtra().value)
                .putExtra("selectedUnit", selectedUnit)
        )
        // Finishes the host activity, so back navigation does not return to this screen.
        activity?.finish()

    }
    /**
     * Captures the context before super so that onViewCreated can build LanguageHelper from it.
     */
    override fun onAttach(context: Context) {
        if (appContext == null) {
            appContext = context
        }
        super.onAttach(context)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            // Each row maps to the unit string that checkUnitLimit and the measuring activity
            // receive.
            R.id.rl_line_unit_click -> {
                startMeasure("Line_Measure")
            }
            R.id.rl_auto_unit_click -> {
                startMeasure("Auto_Detection")
            }
            R.id.rl_multiple_unit_click -> {
                startMeasure("Line_Input")
            }
            R.id.ivCross -> {
                Analytics.logEvent(appContext,"DASHBOARD_CROSS_BUTTON_TUTORIAL")
                // Logs the event and clears the stored tutorial flag; no measurement starts.
                languageHelper?.setTutorialShown(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closed along with the view; the next successful checkArCoreInstall creates a new
        // Session.
        session?.close()
        session = null
    }

    override fun onResume() {
        super.onResume()

        // Finishes the host activity on every resume while InterstitialHelper.isBlocked is true.
        if (InterstitialHelper.isBlocked){
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = MultipleMeasureBinding.bind(view)
        // Must be set before updateLimitViews and any click, since both dereference languageHelper
        // with !!.
        languageHelper = LanguageHelper(appContext)

        updateLimitViews()

        binding?.ivBack?.setOnClickListener {
            activity?.finish()
        }

        // The fragment is the listener for the three rows; onClick tells them apart by view id.
        binding?.rlAutoUnitClick?.setOnClickListener(this)
        binding?.rlMultipleUnitClick?.setOnClickListener(this)
        binding?.rlLineUnitClick?.setOnClickListener(this)

        super.onViewCreated(view, savedInstanceState)

    }

}

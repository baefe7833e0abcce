/*
 * Scans codes from the camera preview and from an image picked from the gallery, and hands each
 * new result to the hosting QRMainActivity. Both paths parse the decoded result to text and pass
 * that text to checkHistory, which looks it up in the history repository on a background task. If
 * no stored entry has the same text, the fragment beeps, saves an image, optionally inserts a
 * history item and then opens the result screen or reports a bulk-scan count. Preference flags are
 * reloaded into fields on every resume, toggled by the buttons in onClick, and read by the result
 * callbacks. The order needed is onAttach (context), then onViewCreated (views, then initViews),
 * then onResume, which starts decoding only when the scan permissions are granted.
 */
package qr.scan

import android.Manifest
import android.Manifest.permission.CAMERA
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import utils.AppPreferences
import utils.Analytics
import utils.ImageStorage
import data.HistoryRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.google.zxing.client.android.Intents
import com.google.zxing.client.result.ResultParser
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.tools.qr.activities.QRMainActivity
import app.ids.ViewIds as AppIds
import app.ids.StringIds as AppStrings
import app.ids.LayoutIds as LayoutRes
import res.ToggleColors
import base.BaseFragment
import callback.DuplicateCheckCallback
import model.QrHistoryItem

/**
 * Both casts to QRMainActivity, for results and for camera switches, require the hosting context
 * to be that activity.
 */
class ScanFragment() : BaseFragment(LayoutRes.fragment_scan), DecoratedBarcodeView.TorchListener, View.OnClickListener {

    private var barcodeView: DecoratedBarcodeView? = null
    private var captureManager: CaptureManager? = null
    private var beepManager: BeepManager? = null
    /**
     * Set once in onAttach and kept if the fragment is attached again; used for storage, analytics
     * and the casts to the activity.
     */
    private var appContext: Context? = null
    private var reverseCameraLayout: LinearLayout? = null
    private var flashLayout: LinearLayout? = null
    private var galleryLayout: LinearLayout? = null
    private var bulkScanLayout: LinearLayout? = null
    private var flashIcon: ImageView? = null
    private var bulkScanIcon: ImageView? = null
    private lateinit var appPreference: AppPreferences
    private var historyRepository: HistoryRepository? = null
    /**
     * Read from the launching intent in initViews, defaulting to 0; onClick asks for the front
     * camera only when it is 0 and for the back camera otherwise, and nothing here changes it
     * after that.
     */
    private var cameraId = 0
    /**
     * These flags are overwritten from AppPreferences on every onResume; onClick changes only the
     * flash and bulk fields, so a toggle lasts until the next resume reloads the stored value.
     */
    private var flashOn = false
    private var bulkScanOn = false
    private var vibrateEnabled = false
    private var beepEnabled = false
    private var saveHistory = false
    /**
     * Counts new codes reported in bulk mode; the third new code sends 3 to the activity. It
     * restarts at 0 in onPause.
     */
    private var scanCount = 0
    private var lastScanned: String? = null


    /**
     * Handles only the gallery request and only when an intent came back; the picked image is
     * decoded, then it goes through the same duplicate check as the camera path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == galleryRequestCode() && data != null) {
            Log.d("ScanFragment", "onActivityResult: ${data.data}")
            // The also block receives the decode result as it; null means no code was found in the
            // image.
            decodeFromUri(requireActivity(), data.data!!)
                .also {
                    // The try covers parsing and starting the lookup; the callback body runs later
                    // from onPostExecute, outside this try.
                    try {
                        if (it != null) {
                            // This parsed text is both the duplicate-lookup key and the stored
                            // content, so gallery and camera scans of the same code match each
                            // other.
                            val parsedResult = ResultParser.parseResult(it).toString()
                            checkHistory(parsedResult, object : DuplicateCheckCallback {
                                override fun onResult(isDuplicate: Boolean) {
                                    if (!isDuplicate) {

                                        // Beep and vibrate
                                        beepManager?.playBeepSoundAndVibrate()

                                        // Show Status Text
                                        barcodeView?.setStatusText(it.text)


                                        val qrHistoryItem = QrHistoryItem()

                                        // Save bitmap
                                        val bitmapPhoto = MediaStore.Images.Media.getBitmap(
                                            appContext?.contentResolver,
                                            data.data
                                        )
                                        // Unlike the camera path, the whole picked image is saved,
                                        // with no result points drawn; the returned name becomes
                                        // imagePath.
                                        val fileName =
                                            ImageStorage.saveBitmap(appContext!!, bitmapPhoto)
                                        // Fill the history entry
                                        qrHistoryItem.content = parsedResult
                                        qrHistoryItem.format = it.barcodeFormat.toString()
                                        qrHistoryItem.rawResult = it.toString()
                                        qrHistoryItem.timestamp = System.currentTimeMillis()
                                        qrHistoryItem.parsedType = parseResultType(it)
                                        qrHistoryItem.imagePath = fileName
                                        qrHistoryItem.isFavorite = false


                                        // With history off, the image is still saved and the item
                                        // still goes to the result screen; only the insert and the
                                        // change notice are skipped.
                                        if (saveHistory) {
                                            historyRepository?.insert(qrHistoryItem)
                                            ImageStorage.notifyHistoryChanged(appContext!!)
                                        }

                                        //Return to Activity
                                        (appContext as QRMainActivity).openScanResult(qrHistoryItem, true)
                                    } else {
                                        // Gallery scans have no bulk branch, so a duplicate only
                                        // shows this message.
                                        showMessage(resources.getString(AppStrings.duplicate_prevent_text))
                                    }
                                }
                            })
                        } else {
                            // Reached when no code could be decoded from the picked image.
                            showMessage(
                                resources.getString(
                                    AppStrings.qr_code_decode_error
                                )
                            )
                        }
                    } catch (e: Exception) {
                        showMessage(
                            resources.getString(
                                AppStrings.qr_code_decode_error
                            )
                        )
                    }
                }
        }
    }

    /**
     * Continuous decode can report the same code on many frames. A code equal to the last one
     * passed on is skipped until another code or the next resume; the history check stops codes
     * stored before.
     */
    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        // Frames with no decoded text are dropped before any parsing.
        override fun barcodeResult(result: BarcodeResult) {
            if (result.text == null) {
                return
            }
            // Check in history database if this code has been scanned before
            val parsedResult = ResultParser.parseResult(result.result).toString()
            // Checked before the async lookup so repeated frames start no lookups. For frames A,
            // A, B, A, the first A is checked, the second is skipped, B is checked, and the last A
            // is checked again, then caught by history if it was saved.
            if (parsedResult == lastScanned) return
            lastScanned = parsedResult
            checkHistory(parsedResult, object : DuplicateCheckCallback {
                override fun onResult(isDuplicate: Boolean) {
                    Log.d("ScanFragment", "isQRContentPresent: $isDuplicate")
                    if (!isDuplicate) {

                        // Beep and vibrate
                        beepManager!!.playBeepSoundAndVibrate()

                        // Show status text
                        barcodeView!!.setStatusText(result.text)

                        val qrHistoryItem = QrHistoryItem()
                        // Scanned image with the detected result points marked
                        val bitmapWithResult = result.getBitmapWithResultPoints(Color.YELLOW)
                        // Save bitmap
                        val fileName = ImageStorage.saveBitmap(appContext!!, bitmapWithResult)

                        // Fill the history entry
                        qrHistoryItem.content = parsedResult
                        qrHistoryItem.format = result.barcodeFormat.toString()
                        qrHistoryItem.timestamp = System.currentTimeMillis()
                        qrHistoryItem.parsedType = parseResultType(result.result)
                        qrHistoryItem.rawResult = result.result.toString()
                        qrHistoryItem.imagePath = fileName
                        qrHistoryItem.isFavorite = false

                        if (saveHistory) {
                            historyRepository?.insert(qrHistoryItem)
                            ImageStorage.notifyHistoryChanged(appContext!!)
                        }

                        // In bulk mode the scanner stays open and the activity only gets the
                        // running count and the text; otherwise the result screen opens for this
                        // item.
                        if (bulkScanOn) {
                            scanCount += 1
                            (appContext as QRMainActivity).apply {
                                // Parses the result again, giving the same text as parsedResult.
                                onBulkScanResult(scanCount, ResultParser.parseResult(result.result).toString())
                            }
                        } else {
                            //Return the value to Activity
                            (appContext as QRMainActivity).openScanResult(qrHistoryItem, true)
                            showMessage(resources.getString(AppStrings.qr_created_successfully))
                        }
                    } else {
                        showMessage(resources.getString(AppStrings.duplicate_prevent_text))
                    }
                }
            })
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }


    /**
     * Runs the history lookup off the main thread and calls back on the main thread from
     * onPostExecute, if the fragment is still added. A missing database, a null list or an empty
     * list all count as not duplicate.
     * The anonymous task holds a reference to this fragment.
     */
    @SuppressLint("StaticFieldLeak")
    private fun checkHistory(content: String, checkHistoryCallback: DuplicateCheckCallback) {
        // Each call builds and starts a new task with no parameters; the lookup key is taken from
        // the captured content.
        object :
            AsyncTask<List<QrHistoryItem>, Void?, List<QrHistoryItem>?>() {
            override fun doInBackground(vararg params: List<QrHistoryItem>?): List<QrHistoryItem>? {
                return historyRepository?.findByContent(content)
            }

            override fun onPostExecute(result: List<QrHistoryItem>?) {
                // The screen may be gone by now; then there is nothing to show the result on.
                if (!isAdded) return
                if (result != null && result.isNotEmpty()) {
                    checkHistoryCallback.onResult(true)
                } else
                    checkHistoryCallback.onResult(false)
                super.onPostExecute(result)
            }
        }.execute()
    }


    /**
     * Needs the camera plus the image-read permission of the running platform: READ_MEDIA_IMAGES
     * on API 33 and above, READ_EXTERNAL_STORAGE below. Both are queried either way, but only the
     * matching one counts.
     */
    private fun hasScanPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(requireActivity(), CAMERA)
        val legacyPermission =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
        val mediaImagesPermission =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            cameraPermission == PackageManager.PERMISSION_GRANTED
                    && mediaImagesPermission == PackageManager.PERMISSION_GRANTED
        else cameraPermission == PackageManager.PERMISSION_GRANTED
                && legacyPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs at the end of onResume, after the camera has resumed, so the torch call reaches a
     * started camera. The flash icon follows through the torch listener, while the bulk icon is
     * set here directly.
     */
    private fun applyPreferences() {
        flashOn = appPreference.isFlashOn()
        bulkScanOn = appPreference.isBulkScanOn()
        beepEnabled = appPreference.isBeepEnabled()
        vibrateEnabled = appPreference.isVibrateEnabled()
        saveHistory = appPreference.isSaveHistory()
        if (flashOn) barcodeView?.setTorchOn() else barcodeView?.setTorchOff()
        if (bulkScanOn) bulkScanIcon?.setToggleState(
            ToggleColors.active
        ) else bulkScanIcon?.setToggleState(
            ToggleColors.inactive
        )
        beepManager?.setBeepEnabled(beepEnabled)
        beepManager?.setVibrateEnabled(vibrateEnabled)

    }

    /**
     * Each branch logs an analytics event first, which requires appContext to be set.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The switch itself is delegated to the activity, and cameraId is not updated here, so
            // the direction depends on the value read at startup.
            AppIds.reverse_camera_layout -> {
                Analytics.logEvent(appContext!!, "QR_REVERSE_CAMERA")
                // Switch to the other camera
                if (cameraId == 0) {
                    (context as QRMainActivity).switchToFrontCamera()
                } else {
                    (context as QRMainActivity).switchToBackCamera()
                }
                showMessage(
                    resources.getString(AppStrings.switching_camera)
                )
            }

            AppIds.flash_layout -> {
                Analytics.logEvent(appContext!!, "QR_FLASH")
                // Only the field and the torch change here; the flash icon is updated by onTorchOn
                // or onTorchOff.
                if (!flashOn) {
                    flashOn = true
                    barcodeView?.setTorchOn()
                } else {
                    flashOn = false
                    barcodeView?.setTorchOff()
                }
            }

            AppIds.gallery_layout -> {
                Analytics.logEvent(appContext!!, "QR_SCAN_FROM_GALLERY")
                // Once the user has ticked the checkbox in the prompt, this goes straight to
                // openGallery.
                if (!appPreference.shouldSkipGalleryPrompt()) showGalleryPrompt(appContext!!)
                else openGallery()
            }

            AppIds.bulk_scan_layout -> {
                Analytics.logEvent(appContext!!, "QR_BATCH")
                // Only the field and the icon change, not the stored preference.
                if (!bulkScanOn) {
                    bulkScanOn = true
                    bulkScanIcon?.setToggleState(
                        ToggleColors.active
                    )
                    showMessage(resources.getString(AppStrings.bulk_scan_on))
                } else {
                    bulkScanOn = false
                    bulkScanIcon?.setToggleState(
                        ToggleColors.inactive
                    )
                    showMessage(resources.getString(AppStrings.bulk_scan_off))
                }
            }
        }
    }

    /**
     * Needs appContext from onAttach and barcodeView from onViewCreated; CaptureManager is given
     * barcodeView, so it must be built after the view lookup.
     */
    private fun initViews() {
        appPreference = AppPreferences(appContext!!)
        historyRepository = HistoryRepository(appContext!!)
        captureManager = CaptureManager(activity, barcodeView)
        barcodeView?.setTorchListener(this)
        beepManager = BeepManager(activity)
        barcodeView?.initializeFromIntent(activity?.intent)
        cameraId = activity?.intent?.getIntExtra(Intents.Scan.CAMERA_ID, 0)!!
        // Hides the flash button when hasFlash reports no flash, so the torch cannot be toggled
        // from here.
        if (!hasFlash()) flashLayout?.visibility = View.GONE

        reverseCameraLayout?.setOnClickListener(this)
        flashLayout?.setOnClickListener(this)
        galleryLayout?.setOnClickListener(this)
        bulkScanLayout?.setOnClickListener(this)
    }

    /**
     * Keeps the first context and ignores any later one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (appContext == null) appContext = context
    }

    /**
     * Views are looked up before initViews, which reads barcodeView and the button layouts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        barcodeView = view.findViewById(AppIds.barcode_scanner)
        reverseCameraLayout = view.findViewById(AppIds.reverse_camera_layout)
        flashLayout = view.findViewById(AppIds.flash_layout)
        galleryLayout = view.findViewById(AppIds.gallery_layout)
        bulkScanLayout = view.findViewById(AppIds.bulk_scan_layout)
        flashIcon = view.findViewById(AppIds.flash_icon)
        bulkScanIcon = view.findViewById(AppIds.bulk_scan_icon)
        initViews()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Decoding, the camera and CaptureManager start only with permissions, but preferences are
     * applied either way, so the icons still reflect the stored flags.
     */
    override fun onResume() {
        super.onResume()
        if (hasScanPermissions()) {
            barcodeView?.decodeContinuous(barcodeCallback)
            barcodeView?.resume()
            captureManager?.onResume()
        }
        applyPreferences()
    }

    override fun onPause() {
        super.onPause()
        // Resetting here restarts the bulk count and the last code each time the fragment comes back.
        scanCount = 0
        lastScanned = null
        // Stops the camera when the fragment is no longer in the foreground; onResume restarts it.
        barcodeView?.pause()
        captureManager?.onPause()
    }

    /**
     * Lets CaptureManager release what it holds when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()

    }

    /**
     * Lets CaptureManager add its own state to the saved bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    /**
     * Called through the torch listener registered in initViews, whether the torch was set by a
     * click or by applyPreferences.
     */
    override fun onTorchOn() {
        flashIcon?.setToggleState(
            ToggleColors.active
        )
    }

    override fun onTorchOff() {
        flashIcon?.setToggleState(
            ToggleColors.inactive
        )
    }

    /**
     * Builds a new dialog on each call. The open button opens the gallery and then closes the
     * dialog, and each checkbox click stores its current state as the skip flag.
     */
    private fun showGalleryPrompt(mContext: Context) {
        val builder = MaterialAlertDialogBuilder(mContext)
        val alertView = layoutInflater.inflate(LayoutRes.gallery_prompt, null)
        builder.setView(alertView)
        val dialog = builder.create()
        alertView.findViewById<AppCompatButton>(AppIds.open_gallery_button).setOnClickListener {
            openGallery()
            dialog.dismiss()
        }
        val checkBox = alertView.findViewById<AppCompatCheckBox>(AppIds.skip_prompt_checkbox)
        checkBox.setOnClickListener { appPreference.setSkipGalleryPrompt(checkBox.isChecked) }
        alertView.findViewById<AppCompatImageView>(AppIds.close_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}

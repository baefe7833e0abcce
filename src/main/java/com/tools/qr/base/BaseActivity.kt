package com.tools.qr.base

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.R
import utils.ImageStorage
import com.tools.qr.activities.QRPreviewActivity
import com.tools.qr.activities.ScanResultActivity
import model.QrHistoryItem
import utils.PermissionHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The QR screens' base: the binding is made, shown, then the screen sets up its views. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun inflateBinding()

    abstract fun getRootView(): View?

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        setContentView(getRootView())
        setupViews()
    }

    /**
     * Opens the result screen for a saved code; fromDashboard is true for a fresh scan, newQrCode
     * for a code just created.
     */
    fun openScanResult(item: QrHistoryItem, fromDashboard: Boolean, newQrCode: Boolean = false) {
        startActivity(Intent(this, ScanResultActivity::class.java).putExtra("requestQRModel", item)
            .putExtra("fromDashboard", fromDashboard).putExtra("newQrCode", newQrCode))
    }

    /** Opens the saved image of a code full screen. */
    fun openQrImage(path: String) {
        startActivity(Intent(this, QRPreviewActivity::class.java).putExtra("previewImage", path))
    }

    /** Copies the code's image into the user's Pictures; showToast tells where it went. */
    fun downloadQrCode(item: QrHistoryItem, showToast: Boolean) {
        val saved = item.imagePath?.let { ImageStorage.saveToPictures(this, it) }
        if (showToast) showToast(getString(if (saved != null) R.string.qr_saved_to_pictures else R.string.goes_wrong_try_again))
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Marks a form field as wrong and moves the focus there. */
    fun showInputError(field: EditText?, message: String) {
        field?.requestFocus()
        field?.error = message
    }

    fun showError(field: EditText?, message: String) = showInputError(field, message)

    /** Leaves a form field readable but not editable. */
    fun disableEditing(field: EditText?) {
        field?.keyListener = null
        field?.isFocusable = false
    }

    /** Date.toString() text ("EEE MMM dd HH:mm:ss zzz yyyy") as the form's "dd-MM-yyyy HH:mm". */
    fun formatDateText(text: String): String = try {
        SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US)
            .format(SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(text)!!)
    } catch (e: ParseException) {
        text
    }

    /** The two answers of a permission dialog. */
    interface PermissionDialogListener {
        fun onGranted(di: DialogInterface?)

        fun onDenied(di: DialogInterface?)
    }

    fun showPermissionDialog(message: String, positive: String, negative: String, listener: PermissionDialogListener) {
        AlertDialog.Builder(this).setMessage(message).setCancelable(false)
            .setPositiveButton(positive) { di, _ -> listener.onGranted(di) }
            .setNegativeButton(negative) { di, _ -> listener.onDenied(di) }
            .show()
    }

    /** True when the system would explain any of these permissions before asking again. */
    fun shouldShowRationale(permissions: Array<String>): Boolean =
        PermissionHelper.shouldShowRationale(this, permissions)
}

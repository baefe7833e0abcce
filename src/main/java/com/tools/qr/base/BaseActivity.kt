package com.tools.qr.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import model.QrHistoryItem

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
     * Opens the result screen for a saved code; fromDashboard is true for a fresh scan.
     * The result screen comes with the third QR part; until then this opens nothing.
     */
    fun openScanResult(item: QrHistoryItem, fromDashboard: Boolean) {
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
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
}

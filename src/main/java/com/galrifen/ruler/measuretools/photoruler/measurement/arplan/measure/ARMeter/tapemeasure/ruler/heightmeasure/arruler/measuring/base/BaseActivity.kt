/*
 * Gives each screen a fixed start-up order and shared helpers for toasts, the keyboard and
 * two-button dialogs.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the measuring app's screens: builds the binding, sets its root as the content, then
 * lets the screen set up its views.
 */
abstract class BaseActivity : AppCompatActivity() {

    interface DialogCallback {
        fun onPositive(di: DialogInterface?)
        fun onNegative(di: DialogInterface?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initBinding must run first, as getRootView returns the binding it made; setupViews runs
        // last, so the screen's views are already its content.
        initBinding()
        setContentView(getRootView())
        setupViews()
    }

    abstract fun getRootView(): View?

    abstract fun initBinding()

    abstract fun setupViews()

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyBoard(view: View?) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is closed from the window that the given view belongs to.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showConfirmDialog(message: String, positive: String, negative: String, callback: DialogCallback) {
        // A confirm dialog is the same dialog as the permission one; only the wording the caller
        // passes differs.
        showPermissionDialog(message, positive, negative, callback)
    }

    fun showPermissionDialog(message: String?, positive: String, negative: String, callback: DialogCallback) {
        // The dialog is not cancelable, so it ends only through one of its buttons, each reporting
        // to the matching callback with the dialog.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { dialog, _ -> callback.onPositive(dialog) }
            .setNegativeButton(negative) { dialog, _ -> callback.onNegative(dialog) }
            .show()
    }
}

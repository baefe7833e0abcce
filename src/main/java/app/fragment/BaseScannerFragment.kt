/*
 * Base for scanner fragments built on a layout id: it shares an activity-scoped SharedViewModel,
 * forwards loading dialogs and toasts to the host activity, checks permission rationales and shows
 * a two-button confirm dialog whose buttons call a DialogClickListener. The methods that forward
 * to the host cast the activity and assert it is non-null, so they must run while the fragment is
 * attached to the matching activity type.
 */
package app.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tools.camscanner.base.BaseActivity
import com.tools.camscanner.base.BaseCloudActivityV3
import task.TaskOptions
import viewmodel.SharedViewModel

abstract class BaseScannerFragment(layoutId: Int) : Fragment(layoutId) {

    private var taskOptions: TaskOptions? = null

    // Scoped to the host activity, so it is shared with the other fragments there
    val viewModel: SharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so the host activity is available to TaskOptions
        // here.
        taskOptions = TaskOptions(activity)
    }

    /**
     * The host must be a BaseCloudActivityV3 and the fragment attached, otherwise this throws.
     */
    open fun showLoadingDialog() {
        (activity as BaseCloudActivityV3?)!!.showLoadingDialog()
    }

    /**
     * Same rule as showLoadingDialog: the host must be an attached BaseCloudActivityV3, or the
     * cast or the non-null assertion throws.
     */
    open fun dismissLoadingDialog() {
        (activity as BaseCloudActivityV3?)!!.dismissDialog()
    }

    /**
     * The host must be a BaseActivity and the fragment attached, otherwise this throws.
     */
    open fun showMessage(msg: String?) {
        (activity as BaseActivity?)!!.showToast(msg)
    }

    /**
     * Each method receives the dialog whose button was pressed.
     */
    interface DialogClickListener {
        fun onPositive(dialog: DialogInterface)
        fun onNegative(dialog: DialogInterface)
    }

    /**
     * Returns true as soon as any permission needs a rationale; an empty array yields false.
     */
    open fun shouldShowRationale(context: Activity, permissions: Array<String>): Boolean {
        var showRationale = false
        for (permission in permissions) {
            // Each call overwrites the flag, but the early return means the final return is
            // reached only when every answer was false.
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
            if (showRationale) {
                return true
            }
        }
        return showRationale
    }

    open fun showConfirmDialog(
        activity: Activity?,
        message: String,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogClickListener
    ) {
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)
        dialogBuilder.setMessage(message)
        // Back cancels without calling either listener method, while outside touches are ignored
        // below.
        dialogBuilder.setCancelable(true)

        // AlertDialog dismisses itself after either button, so the listener need not dismiss it.
        dialogBuilder.setPositiveButton(positiveText) { dialog, _ ->
            clickListener.onPositive(dialog)
        }

        dialogBuilder.setNegativeButton(negativeText) { dialog, _ ->
            clickListener.onNegative(dialog)
        }

        val dialog: Dialog = dialogBuilder.create()
        // show() can throw once the activity window is gone; the error is only logged and no
        // dialog appears.
        try {
            // Set on the built dialog, since AlertDialog.Builder offers only setCancelable.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Shows an exit bottom sheet as soon as the activity starts and fills its ad container with a view
 * from AdManager, picked by the exit-type string in the launching intent. Tapping the exit text
 * dismisses the sheet, and the dismiss listener then finishes the activity. appExitExit dismisses
 * the sheet and closes the whole affinity instead.
 */
package engine.app.exitapp

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ads.AdManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import engine.app.R
import keys.IntentKeys

class ExitAdsType2Activity : AppCompatActivity() {

    var viewCache:MutableMap<Int, View> = mutableMapOf()
    private var exitType: String? = null
    private var dialog: BottomSheetDialog? = null

    /**
     * Finishes this activity and the activities below it in the task that share its affinity.
     */
    fun appExitExit(view: View) {
        dialog?.dismiss()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launchIntent = getIntent()
        if (launchIntent != null) {
            exitType = launchIntent.getStringExtra(IntentKeys.exitTypeKey())
        }
        dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme_2)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.bottom_exit)
        dialog?.setCancelable(true)

        // Opens the sheet fully expanded instead of at its peek height.
        dialog?.getBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)
        if (!isFinishing) {
            // A BadTokenException is only printed, and the views below are still set up.
            try {
                dialog?.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

        val adContainer = dialog?.findViewById(R.id.ad_unit_container) as LinearLayout?

        val exitText = dialog?.findViewById(R.id.exittextview) as TextView?
        if (exitType == "exit_type_2") {
            // Any other exit type, including null, leaves the container empty.
            adContainer?.addView(AdManager.getInstance().getExitType2View(this))
        } else if (exitType == "exit_type_3") {
            adContainer?.addView(AdManager.getInstance().getExitType3View(this))
        }

        exitText?.setOnClickListener {
            dismissSheet(it)
        }
        // Because the sheet is cancelable, back or an outside touch also ends here and finishes
        // the activity.
        dialog?.setOnDismissListener {
            finishOnDismiss(it)
        }

    }

    private fun finishOnDismiss(it: DialogInterface) {
        finish()
    }

    private fun dismissSheet(it: View) {
        dialog?.dismiss()
    }
}

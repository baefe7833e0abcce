/*
 * Adds to the fragment base a toast alias and a dialog that lists the length units for the user to
 * pick from.
 */
package base

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.UnitListAdapter
import app.listener.RowClickListener
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import utils.UnitChangeNotifier

/** Base of the measuring screens: messages and the length-unit chooser. */
open class BaseMeasureFragment(layoutId: Int) : BaseFragment(layoutId) {

    fun showToast(msg: String?) = showMessage(msg)

    /** Lists the length units; a tap saves the choice, tells the unit listeners and closes the list. */
    fun showUnitDialog() {
        // A fragment not attached to a context shows no dialog.
        val context = context ?: return
        // Declared before the adapter so the row listener can close the dialog; rows can only be
        // tapped after show has set it.
        var dialog: AlertDialog? = null
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = UnitListAdapter(context, object : RowClickListener {
            override fun onItemClick(view: View?, pos: Int, imgpath: String, index: Index?) {
                // Tells the listeners registered with UnitChangeNotifier that the unit setting
                // changed.
                UnitChangeNotifier.getInstance().notifySettingsChanged()
                dialog?.dismiss()
            }
        })
        dialog = AlertDialog.Builder(context).setTitle(R.string.select_unit).setView(list).show()
    }
}

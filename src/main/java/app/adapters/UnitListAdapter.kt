/*
 * Lets the user pick a length unit from a resource list, showing the check mark only on the row
 * whose index LanguageHelper has saved. A tap saves both the index and the matching unit string,
 * redraws every row so the mark moves, and then notifies the RowClickListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import app.listener.RowClickListener
import utils.LanguageHelper
import ui.binding.AdapterSelectUnitBinding

class UnitListAdapter(
    private val context: Context,
    private val recyclerViewClickListener: RowClickListener,
) : RecyclerView.Adapter<UnitListAdapter.UnitViewHolder>() {

    /**
     * The two resource arrays are paired by index. The row count comes from length_with_unit,
     * while a tap reads length_unit at the same position, so length_unit must be at least as long.
     */
    private val lengthWithUnits: Array<String> =
        context.resources.getStringArray(R.array.length_with_unit)
    private val units: Array<String> = context.resources.getStringArray(R.array.length_unit)
    private val settings = LanguageHelper(context)
    private var binding: AdapterSelectUnitBinding? = null

    class UnitViewHolder(val binding: AdapterSelectUnitBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(string: String) {
            binding.nameText.text = string
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        binding =
            AdapterSelectUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UnitViewHolder(binding!!)
    }

    override fun getItemCount(): Int = lengthWithUnits.size

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        holder.bind(lengthWithUnits[position])
        // INVISIBLE rather than GONE keeps the check box's space, so a row has the same layout
        // whether it is selected or not.
        holder.binding.checkBox.visibility = if (position == settings.selectedUnitIndex()) View.VISIBLE else View.INVISIBLE
        holder.binding.relativeLayout.setOnClickListener { view ->
            onUnitClick(position, view)
        }
    }

    private fun onUnitClick(position: Int, view: View) {
        settings.saveSelectedUnitIndex(position)
        settings.saveSelectedUnit(units[position])
        // Each row reads the saved index when it is bound, so redrawing the whole list clears the
        // old mark and shows the new one.
        notifyDataSetChanged()
        recyclerViewClickListener.onItemClick(view, position, "", null)
    }
}

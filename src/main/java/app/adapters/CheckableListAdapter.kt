/*
 * Shows language names, each with a flag chosen by its row index, and ticks only the row whose
 * position equals the index that LanguageHelper has saved. Row taps are passed on to the
 * RowClickListener with just the view and position. The adapter itself does not save the choice or
 * rebind rows.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.RowClickListener
import utils.LanguageHelper
import utils.LanguageList
import ui.binding.AdapterLanguageBinding

class CheckableListAdapter(
    private val context: Context,
    private val list: Array<String>,
    private val recyclerViewClickListener: RowClickListener
) : RecyclerView.Adapter<CheckableListAdapter.CheckableViewHolder>() {

    private var binding: AdapterLanguageBinding? = null

    class CheckableViewHolder(val binding: AdapterLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(string: String, index: Int) {
            binding.name.text = string
            // The flag array is read with the same index as the name, so it must keep the same
            // order as list and be at least as long.
            binding.ivFlag.setImageResource(LanguageList.flagResIds()[index])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        binding =
            AdapterLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckableViewHolder(binding!!)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.bind(list[position], position)
        val helper = LanguageHelper(context)
        val selectedIndex = helper.getSelectedIndex()
        // The checked state is set on every bind, ticked or not, so a recycled holder never keeps
        // an old tick.
        holder.binding.cb.isChecked = (selectedIndex == position)
        holder.binding.rl.setOnClickListener { view ->
            onItemClick(position, view)
        }
    }

    private fun onItemClick(position: Int, view: View) {
        recyclerViewClickListener.onItemClick(view, position, "", null)
    }
}

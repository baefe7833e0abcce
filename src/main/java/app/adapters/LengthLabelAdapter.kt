/*
 * Shows a list of length strings as rows numbered from 1, and copies a row's value text to the
 * clipboard through LanguageList when that value is tapped.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import utils.LanguageList
import app.util.ScanSettings
import ui.binding.AdapterDimensionInfoBinding

class LengthLabelAdapter(
    private val context: Context,
    private val lengthArray: List<String>,
) : RecyclerView.Adapter<LengthLabelAdapter.LabelViewHolder>() {

    private val helper = ScanSettings()

    class LabelViewHolder(val binding: AdapterDimensionInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var binding: AdapterDimensionInfoBinding? = null

    override fun getItemCount(): Int = lengthArray.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        binding = AdapterDimensionInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LabelViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.binding.tvValue.text = lengthArray[position]
        // Labels count from one, so position 0 reads "label 1" and position 4 reads "label 5".
        holder.binding.tvName.text = "label ${position.plus(1)}"

        holder.binding.tvValue.setOnClickListener { view ->
            copyLabelText(view)
        }
    }

    private fun copyLabelText(view: View) {
        // The copied text is the tapped view's current text, which onBindViewHolder set to that
        // row's length string.
        val text = (view as? TextView)?.text.toString()
        LanguageList.copyToClipboard(context, text)
    }
}

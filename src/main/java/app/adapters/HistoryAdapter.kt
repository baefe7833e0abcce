/*
 * Lists saved measurement entries, each with a screenshot, project name, formatted time and total
 * length, and narrows them by project name through a Filter. items holds the rows that are shown
 * and that clicks read from. originalItems is a copy made at construction and is the only list the
 * filter searches, so entries given later through updateItems are never searched. Filter results
 * replace items and tell DashboardFragment whether to show its empty state. Row taps go to the
 * RowClickListener, while the menu icon opens the measurement in MainActivity.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment.DashboardFragment
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import com.squareup.picasso.Picasso
import app.listener.RowClickListener
import utils.InterstitialHelper
import utils.LanguageList
import ui.binding.AdapterArHistoryBinding
import ui.binding.CustomAdsTestBinding
import java.io.File

class HistoryAdapter( private val context: Context, private val fragment: DashboardFragment,
    list: List<Index>,
    private val recyclerViewClickListener: RowClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private var adBinding: CustomAdsTestBinding? = null
    private var itemBinding: AdapterArHistoryBinding? = null
    /**
     * These are the current rows. getItemCount, binding and clicks all index into this list, so it
     * should only change together with a notify call.
     */
    private var items: ArrayList<Index>? = null
    private var originalItems: ArrayList<Index> = ArrayList()
    private val itemViewType = 1
    private var filteredItems: ArrayList<Index>? = null

    /**
     * Both lists are separate copies of the passed list, so later changes to the caller's list do
     * not reach the adapter.
     */
    init {
        items = ArrayList(list)
        originalItems = ArrayList(list)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Every position reports the same view type, so onBindViewHolder treats every holder as a
     * HistoryViewHolder.
     */
    override fun getItemViewType(position: Int) = try {

            itemViewType

    } catch (e: java.lang.Exception) {
        itemViewType
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the rows are copied and the
     * whole list is redrawn.
     */
    fun updateItems(newItems: List<Index>?) {
        if (newItems != null) {
            this.items = ArrayList(newItems)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // While shouldShowAds is true, the history row layout is used whatever viewType is.
        if (InterstitialHelper.shouldShowAds()) {
            itemBinding = AdapterArHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoryViewHolder(itemBinding!!,this)
        }

        return if(viewType == itemViewType){

            itemBinding = AdapterArHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HistoryViewHolder(itemBinding!!,this)

        } else{
            adBinding = CustomAdsTestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdViewHolder(adBinding!!)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder.itemViewType == itemViewType){
            (holder as HistoryViewHolder).bind(items?.get(position))
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraintChar: CharSequence): FilterResults {
                val filterResults = FilterResults()
                // Names are matched against the full list taken when the adapter was made; an
                // empty constraint keeps every item.
                filteredItems = ArrayList(originalItems.filter { it.ProjectName.contains(constraintChar, true) })
                // Example: with projects "Kitchen" and "Hall", the constraint "k" or "K" keeps
                // only Kitchen because the match ignores case, so count is 1.
                filterResults.count = filteredItems!!.size
                filterResults.values = filteredItems
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // When any item matches, filteredItems is copied into items through updateItems,
                // which redraws the list, and the empty state is hidden. When nothing matches, the
                // rows are cleared and the empty state is shown.
                if (results.values != null && results.count > 0) {
                    items = results.values as ArrayList<Index>
                    updateItems(filteredItems)
                    fragment.setEmptyStateVisible(false)
                } else {
                    fragment.setEmptyStateVisible(true)
                    // Clearing items leaves originalItems as it was, so a later, wider constraint
                    // can bring the rows back.
                    items?.clear()
                    notifyDataSetChanged()
                }
            }
        }
    }

    private class AdViewHolder(private val bindingAds: CustomAdsTestBinding) : RecyclerView.ViewHolder(bindingAds.root) {
    }
    private class HistoryViewHolder(private val binding: AdapterArHistoryBinding,private val arHistoryAdapter: HistoryAdapter) : RecyclerView.ViewHolder(binding.root),View.OnClickListener {

        fun bind(item: Index?){
            binding.rl.visibility = View.VISIBLE

            println("MyViewHolder.updateData sdfakjsh " + item?.imgpath)

            // The screenshot path is a fixed folder on external storage joined with the item's
            // imgpath, and Picasso loads it into the image view.
            val mainPicPath: File = File(
                "/storage/emulated/0/Android/data/com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring/files/AR_Screenshots/" + item?.imgpath
            )
            Log.d("CheckingFilePath", "initialize 111111: $mainPicPath")
            Picasso.get().load(mainPicPath).into(binding.iv)

            binding.tvName.text= item?.ProjectName
            // DateTime is only formatted when it is present; otherwise the text is set to null and
            // the view shows nothing.
            binding.tvTime.text= item?.DateTime?.let { LanguageList.formatDateTime(it) }
            binding.tvMeasureSize.text= item?.Total_Length
            // The holder handles both clicks itself and tells them apart by view id in onClick.
            binding.rl.setOnClickListener(this)
            binding.ivMenu.setOnClickListener(this)
            Log.d("TAG", "updateData123456789: ${item?.Total_Length}")
        }

        override fun onClick(v: View?) {
            // The item is found by the holder's adapterPosition at the moment of the click, not
            // the position it was bound with, so it follows the current contents of items after a
            // filter.
            val item = arHistoryAdapter.items?.get(adapterPosition)
            when (v?.id) {
                binding.rl.id -> {
                    // A missing imgpath is sent as an empty string.
                    arHistoryAdapter.recyclerViewClickListener.onItemClick(v, adapterPosition, item?.imgpath ?: "", item)
                }
                binding.ivMenu.id -> {
                    // The menu tap only acts when the adapter's context is a MainActivity; in any
                    // other context it does nothing.
                    if(arHistoryAdapter.context is MainActivity){
                        arHistoryAdapter.context.openMeasurement(item)
                    }
                }
            }
        }

    }

}

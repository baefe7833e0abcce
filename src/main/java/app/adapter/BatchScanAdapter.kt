/*
 * Lists the first batchCount items of the given list, reusing HistoryAdapter.Row for the layout
 * and drawing, and passes taps to the listener by position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.HistoryAdapter
import app.R
import app.listener.ItemClickListener
import model.QrHistoryItem

/** The codes of the last batch scan: the newest batchCount rows of the history. */
class BatchScanAdapter(
    private val context: Context,
    private val items: ArrayList<QrHistoryItem>,
    private val listener: ItemClickListener,
    private val batchCount: Int
) : RecyclerView.Adapter<HistoryAdapter.Row>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HistoryAdapter.Row(LayoutInflater.from(context).inflate(R.layout.qr_history_row, parent, false))

    /**
     * Example: batchCount 5 with 3 items shows 3 rows; a negative batchCount is raised to 0, so
     * nothing is shown.
     */
    override fun getItemCount() = minOf(batchCount, items.size).coerceAtLeast(0)

    override fun onBindViewHolder(holder: HistoryAdapter.Row, position: Int) {
        holder.show(items[position])
        // No selection or favourite handling here, unlike HistoryAdapter.
        holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.adapterPosition) }
    }

    fun getItem(position: Int): QrHistoryItem? = items.getOrNull(position)
}

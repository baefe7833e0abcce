/*
 * Draws QR history items as rows and tracks a selection beside them. Row.show fills one row and is
 * shared with BatchScanAdapter; onBindViewHolder adds the selected background and wires taps, long
 * presses and the favourite star. Selection lives in selectable and selectedFlags: a long press
 * turns selecting on and flips its row, a tap flips rows while selecting, and getSelectedItems
 * reads the flags back against the current list.
 */
package adapter

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.listener.ItemClickListener
import data.HistoryRepository
import model.QrHistoryItem
import java.text.DateFormat
import java.util.Date

/**
 * The rows of the QR history; the star marks a favourite. A long press starts selecting; while
 * selecting, a tap flips a row.
 * Leaving selection (setSelectable(false)) keeps the flags; clearSelection drops them.
 */
class HistoryAdapter(
    private val context: Context,
    private var items: ArrayList<QrHistoryItem>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<HistoryAdapter.Row>() {

    private var selectable = false
    /**
     * Keyed by adapter position rather than by item, so each flag belongs to whatever item sits at
     * that index.
     */
    private val selectedFlags = SparseBooleanArray()

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.qrRowImage)
        val type: TextView = view.findViewById(R.id.qrRowType)
        val content: TextView = view.findViewById(R.id.qrRowContent)
        val date: TextView = view.findViewById(R.id.qrRowDate)
        val favourite: ImageView = view.findViewById(R.id.qrRowFavourite)

        fun show(item: QrHistoryItem) {
            type.text = item.type
            content.text = item.content
            // createdAt is taken as epoch milliseconds and shown in the default date-time style of
            // the device locale.
            date.text = DateFormat.getDateTimeInstance().format(Date(item.createdAt))
            // A null path clears the image; otherwise the path string is parsed as a URI.
            image.setImageURI(item.path?.let { Uri.parse(it) })
            favourite.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                if (item.isFavourite) R.color.qr_favourite else R.color.qr_unselected))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(context).inflate(R.layout.qr_history_row, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.show(items[position])
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
            if (selectedFlags.get(position)) R.color.qr_row_selected else R.color.qr_row_plain))
        holder.itemView.setOnClickListener { v ->
            if (selectable) flip(holder.adapterPosition) else listener.onItemClick(v, holder.adapterPosition)
        }
        holder.favourite.setOnClickListener {
            val item = items[holder.adapterPosition]
            item.isFavourite = !item.isFavourite
            // A new repository object is made for each tap, and the change is written before the
            // row is redrawn.
            HistoryRepository(context).update(item)
            notifyItemChanged(holder.adapterPosition)
        }
        holder.itemView.setOnLongClickListener { v ->
            selectable = true
            flip(holder.adapterPosition)
            listener.onItemLongClick(v, holder.adapterPosition)
            true
        }
    }

    private fun flip(position: Int) {
        // get returns false for a missing key, so the first flip of a row sets it to true.
        selectedFlags.put(position, !selectedFlags.get(position))
        notifyItemChanged(position)
    }

    fun setSelectable(selectable: Boolean) {
        // No row is redrawn here.
        this.selectable = selectable
    }

    fun getSelectedFlags(): SparseBooleanArray = selectedFlags

    fun getItem(position: Int): QrHistoryItem? = items.getOrNull(position)

    fun hasSelection(): Boolean = getSelectedItems().isNotEmpty()

    /**
     * Example: three items with flags {1: true} give just items[1]; a row flipped twice is false
     * and skipped, and flags beyond the list size are never read.
     */
    fun getSelectedItems(): List<QrHistoryItem> = items.filterIndexed { i, _ -> selectedFlags.get(i) }

    fun clearSelection() {
        selectable = false
        selectedFlags.clear()
        notifyDataSetChanged()
    }

    fun setItems(items: ArrayList<QrHistoryItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}

/*
 * Shows a grid of FileInfo entries, each with name, size, an optional tag, a file count for
 * directories and a thumbnail from the folder's first entry. The adapter owns the list and a
 * selection-mode flag, and its view holders read and change both through their reference back to
 * it. A long press on a row while not in selection mode turns the mode on, selects that row and
 * redraws every row. Later clicks flip the clicked row and still report it to the listener.
 * displayAllCheckBox sets every row's flag at once and setItems swaps the list, and both end with
 * a full redraw.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tools.camscanner.R
import com.tools.camscanner.utils.AppUtil
import model.FileInfo
import listener.FolderCellListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderGridAdapterV3(
    items: List<FileInfo>?, val listener: FolderCellListener
) : RecyclerView.Adapter<FolderGridAdapterV3.FolderGridViewHolder>() {
    /**
     * The setter is private, so the list changes only through setItems, which also redraws; a null
     * list shows zero rows through getItemCount.
     */
    var items: List<FileInfo>? = items
        private set
    /**
     * All holders share this flag: when it is true a plain click flips selection, and the
     * long-press handler returns early.
     */
    private var selectionMode: Boolean = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderGridViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.folder_adapter_grid, parent, false)
        // The holder keeps the adapter so its click handlers can reach the list, the flag and the
        // listener.
        return FolderGridViewHolder(view, this)
    }

    /**
     * Flags are set on the main thread, where the rows read and toggle them, and the redraw
     * follows; with a null or empty list only the redraw happens.
     */
    fun displayAllCheckBox(selected: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            items?.let {
                if (it.isNotEmpty()){
                    selectionMode = selected
                    for (item in it) {
                        item.isSelected = selected
                    }
                }
            }
            withContext(Dispatchers.Main){
                notifyDataSetChanged()
            }
        }
    }

    class FolderGridViewHolder(
        itemView: View, private val folderGridAdapterV3: FolderGridAdapterV3
    ) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.image1)
        private val nameView: TextView = itemView.findViewById(R.id.nameView)
        private val sizeView: TextView = itemView.findViewById(R.id.size)
        private val tagView: TextView = itemView.findViewById(R.id.tagView)
        private val totalImageView: TextView = itemView.findViewById(R.id.totalImage)
        private val tagParent: RelativeLayout = itemView.findViewById(R.id.tagParent)
        private val parentLayout: RelativeLayout = itemView.findViewById(R.id.parent)

        /**
         * Rows are recycled, so the tag, thumbnail and overlay get both their shown and hidden
         * states here, or a row would keep another entry's values.
         */
        fun bind(fileData: FileInfo, bool: Boolean) {
            val file = fileData.file
            nameView.text = file?.name
            sizeView.text = fileData.fileSize
            println("FolderGridViewHolder.update ${fileData.tag}  // ${fileData.tag?.isNotEmpty()} // ${fileData.tag == null}")
            if (fileData.tag?.isNotEmpty() == true) {
                tagParent.visibility = View.VISIBLE
                tagView.text = fileData.tag
            } else {
                tagParent.visibility = View.GONE
            }

            // Only directories get a count; a plain file leaves this text untouched.
            if (file?.isDirectory == true) {
                totalImageView.text = AppUtil.getFileCount(fileData.file).toString()
            }

            // The first entry of the folder serves as its thumbnail
            file?.listFiles()?.let { files ->
                files.firstOrNull()?.let { firstFile ->
                    Picasso.get().load(firstFile).resize(200, 200)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder).centerCrop().into(imageView)
                }
            } ?: run {
                // An empty folder or a plain file has no thumbnail: drop the one a recycled row shows
                Picasso.get().cancelRequest(imageView)
                imageView.setImageResource(R.drawable.ic_placeholder)
            }


            // The layout with id parent marks a selected row, and its visibility follows
            // isSelected.
            if (fileData.isSelected) {
                parentLayout.visibility = View.VISIBLE
            } else {
                parentLayout.visibility = View.GONE
            }
            // The listener hears about every click; in selection mode the row's flag flips first,
            // so the listener sees the new state.
            itemView.setOnClickListener {
                if (folderGridAdapterV3.selectionMode) {
                    toggleSelection()
                    folderGridAdapterV3.listener.onFileClick(fileData.file, adapterPosition)
                } else {
                    folderGridAdapterV3.listener.onFileClick(fileData.file, adapterPosition)
                }
            }
            // Only the first long press switches the mode on; the row is selected before the full
            // redraw, so every row binds again with the mode set.
            itemView.setOnLongClickListener {
                if (folderGridAdapterV3.selectionMode) {
                    return@setOnLongClickListener false
                }
                folderGridAdapterV3.selectionMode = true
                folderGridAdapterV3.listener.onFileLongClick(fileData.file, adapterPosition, false)
                toggleSelection()
                folderGridAdapterV3.notifyDataSetChanged()

                return@setOnLongClickListener true
            }
        }

        private fun toggleSelection() {
            // adapterPosition indexes the current list: long-pressing the third row flips items[2]
            // from false to true, and only that row is redrawn.
            val item = folderGridAdapterV3.items?.get(adapterPosition)
            item?.let { it.isSelected = !it.isSelected }
            folderGridAdapterV3.notifyItemChanged(adapterPosition)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
    override fun onBindViewHolder(holder: FolderGridViewHolder, position: Int) {

        items?.get(position)?.let {
            holder.bind(it, selectionMode)
        }
    }

    /**
     * The list given here replaces the old one, and every row is redrawn because any position may
     * now hold a different entry.
     */
    fun setItems(filteredlist: List<FileInfo>) {
        this.items = filteredlist
        notifyDataSetChanged()
    }

}

/*
 * Binds each FileInfo to a row showing the folder's name, size, tag, page count and a thumbnail of
 * its first listed file, and keeps a selection mode in the adapter. A long press enters selection
 * mode, marks that folder and tells the listener; in selection mode a tap toggles the folder's
 * mark before the listener hears the tap. Marks live on the FileInfo objects, so they survive
 * rebinding until setSelectionMode(false) clears them.
 */
package folder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tools.camscanner.utils.AppUtil;

import java.io.File;
import java.util.List;

import callback.SettingChangeListener;
import listener.FolderCellListener;
import model.FileInfo;

/** The document folders as a list: name, size, tags, page count and first page. */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.Holder> {
    /**
     * Replaced, not copied, by setItems; a null list shows no rows.
     */
    private List<FileInfo> items;
    private final FolderCellListener listener;
    /**
     * Set by setSelectionMode and by a long press; read by both click handlers.
     */
    private boolean selectionMode;

    public FolderListAdapter(List<FileInfo> items, FolderCellListener listener, SettingChangeListener settingListener) {
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List<FileInfo> items) {
        this.items = items;
        // The new list is not diffed, so every row is redrawn.
        notifyDataSetChanged();
    }

    /** Leaving selection mode clears every mark. */
    public void setSelectionMode(boolean on) {
        selectionMode = on;
        if (!on && items != null) {
            for (FileInfo item : items) {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(app.R.layout.folder_adapter_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FileInfo info = items.get(position);
        File file = info.getFile();
        holder.name.setText(file.getName());
        holder.size.setText(info.getFileSize());
        holder.count.setText(String.valueOf(AppUtil.getFileCount(file)));
        holder.tag.setText(info.getTag());
        // An empty or null tag hides the label instead of showing a blank one.
        holder.tag.setVisibility(info.getTag() == null || info.getTag().isEmpty() ? View.GONE : View.VISIBLE);
        holder.mark.setVisibility(info.isSelected() ? View.VISIBLE : View.GONE);
        // listFiles gives null for a non-directory or on an I/O error, which shows the
        // placeholder; the first entry is in file-system order, not sorted.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            // Picasso loads off the main thread, resized and centre-cropped to 200 by 200 pixels,
            // with the placeholder shown while loading and on error.
            Picasso.get().load(files[0]).resize(200, 200).centerCrop()
                    .placeholder(app.R.drawable.ic_placeholder).error(app.R.drawable.ic_placeholder).into(holder.image);
        } else {
            // Setting the placeholder directly also replaces an image left on a recycled row.
            holder.image.setImageResource(app.R.drawable.ic_placeholder);
        }
        // Position is read at click time, so it follows items that moved since binding; info and
        // file were captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                // The mark flips before the listener is told, so the listener sees the new state.
                info.setSelected(!info.isSelected());
                notifyItemChanged(holder.getAdapterPosition());
            }
            // The listener hears every tap, in selection mode or not.
            listener.onFileClick(file, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            // While already selecting, returning false leaves the long press unhandled, so no
            // second selection starts.
            if (selectionMode) {
                return false;
            }
            // The listener is told before the folder is marked, always with addToSelection false;
            // notifyDataSetChanged then redraws every row in the new mode.
            selectionMode = true;
            listener.onFileLongClick(file, holder.getAdapterPosition(), false);
            info.setSelected(true);
            notifyDataSetChanged();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row's views once, so binding does no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, size, count, tag;
        final View mark;

        Holder(View view) {
            super(view);
            image = view.findViewById(app.R.id.folderImage);
            name = view.findViewById(app.R.id.folderName);
            size = view.findViewById(app.R.id.folderSize);
            count = view.findViewById(app.R.id.folderCount);
            tag = view.findViewById(app.R.id.folderTag);
            mark = view.findViewById(app.R.id.folderSelected);
        }
    }
}

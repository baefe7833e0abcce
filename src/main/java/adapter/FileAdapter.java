/*
 * Binds a list of FileItem pages to cells, each showing the file name, a 200 by 200 centre-cropped
 * Picasso thumbnail and a mark that is visible only while the item is selected. Taps and long
 * presses go to the FileItemListener with the file and the row's current position. The first long
 * press turns on the selectable flag; setSelectable can also set or clear it and redraws every
 * row.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import listener.FileItemListener;

/** The pages of a folder, each with its thumbnail, name and selection mark. */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
    private final List<FileItem> items;
    private final FileItemListener listener;
    private boolean selectable;

    public FileAdapter(List<FileItem> items, FileItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(app.R.layout.file_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FileItem item = items.get(position);
        holder.name.setText(item.getFile().getName());
        holder.mark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // The placeholder fills the cell while the image loads and stays when the file cannot be
        // decoded.
        Picasso.get().load(item.getFile()).resize(200, 200).centerCrop()
                .placeholder(app.R.drawable.ic_placeholder).error(app.R.drawable.ic_placeholder).into(holder.image);
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after rows move; a row already removed gives NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item.getFile(), holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            // Once selecting is on, a long press is left unconsumed and the listener is not called
            // again.
            if (selectable) {
                return false;
            }
            // Set directly, without a redraw; the listener learns of it through the true passed as
            // the third argument.
            selectable = true;
            listener.onItemLongClick(item.getFile(), holder.getAdapterPosition(), true);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final View mark;

        Holder(View view) {
            super(view);
            image = view.findViewById(app.R.id.fileImage);
            name = view.findViewById(app.R.id.fileName);
            mark = view.findViewById(app.R.id.fileSelected);
        }
    }
}

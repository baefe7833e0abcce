/*
 * Shows one square preview per filter effect in a RecyclerView and tracks which one the user
 * picked. Each bind runs the placeholder bitmap through AppUtil.getFilteredBitmap, using the row
 * position as the effect index, crops the result to 300 by 300 and shows or hides a selection
 * mark. A click passes the position to the caller's listener, logs an analytics event, records the
 * position as the selection and rebinds every row, so only that row shows the mark.
 */
package app.scan.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.camscanner.utils.AppUtil;

import metrics.UsageTracker;

import pages.PageSource;

import filters.FilterEffect;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import analytics.EventTracker;
import analytics.AnalyticsEvents;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
    private PageSource dataSource;
    private OnItemClickListener listener;
    /**
     * -1 means nothing is picked, so every row hides its mark until the first click.
     */
    private int selectedPosition = -1;
    private FilterEffect filterEffect = new FilterEffect();
    private UsageTracker tracker = new UsageTracker();
    private Bitmap placeholder;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ThumbnailAdapter(Bitmap placeholder, OnItemClickListener listener, Context context) {
        this.listener = listener;
        this.placeholder = placeholder;
        this.context = context;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemThumbnail, parent, false);
        return new ThumbnailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        // Holders are recycled, so any filter left on the view from an earlier row is removed
        // before the new image is drawn.
        holder.thumbnail.clearColorFilter();
        Bitmap bitmap = AppUtil.getFilteredBitmap(filterEffect, holder.thumbnail.getContext(), i, placeholder);
        // extractThumbnail scales and centre-crops the bitmap to exactly 300 by 300.
        holder.thumbnail.setImageBitmap(ThumbnailUtils.extractThumbnail(bitmap, 300, 300));

        if (selectedPosition != -1 && selectedPosition == i) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        holder.thumbnail.setOnClickListener(view -> {
           onItemClicked(i, view);
        });
    }

    private void onItemClicked(int i, View view) {
        listener.onItemClick(i);
        EventTracker.logEvent(context, AnalyticsEvents.INSTANCE.thumbnailClickEvent());

        selectedPosition = i;
        // A full rebind is needed because both the newly picked row and the previously picked row
        // must update their marks.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count comes from the number of filter effects, not from the data source.
        return FilterEffect.COUNT;
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, selectedMark;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once, when the holder is created, and reused on every
            // rebind.
            thumbnail = itemView.findViewById(ViewIds.thumbnailImage);
            selectedMark = itemView.findViewById(ViewIds.selectedMark);

        }
    }

    public void setDataSource(PageSource source) {
        this.dataSource = source;
    }
}

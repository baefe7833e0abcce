package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for AndroidTagView's tag list (not served): shows tags as a row of texts; a tap on a
 * tag tells the listener, which may remove it.
 */
public class TagContainerLayout extends LinearLayout {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);
    }

    private final List<String> tags = new ArrayList<>();
    private OnTagClickListener listener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tags sit in one horizontal row here that never wraps, unlike AndroidTagView's
        // TagContainerLayout, which lays its tags out over as many lines as they need.
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> list) {
        tags.clear();
        tags.addAll(list);
        redraw();
    }

    public List<String> getTags() { return new ArrayList<>(tags); }

    public void addTag(String text) {
        tags.add(text);
        redraw();
    }

    public void removeTag(int position) {
        tags.remove(position);
        redraw();
    }

    public void setOnTagClickListener(OnTagClickListener listener) { this.listener = listener; }

    private void redraw() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView view = new TextView(getContext());
            view.setText(tags.get(i));
            view.setPadding(16, 8, 16, 8);
            final int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(position, tags.get(position));
                }
            });
            addView(view);
        }
    }
}

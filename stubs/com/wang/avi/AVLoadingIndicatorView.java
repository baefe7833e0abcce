package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Replacement for AVLoadingIndicatorView (not served): an indeterminate spinner that shows and hides. */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); setIndeterminate(true); }

    /**
     * Shows at once; the library's show is delayed.
     */
    public void show() { setVisibility(VISIBLE); }

    public void hide() { setVisibility(GONE); }
}

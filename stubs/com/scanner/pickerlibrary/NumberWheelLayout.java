package com.scanner.pickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Stand-in for the number wheel layout of the picker library com.scanner.pickerlibrary (not
 * served): a wheel of the numbers 1 to 100, with the members the QR settings call.
 */
public class NumberWheelLayout extends FrameLayout {
    private static final int FIRST = 1;
    private static final int LAST = 100;
    /** Scroll state of a wheel at rest. */
    public static final int SCROLL_STATE_IDLE = 0;

    private final WheelView wheelView;

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        wheelView.setMinValue(FIRST);
        wheelView.setMaxValue(LAST);
        wheelView.setWrapSelectorWheel(false);
        addView(wheelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    /** Shows this number; a number outside the wheel shows the nearest end. */
    public void setDefaultItemPosition(int value) {
        wheelView.setValue(value);
    }

    /** The wheel came to rest: a number typed into it is taken as its value. */
    public void onWheelScrollStateChanged(WheelView view, int state) {
        if (state == SCROLL_STATE_IDLE && view != null) {
            view.clearFocus();
        }
    }
}

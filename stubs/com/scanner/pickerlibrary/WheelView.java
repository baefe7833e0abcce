package com.scanner.pickerlibrary;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * Stand-in for the wheel of the picker library com.scanner.pickerlibrary (not served): a number
 * wheel on the platform NumberPicker, with the members the QR settings call.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    /** Position of the number shown, counted from the first number of the wheel. */
    public int getCurrentPosition() {
        return getValue() - getMinValue();
    }

    /** The text of the number at this position; null means the one shown. */
    public String formatItem(Integer position) {
        return String.valueOf(getMinValue() + (position == null ? getCurrentPosition() : position));
    }
}

package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** Replacement for the app's white-background tag list (not served): a TagContainerLayout on white. */
public class TagContainerLayoutWithWhiteBackGround extends TagContainerLayout {
    public TagContainerLayoutWithWhiteBackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }
}

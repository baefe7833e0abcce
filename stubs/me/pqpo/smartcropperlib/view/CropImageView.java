package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for SmartCropper's crop view (not served): shows the image; issue 11 adds the crop. */
public class CropImageView extends AppCompatImageView {
    private Bitmap bitmap;

    public CropImageView(Context context) { super(context); }

    public CropImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap crop() { return bitmap; }
}

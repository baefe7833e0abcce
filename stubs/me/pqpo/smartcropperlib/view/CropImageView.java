package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for SmartCropper's crop view (not served; no edge detection): shows the image with four
 * corner handles, which start at the image's corners and can be dragged; crop() returns the part of
 * the image inside the box the corners span.
 */
public class CropImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Point[] corners;
    private int dragged = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setColor(Color.rgb(0, 188, 212));
        paint.setStrokeWidth(4);
    }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // SmartCropper's view moves these corners to the detected document edges; here they stay
        // at the image's bounds.
        corners = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        setImageBitmap(bitmap);
    }

    /** The part of the image inside the corners, or null when there is no image. */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        int l = bitmap.getWidth(), t = bitmap.getHeight(), r = 0, b = 0;
        for (Point p : corners) {
            l = Math.min(l, p.x); t = Math.min(t, p.y); r = Math.max(r, p.x); b = Math.max(b, p.y);
        }
        l = Math.max(0, l); t = Math.max(0, t);
        r = Math.min(bitmap.getWidth(), r); b = Math.min(bitmap.getHeight(), b);
        if (r - l < 1 || b - t < 1) {
            return null;
        }
        // SmartCropper warps the four-point shape into a rectangle; this stub takes its
        // axis-aligned bounding box instead, so corners (10,0), (90,20), (100,80), (0,90) give the
        // 100x90 region at (0,0).
        return Bitmap.createBitmap(bitmap, l, t, r - l, b - t);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (corners == null) {
            return;
        }
        float[] pts = viewPoints();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(pts[2 * i], pts[2 * i + 1], pts[2 * j], pts[2 * j + 1], paint);
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], 16, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (corners == null) {
            return super.onTouchEvent(e);
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            float[] pts = viewPoints();
            dragged = -1;
            float best = 60 * 60;
            for (int i = 0; i < 4; i++) {
                float dx = pts[2 * i] - e.getX(), dy = pts[2 * i + 1] - e.getY();
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    dragged = i;
                }
            }
            return dragged >= 0;
        }
        if (e.getAction() == MotionEvent.ACTION_MOVE && dragged >= 0) {
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            float[] p = {e.getX() - getPaddingLeft(), e.getY() - getPaddingTop()};
            inverse.mapPoints(p);
            corners[dragged].set(clamp(p[0], bitmap.getWidth()), clamp(p[1], bitmap.getHeight()));
            invalidate();
            return true;
        }
        dragged = -1;
        return super.onTouchEvent(e);
    }

    private float[] viewPoints() {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[2 * i] = corners[i].x;
            pts[2 * i + 1] = corners[i].y;
        }
        getImageMatrix().mapPoints(pts);
        for (int i = 0; i < 4; i++) {
            pts[2 * i] += getPaddingLeft();
            pts[2 * i + 1] += getPaddingTop();
        }
        return pts;
    }

    private static int clamp(float v, int max) {
        return (int) Math.max(0, Math.min(max, v));
    }
}

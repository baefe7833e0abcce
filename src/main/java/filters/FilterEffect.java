/*
 * Turns a filter number into a ColorMatrix and draws the page through it onto a new ARGB_8888
 * bitmap of the same size. matrix picks the effect, built from scale for a uniform gain plus
 * offset, tint for per-channel gains and setSaturation, with postConcat chaining a greyscale step
 * before a second adjustment. Results are clamped to 0..255 by the colour filter.
 */
package filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The colour filters offered for a page: number 0 is the page as it is, each of 1..16 one plain
 * colour matrix.
 */
public class FilterEffect {
    public static final int COUNT = 17;

    /** The page drawn through filter number index; 0 (and any number outside 1..16) gives src. */
    public Bitmap apply(int index, Bitmap src) {
        // COUNT is 17, so only 1..16 are drawn; any other number returns the same bitmap object,
        // not a copy.
        if (index <= 0 || index >= COUNT) {
            return src;
        }
        // A new bitmap on every call; src itself is never drawn into.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix(index)));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    private static ColorMatrix matrix(int index) {
        ColorMatrix m = new ColorMatrix();
        switch (index) {
            case 1: m.setSaturation(0); break;                       // grey
            // scale(1.6, -60): a channel value of 100 stays 100, 200 becomes 260 and clamps to
            // 255, and values of 37 or less go to 0.
            case 2: m.set(scale(1.6f, -60)); break;                  // strong contrast
            // Grey first, then a gain of 3 with offset -250 spreads the grey apart: 100 maps to
            // 50, values up to 83 clamp to 0 and values from 169 clamp to 255, so most pixels end
            // near black or white.
            case 3: m.setSaturation(0); m.postConcat(new ColorMatrix(scale(3f, -250))); break; // black and white
            case 4: m.set(scale(1f, 50)); break;                     // brighter
            case 5: m.set(scale(1f, -50)); break;                    // darker
            case 6: m.setSaturation(1.8f); break;                    // vivid
            case 7: m.setSaturation(0.4f); break;                    // muted
            // Grey, then per-channel gains warm it: a grey of 200 becomes red 214, green 148, blue
            // 86.
            case 8: m.setSaturation(0); m.postConcat(tint(1.07f, 0.74f, 0.43f)); break; // sepia
            // Each colour becomes 255 minus itself with alpha kept, so 40 becomes 215.
            case 9: m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}); break; // negative
            case 10: m.set(tint(1.2f, 1f, 0.8f)); break;             // warm
            case 11: m.set(tint(0.8f, 1f, 1.2f)); break;             // cool
            case 12: m.set(tint(1f, 0.3f, 0.3f)); break;             // red
            case 13: m.set(tint(0.3f, 1f, 0.3f)); break;             // green
            case 14: m.set(tint(0.3f, 0.3f, 1f)); break;             // blue
            case 15: m.setSaturation(0); m.postConcat(tint(0.7f, 0.85f, 1.1f)); break; // blueprint grey
            // Also reached by 16, the only number left once apply has checked the range.
            default: m.set(scale(1.25f, 20)); break;                 // lighter with contrast (16)
        }
        return m;
    }

    /** Each colour times s, plus offset. */
    private static float[] scale(float s, float offset) {
        // A row-major 4x5 matrix: the diagonal scales R, G and B by s, the fifth column adds
        // offset, and alpha passes through unchanged.
        return new float[]{s, 0, 0, 0, offset, 0, s, 0, 0, offset, 0, 0, s, 0, offset, 0, 0, 0, 1, 0};
    }

    /**
     * Per-channel gains with alpha fixed at 1.
     */
    private static ColorMatrix tint(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, b, 1);
        return m;
    }
}

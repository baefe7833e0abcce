/*
 * One constant names the generated drawable id for the navigation icon.
 */
package app.res;

import app.R;

/** Drawable ids of the QR screens, aliases of the generated R.drawable fields. */
public final class DrawableRes {
    public static final int navigationIcon = R.drawable.ic_home_back;
}

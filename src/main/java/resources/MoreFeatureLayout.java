/*
 * Exposes the engine's layout resource id as one named constant.
 */
package resources;

import engine.app.R;

/** The layout of the engine's promo screen (MoreFeatureActivity). */
public class MoreFeatureLayout {
    public static final int layout = R.layout.activity_more_feature;
}

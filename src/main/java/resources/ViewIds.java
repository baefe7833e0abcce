/*
 * Exposes two view resource ids from the engine's R class.
 */
package resources;

import engine.app.R;

/** View ids of the engine's promo screen. */
public class ViewIds {
    public static final int cardView = R.id.cardView;
    public static final int bannerImage = R.id.bannerImage;
}

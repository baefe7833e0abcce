package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's manager (an ad service, not rebuilt here). It is always there, and
 * it never has an ad ready to show.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** No ad network answers here, so no interstitial ever finishes loading. */
    public boolean isInterstitialReady() {
        return false;
    }

    public void loadInterstitial() {
    }

    /** The exit prompt's ad (kind 2): a plain view saying it is an ad placeholder. */
    public View getExitType2View(Context context) {
        return placeholder(context, "Ad placeholder (exit type 2)");
    }

    /** The exit prompt's ad (kind 3): a plain view saying it is an ad placeholder. */
    public View getExitType3View(Context context) {
        return placeholder(context, "Ad placeholder (exit type 3)");
    }

    private static View placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(24, 48, 24, 48);
        view.setBackgroundColor(0xFFECEFF1);
        return view;
    }

    /** Shows a loaded interstitial over [activity]; with none loaded nothing shows and it answers false. */
    public boolean showInterstitial(Activity activity) {
        return isInterstitialReady();
    }
}

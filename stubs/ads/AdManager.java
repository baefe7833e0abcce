package ads;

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

    /** Shows a loaded interstitial over [activity]; with none loaded nothing shows and it answers false. */
    public boolean showInterstitial(android.app.Activity activity) {
        return isInterstitialReady();
    }
}

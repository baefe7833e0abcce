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

    /** Never reached while no interstitial is ready; there is no ad to show. */
    public void showInterstitial(android.app.Activity activity) {
    }
}

package utils

import ads.AdManager
import android.app.Activity

/** The app's interstitial ads, shown through the ad SDK's manager. */
class InterstitialHelper {

    fun isAdReady(): Boolean = AdManager.getInstance().isInterstitialReady()

    fun loadAd() {
        AdManager.getInstance().loadInterstitial()
    }

    companion object {
        @JvmField
        val instance = InterstitialHelper()

        /** Ads show to every user: the app has no paid state of its own. */
        fun shouldShowAds(): Boolean = true

        /** Shows a loaded interstitial over [activity]; with none loaded, asks for the next one. */
        fun showAd(activity: Activity) {
            if (instance.isAdReady()) AdManager.getInstance().showInterstitial(activity) else instance.loadAd()
        }
    }
}

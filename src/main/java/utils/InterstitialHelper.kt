package utils

import ads.AdManager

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
    }
}

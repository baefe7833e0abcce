/*
 * Wraps AdManager's interstitial calls behind one shared instance and static helpers. showAd
 * either shows a loaded ad and records the outcome in isBlocked, or starts a load so that a later
 * call can show one.
 */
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

        /** Set when an interstitial was shown; screens under it close on resume. */
        @JvmStatic
        var isBlocked: Boolean = false
            /**
             * Only showAd writes it, taking whatever showInterstitial returns.
             */
            private set

        /** Shows an interstitial when one is loaded, and loads the next one otherwise. */
        fun showAd(activity: Activity) {
            if (instance.isAdReady()) {
                isBlocked = AdManager.getInstance().showInterstitial(activity)
            } else {
                // No ad is shown on this call; the caller continues without waiting for the load.
                instance.loadAd()
            }
        }

        fun show(activity: Activity) = showAd(activity)

        /** Loads an interstitial to show when the measuring screen hands back. */
        fun prepareForMeasure() {
            instance.loadAd()
        }

        /** Called before the app opens a browser or the store; there is no app-open ad to hold back here. */
        fun beforeExternalLaunch() {
        }
    }
}

/*
 * Pairs an intent extra key with its value; getExtra always builds the same pair, key
 * "full_ads_type" with value "Measure".
 */
package model

/**
 * The extra that sends a measuring-mode launch through the ad router
 * (TransLaunchFullAdsActivity) on to the AR player rather than back to the start.
 */
class FullAdsTypeExtra(val key: String, val value: String) {
    companion object {
        fun getExtra(): FullAdsTypeExtra = FullAdsTypeExtra("full_ads_type", "Measure")
    }
}

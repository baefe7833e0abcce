package com.zipoapps.premiumhelper

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for PremiumHelper (ads and purchases SDK, not served): shows no ad and no rate prompt,
 * and knows no purchase.
 */
class PremiumHelper private constructor() {

    /** The "happy moment" (an ad or a rate prompt) shows nothing here; the callback runs at once. */
    fun showHappyMoment(activity: AppCompatActivity, rateDialogLayout: Int, delay: Int, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    companion object {
        private val instance = PremiumHelper()

        fun getInstance(): PremiumHelper = instance
    }
}

package com.zipoapps.premiumhelper

import android.app.Activity

/**
 * Stand-in for PremiumHelper (ads and rating prompts, a private SDK): k0 is its "happy moment"
 * call, which here shows nothing.
 */
class PremiumHelper private constructor() {
    fun k0(activity: Activity, rateUiVariant: Int, delayMillis: Int, callback: Any?) {}

    companion object {
        private val instance = PremiumHelper()
        fun getInstance(): PremiumHelper = instance
    }

    object z {
        fun a(): PremiumHelper = instance
    }
}

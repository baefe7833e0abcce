package billing

import android.app.Activity

/**
 * Stand-in for the Play Store's billing service (a store, not rebuilt here). There is no store to
 * pay at, so every purchase ends unpaid.
 */
object PlayBilling {

    fun purchase(activity: Activity, productId: String, onResult: (paid: Boolean) -> Unit) {
        onResult(false)
    }
}

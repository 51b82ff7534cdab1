/*
 * Remembers one purchase, as a product id plus a purchase time, in private shared preferences.
 * synchronizedPurchase overwrites that record and isPurchaseSynchronized compares against it.
 */
package ch.valneza.unity.inapp.data

import android.app.Application
import android.content.Context

/**
 * Which Google Play purchase was last synchronized with Piano (sent and its entitlement
 * reloaded).
 */
class InAppPreferenceUtils(private val application: Application) {

    private val preferences
        get() = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun synchronizedPurchase(productId: String?, purchaseTime: Long?) {
        // A null time is stored as 0, so null and 0 count as the same time. apply() writes to disk
        // later, but reads in this process see the new values at once.
        preferences.edit().putString(SYNCHRONIZED_PRODUCT_ID, productId).putLong(SYNCHRONIZED_PURCHASE_TIME, purchaseTime ?: 0).apply()
    }

    /**
     * Never true for a null product id. For example, id "m1" with time null matches a stored "m1"
     * with time 0.
     */
    fun isPurchaseSynchronized(productId: String?, purchaseTime: Long?): Boolean =
        productId != null && productId == preferences.getString(SYNCHRONIZED_PRODUCT_ID, null) &&
                (purchaseTime ?: 0) == preferences.getLong(SYNCHRONIZED_PURCHASE_TIME, 0)

    companion object {
        private const val PREFERENCES_NAME = "InAppPreferences"
        private const val SYNCHRONIZED_PRODUCT_ID = "SynchronizedProductId"
        private const val SYNCHRONIZED_PURCHASE_TIME = "SynchronizedPurchaseTime"
    }
}

/*
 * Keeps the start time of a daily pass, and the purchase it came from, in a private
 * SharedPreferences file so the app can later tell whether the pass still runs. The start time is
 * read once and then held in a field, and the store method updates both the field and the file.
 * The pass is active for one day from that start. The saved purchase JSON and signature can be
 * turned back into a billing Purchase.
 */
package ch.valneza.unity.inapp.domain.billing

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeUnit

class DailyPassChecker(
        private val context: Context
) {

    /**
     * -1 means the stored value has not been read yet; after the first read, later reads use this
     * field and do not go back to the file.
     */
    private var dailyPassTime: Long = -1

    private var sharedPreferences: SharedPreferences? = null

    fun getDailyPassTime(): Long {
        if (dailyPassTime == -1L) {
            dailyPassTime = getSharedPreferences(context).getLong(DAILY_PASS_START_TIME, 0)
        }

        return dailyPassTime
    }

    /**
     * Active from the start time through exactly 24 hours later, with both ends included. With a
     * start at 10:00, a check at 09:59 the next day gives a diff of 23h59m and is active; a check
     * at 10:00:01 the next day is not. A start time in the future gives a negative diff and is
     * inactive. With nothing stored the start is 0, so the diff is the whole current time and the
     * pass is inactive.
     */
    fun isDailyPassActive(): Boolean {
        val passPurchaseTime = getDailyPassTime()

        val diff = System.currentTimeMillis() - passPurchaseTime

        return diff >= 0 && TimeUnit.DAYS.toMillis(1) >= diff
    }

    fun storeLastDailyPassUpdateTime(purchaseTime: Long?, productId: String, purchaseToken: String, purchase: Purchase?) {
        // A null purchase time falls back to now, so the one-day window starts at the moment of
        // storing.
        dailyPassTime = purchaseTime ?: System.currentTimeMillis()

        if (purchase != null)
            // The purchase JSON and signature go through a separate editor before the id and
            // token; apply() changes memory at once and writes to disk in the background.
            storeLastDailyPassUpdateTime(purchase)

        getSharedPreferences(context).edit().apply {
            putLong(DAILY_PASS_START_TIME, dailyPassTime)
            putString(DAILY_PASS_PRODUCT_ID, productId)
            putString(DAILY_PASS_PURCHASE_TOKEN, purchaseToken)
        }.apply()
    }

    private fun storeLastDailyPassUpdateTime(purchase: Purchase) {
        getSharedPreferences(context).edit().apply {
            putLong(DAILY_PASS_START_TIME, dailyPassTime)
            putString(DAILY_PASS_PURCHASE_JSON, purchase.originalJson)
            putString(DAILY_PASS_PURCHASE_SIGNATURE, purchase.signature)
        }.apply()
    }

    fun getDailyPassProductId(): String? {
        return getSharedPreferences(context).getString(DAILY_PASS_PRODUCT_ID, "")
    }

    fun getDailyPassPurchaseToken(): String? {
        return getSharedPreferences(context).getString(DAILY_PASS_PURCHASE_TOKEN, "")
    }

    fun getGooglePurchaseObject(): Purchase? {
        val purchaseJSON = getPurchaseJSON()
        val purchaseSignature = getPurchaseSignature()

        // A Purchase is built only when both the JSON and the signature were stored; otherwise the
        // result is null.
        return if (purchaseJSON != null && purchaseSignature != null)
            Purchase(purchaseJSON, purchaseSignature)
        else null
    }

    private fun getPurchaseJSON(): String? {
        return getSharedPreferences(context).getString(DAILY_PASS_PURCHASE_JSON, null)
    }

    private fun getPurchaseSignature(): String? {
        return getSharedPreferences(context).getString(DAILY_PASS_PURCHASE_SIGNATURE, null)
    }

    /**
     * The SharedPreferences instance is fetched once and then reused by every read and write in
     * this class.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        return sharedPreferences!!
    }

    companion object {

        private const val PREFERENCES_NAME = "DailyPass"

        private const val DAILY_PASS_START_TIME = "DailyPass"
        private const val DAILY_PASS_PRODUCT_ID = "DailyPassProductId"
        private const val DAILY_PASS_PURCHASE_TOKEN = "DailyPassPurchaseToken"
        private const val DAILY_PASS_PURCHASE_JSON = "DailyPassPurchaseJSON"
        private const val DAILY_PASS_PURCHASE_SIGNATURE = "DailyPassPurchaseSignature"
    }
}

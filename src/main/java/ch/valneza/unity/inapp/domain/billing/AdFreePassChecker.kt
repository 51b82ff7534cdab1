package ch.valneza.unity.inapp.domain.billing

import android.content.Context
import ch.valneza.unity.paywall.misc.utils.ExpirationDateUtils
import java.util.Date

/**
 * The ad-free pass bought in Google Play: it runs one month from its purchase, through the
 * expiration day, like the monthly pass.
 */
class AdFreePassChecker(private val context: Context) {

    private val preferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun storeAdFreePass(purchaseTime: Long) {
        preferences.edit().putLong(AD_FREE_PASS_START_TIME, purchaseTime).apply()
    }

    fun isAdFreePassActive(): Boolean {
        // 0 (nothing stored) or less means no pass.
        val startTime = preferences.getLong(AD_FREE_PASS_START_TIME, 0)
        if (startTime <= 0) return false
        return ExpirationDateUtils.getDateWithoutTime(Date()).time <= ExpirationDateUtils.getExpirationDate(startTime).time
    }

    companion object {
        private const val PREFERENCES_NAME = "AdFreePass"
        private const val AD_FREE_PASS_START_TIME = "AdFreePassStartTime"
    }
}

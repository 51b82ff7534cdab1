/*
 * Keeps the monthly pass state: start time, product id, token, an old-abo flag and the purchase
 * JSON with its signature. All of it is kept in CommonPreferences, and the start time is also held
 * in a field after its first read. The start time is what the expiration, last-renewal and
 * formatted date methods are worked out from, through ExpirationDateUtils. When no start time is
 * stored, those methods return null or an empty string.
 */
package ch.valneza.unity.inapp.domain.billing

import ch.valneza.unity.disco.base.data.local.CommonPreferences
import ch.valneza.unity.paywall.misc.utils.ExpirationDateUtils
import com.android.billingclient.api.Purchase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MonthlyPassChecker {

    /**
     * -1 means not loaded yet; the store method sets this field along with the preference, so
     * later reads stay in step with it.
     */
    private var passTime: Long = -1


    fun isUserSubscribedOnce(): Boolean {
        return getMPassId().isNotEmpty()
    }

    fun getMPassId(): String {
        return CommonPreferences.getMPassId()
    }

    /**
     * A null productId keeps the id already stored. A null isOldMobileAbo is saved as false. A
     * null purchase clears the saved JSON and signature, so getGooglePurchaseObject then returns
     * null.
     */
    fun storeSubscriptionTime(time: Long, productId: String? = null, purchaseToken: String?, isOldMobileAbo: Boolean?, googlePurchaseObject: Purchase?) {
        passTime = time

        CommonPreferences.setMPassTime(time)
        if (productId != null) {
            CommonPreferences.setMPassId(productId)
        }

        CommonPreferences.setMPassToken(purchaseToken)
        if (isOldMobileAbo != null) {
            CommonPreferences.setIsOldMobileAboSubscription(isOldMobileAbo)
        } else {
            CommonPreferences.setIsOldMobileAboSubscription(false)
        }

        if (googlePurchaseObject != null) {
            CommonPreferences.setMPassPurchaseJson(googlePurchaseObject.originalJson)
            CommonPreferences.setMPassPurchaseSignature(googlePurchaseObject.signature)
        } else {
            CommonPreferences.setMPassPurchaseJson(null)
            CommonPreferences.setMPassPurchaseSignature(null)
        }
    }

    fun isOldMobileAboSubscription(): Boolean {
        return CommonPreferences.isOldMobileAboSubscription()
    }


    fun getMonthPassTime(): Long {
        if (passTime == -1L) {
            passTime = CommonPreferences.getMPassTime()
        }

        return passTime
    }

    /**
     * No start time means no expiration, so the pass reads as inactive. Otherwise today, as
     * returned by getDateWithoutTime, is compared with the expiration, and a date equal to the
     * expiration still counts as active.
     */
    fun isPassActive(): Boolean {
        val expirationDate = getExpirationDate() ?: return false

        return ExpirationDateUtils.getDateWithoutTime(Date()).time <= expirationDate.time
    }

    fun getStartSubscriptionDateString(): String {
        return formatDate(startSubscriptionDate)
    }

    fun getExpirationDateString(): String {
        val startSubscriptionDate = this.startSubscriptionDate ?: return ""

        return formatDate(ExpirationDateUtils.getExpirationDate(startSubscriptionDate.time))
    }

    private val startSubscriptionDate: Date?
        get() {
            val monthPassTime = getMonthPassTime()
            // A time of zero or below is treated as no subscription, so every date derived from it
            // becomes null.
            return if (monthPassTime <= 0) null else Date(monthPassTime)
        }


    val mPassPurchaseToken: String
        get() {
            return CommonPreferences.getMPassToken()
        }

    private val mPassPurchaseJson: String?
        get() = CommonPreferences.getMPassPurchaseJson()

    private val mPassPurchaseSignature: String?
        get() = CommonPreferences.getMPassPurchaseSignature()

    fun getGooglePurchaseObject(): Purchase? {
        val purchaseJSON = mPassPurchaseJson
        val purchaseSignature = mPassPurchaseSignature

        return if (purchaseJSON != null && purchaseSignature != null)
            Purchase(purchaseJSON, purchaseSignature)
        else null
    }

    fun getExpirationDate(): Date? {
        val startSubscriptionDate = this.startSubscriptionDate ?: return null

        return ExpirationDateUtils.getExpirationDate(startSubscriptionDate.time)
    }

    /**
     * Steps back one calendar month from the expiration. Calendar clamps the day, so the 31st of a
     * month moves to the last day of a shorter previous month.
     */
    fun getLastRenewalDate(): Date? {
        val expirationDate = getExpirationDate() ?: return null

        val cal = Calendar.getInstance()
        cal.time = expirationDate
        cal.add(Calendar.MONTH, -1)
        return cal.time
    }

    private fun formatDate(date: Date?): String {
        if (date == null)
            return ""

        // A new formatter is made on each call, with the default locale and time zone. Any error
        // while formatting gives an empty string instead of an exception.
        val format = SimpleDateFormat("yyyy-MM-dd")

        return try {
            format.format(date)
        } catch (e: Throwable) {
            ""
        }
    }

}

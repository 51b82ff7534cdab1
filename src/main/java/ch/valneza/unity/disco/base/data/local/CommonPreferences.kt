package ch.valneza.unity.disco.base.data.local

import android.content.Context
import android.content.SharedPreferences
import ch.valneza.unitysdk.misc.extensions.save

/**
 * The monthly pass purchase (product id, start time, token, Play purchase JSON and signature).
 * [init] must run once with the application context before any other call.
 */
object CommonPreferences {

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("CommonPreferences", Context.MODE_PRIVATE)
    }

    fun getMPassId(): String = preferences.getString(M_PASS_ID, null) ?: ""

    fun setMPassId(id: String) = preferences.save(M_PASS_ID, id)

    /**
     * 0 until a purchase time is stored.
     */
    fun getMPassTime(): Long = preferences.getLong(M_PASS_TIME, 0)

    fun setMPassTime(time: Long) = preferences.save(M_PASS_TIME, time)

    fun getMPassToken(): String = preferences.getString(M_PASS_TOKEN, null) ?: ""

    fun setMPassToken(token: String?) = preferences.save(M_PASS_TOKEN, token)

    fun isOldMobileAboSubscription(): Boolean = preferences.getBoolean(OLD_MOBILE_ABO, false)

    fun setIsOldMobileAboSubscription(isOld: Boolean) = preferences.save(OLD_MOBILE_ABO, isOld)

    fun getMPassPurchaseJson(): String? = preferences.getString(M_PASS_PURCHASE_JSON, null)

    fun setMPassPurchaseJson(json: String?) = preferences.save(M_PASS_PURCHASE_JSON, json)

    fun getMPassPurchaseSignature(): String? = preferences.getString(M_PASS_PURCHASE_SIGNATURE, null)

    fun setMPassPurchaseSignature(signature: String?) = preferences.save(M_PASS_PURCHASE_SIGNATURE, signature)

    private const val M_PASS_ID = "m_pass_id"
    private const val M_PASS_TIME = "m_pass_time"
    private const val M_PASS_TOKEN = "m_pass_token"
    private const val OLD_MOBILE_ABO = "old_mobile_abo_subscription"
    private const val M_PASS_PURCHASE_JSON = "m_pass_purchase_json"
    private const val M_PASS_PURCHASE_SIGNATURE = "m_pass_purchase_signature"
}

package ch.brivetro.iap.domain.entity

import android.util.Base64
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The entitlement JWT the gateway issued for a store receipt.
 */
data class EntitlementToken(val value: String) {

    /**
     * True when less than two minutes are left at now (epoch milliseconds), or the token carries
     * no readable expiry.
     */
    fun isAboutToExpire(now: Long): Boolean {
        val expiresAt = try {
            val payload = String(Base64.decode(value.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            TimeUnit.SECONDS.toMillis(JSONObject(payload).getLong("exp"))
        } catch (e: Exception) {
            return true
        }
        return expiresAt - now < TimeUnit.MINUTES.toMillis(2)
    }
}

package ch.brivetro.iap.domain.entity

import ch.valneza.unity.piano.misc.JWTUtils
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
            val payload = JWTUtils.decoded(value) ?: return true
            TimeUnit.SECONDS.toMillis(JSONObject(payload).getLong("exp"))
        } catch (e: Exception) {
            return true
        }
        return expiresAt - now < TimeUnit.MINUTES.toMillis(2)
    }
}

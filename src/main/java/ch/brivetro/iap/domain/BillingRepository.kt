package ch.brivetro.iap.domain

import ch.brivetro.iap.domain.entity.EntitlementToken
import ch.brivetro.iap.domain.entity.ReceiptEntity

/**
 * Google Play purchases and the entitlement token stored for them.
 */
interface BillingRepository {
    fun loadEntitlementToken(): EntitlementToken?

    fun saveEntitlementToken(entitlementToken: EntitlementToken)

    fun removeEntitlementToken()

    /**
     * Success with null when the user bought nothing.
     */
    suspend fun fetchLastPurchase(): Result<ReceiptEntity?>
}

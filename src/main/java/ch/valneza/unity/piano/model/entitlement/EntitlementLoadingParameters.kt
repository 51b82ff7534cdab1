package ch.valneza.unity.piano.model.entitlement

/**
 * What the user holds when an entitlement is asked for; hasSubscription, adFree and epaper are
 * "yes" or "no". Equal parameters mean the same request.
 */
data class EntitlementLoadingParameters(
    val deviceID: String?,
    val hasSubscription: String,
    val adFree: String,
    val epaper: String,
    val receipt: String?,
    val c1: String?,
    val isOldMobileAboSubscription: Boolean?,
    val isPurchaseSynchronized: Boolean?
)

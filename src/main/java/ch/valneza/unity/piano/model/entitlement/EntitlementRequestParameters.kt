package ch.valneza.unity.piano.model.entitlement

/**
 * The body of the anonymous entitlement call.
 */
data class EntitlementRequestParameters(
    val serviceId: String,
    val deviceId: String,
    val hasSubscription: String,
    val adFree: String,
    val epaper: String,
    val store: String,
    val receipt: String
)

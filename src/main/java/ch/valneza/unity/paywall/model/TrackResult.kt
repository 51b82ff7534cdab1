package ch.valneza.unity.paywall.model

/**
 * The paywall's answer to a tracked event: its type ("overlay" asks for the login overlay) and
 * the raw answer.
 */
data class TrackResult(
    val paywallType: String? = null,
    val trackingResponse: String? = null
)

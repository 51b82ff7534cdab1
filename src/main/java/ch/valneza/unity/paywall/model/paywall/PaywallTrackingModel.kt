package ch.valneza.unity.paywall.model.paywall

/**
 * An event reported to the paywall: the page, the article and category it shows, and the event.
 */
data class PaywallTrackingModel(
    val url: String,
    val articleId: String,
    val categoryId: String,
    val event: String
)

package ch.valneza.unity.paywall.model.paywall

/**
 * The user the paywall knows, by id.
 */
data class PaywallUser(val userId: String? = null)

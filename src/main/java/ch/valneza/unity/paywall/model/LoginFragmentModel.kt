package ch.valneza.unity.paywall.model

/**
 * How the login screen opens: with the login nudger overlay or not, the page it shows (null for
 * the login page), where the login came from, whether it redirects after login, and the paywall
 * answer that asked for it.
 */
data class LoginFragmentModel(
    val showLoginNudgerOverlay: Boolean,
    val url: String? = null,
    val source: String? = null,
    val isLoginRedirection: Boolean = false,
    val trackingResultString: String? = null
) : PaywallModel

package ch.valneza.unity.piano.misc

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController

class PianoWebViewUtils(
    private val pianoEntitlementController: PianoEntitlementController,
    private val oidcLoginController: OIDCLoginController
) {

    /**
     * The headers the app's web views send: the entitlement token, and the id token while the
     * user is logged in. Null when there is neither.
     */
    fun getPianoWebViewHeaders(): Map<String, String>? {
        val headers = LinkedHashMap<String, String>()
        pianoEntitlementController.entitlementString?.let { headers[ENTITLEMENT_HEADER] = it }
        oidcLoginController.oidcRefreshToken?.idToken?.let { headers[AUTHORIZATION_HEADER] = "Bearer $it" }
        return headers.ifEmpty { null }
    }

    companion object {
        private const val ENTITLEMENT_HEADER = "X-Entitlement-Token"
        private const val AUTHORIZATION_HEADER = "Authorization"
    }
}

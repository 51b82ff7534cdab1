/*
 * Builds OIDC login, registration and logout URLs and token request bodies from the remote OIDC
 * configuration and the configured Piano target. The login code and state live in a companion
 * object and are shared by every instance. Each login or registration URL gets a new login code,
 * which the later authorization-code request sends back as its code verifier. The code exchange
 * therefore has to follow the URL it belongs to, with no other URL built in between. The state
 * value is created once and reused for the life of the process.
 */
package ch.valneza.unity.piano.domain.oidc

import android.net.Uri

import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.model.oidc.OIDCAuthRequestObject

import java.util.UUID

class OIDCParametersProvider(
    private val provider: PianoRemoteConfigParametersProvider,
    private val pianoConfigParameters: PianoConfigParameters
) {

    companion object {
        private var loginCode = UUID.randomUUID().toString()
        private var loginState = UUID.randomUUID().toString()

        fun getLoginCode() = loginCode
        fun getLoginState() = loginState
    }

    fun getOIDCAuthRequestC1User(c1UserId: String) =
        OIDCAuthRequestObject(
            grantType = getOIDCAuthUserGrandType(),
            sourceClient = sourceType,
            c1Token = c1UserId
        )

    private val sourceType: String
        get() {
            // The eP target is sent as "appepaper" and every other target as "app"; the grant type
            // below uses the same split.
            return if (pianoConfigParameters.pianoTarget == PianoTarget.eP) "appepaper" else "app"
        }

    fun getOIDCAuthUserGrandType(): String {
        return if (pianoConfigParameters.pianoTarget == PianoTarget.eP) "c1_global_session_id" else "c1_service_session_id"
    }

    /**
     * Returns null when there is no login config, no paywall service id or no session logout URL.
     * Otherwise it appends the service id as source_tenant and the configured logout redirect URI.
     */
    fun getOIDCLogoutUrl(): String? {
        val login = provider.getCurrentOIDCLoginConfig() ?: return null
        val pianoServiceId: String = provider.getPaywallServiceId()
        if (pianoServiceId.isEmpty()) return null
        val logUrl = login.session?.sessionLogout ?: return null

        val builder: Uri.Builder = Uri.parse(logUrl).buildUpon()
        builder.appendQueryParameter(
            "source_tenant",
            pianoServiceId
        )
        builder.appendQueryParameter(
            "post_logout_redirect_uri",
            provider.getCurrentOIDCConfig()?.logoutRedirectUri
        )

        return builder.build().toString()
    }

    fun getOIDCRegistrationUrl(): String? {
        return getAuthUrl(false)
    }

    /**
     * Yields null rather than false when there is no login config.
     */
    fun shouldSendPurchaseInfo() = provider.getCurrentOIDCLoginConfig()?.sendPurchaseInfo

    fun getOIDCLoginUrl(reLoginEmail: String? = null): String? {
        return getAuthUrl(true, reLoginEmail)
    }

    private fun getAuthUrl(
        isLogin: Boolean,
        reLoginEmail: String? = null
    ): String? {
        // The code is regenerated before the config checks, so even a call that returns null
        // replaces the code that any earlier URL carried.
        loginCode = UUID.randomUUID().toString()
        val login = provider.getCurrentOIDCLoginConfig() ?: return null
        provider.getPaywallServiceId()
        val redirect = provider.getCurrentOIDCConfig()?.loginRedirectUri
        // A missing login or registration URL in the session config makes the whole result null.
        val logUrl = if (isLogin) login.session?.login else login.session?.registrationUrl
        logUrl ?: return null

        val builder: Uri.Builder = Uri.parse(logUrl).buildUpon()
        builder.appendQueryParameter("redirect_uri", redirect)
        builder.appendQueryParameter("source_client", sourceType)
        builder.appendQueryParameter("response_type", "code")
        builder.appendQueryParameter("code_challenge", loginCode)
        builder.appendQueryParameter("state", loginState)
        // email_force is added only for a non-null, non-empty address, to prefill the account
        // being re-authenticated.
        if (!reLoginEmail.isNullOrEmpty()) {
            builder.appendQueryParameter("email_force", reLoginEmail)
        }

        return builder.build().toString()
    }

    fun getOIDCAuthRequestObjectAuthCode(authCode: String) =
        OIDCAuthRequestObject(
            grantType = "authorization_code",
            sourceClient = sourceType,
            code = authCode,
            codeVerifier = getLoginCode(),
            redirectUri = provider.getCurrentOIDCConfig()?.loginRedirectUri ?: "",
        )

    fun getOIDCAuthRequestObjectRefreshToken(refreshToken: String) =
        OIDCAuthRequestObject(
            grantType = "refresh_token",
            sourceClient = sourceType,
            refreshToken = refreshToken,
        )
}

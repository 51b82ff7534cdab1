package ch.valneza.unity.paywall.domain

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

/**
 * Which paywall system is in use: OIDC login through Piano when the config turns it on (or the
 * hidden settings force it), otherwise the older C1 login with its own paywall overlays.
 */
@ActivityScope
class PaywallSystemManager(
    paywallUtils: PaywallUtils,
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    paywallCredentialsProvider: PaywallCredentialsProvider,
    private val unityPreferenceUtils: UnityPreferenceUtils,
    private val oidcParametersProvider: OIDCParametersProvider
) {
    fun isOIDCLogin(): Boolean = remoteConfigParametersProvider.isOIDCActive()

    /**
     * The C1 overlays serve the paywall while OIDC login is off, unless Piano's overlays are
     * forced.
     */
    fun isC1PaywallOverlayActive(): Boolean = !isOIDCLogin() && !unityPreferenceUtils.isForceUsePianoOverlays()

    fun shouldSendPurchaseInfo(): Boolean = isOIDCLogin() && oidcParametersProvider.shouldSendPurchaseInfo() == true

    /**
     * reLoginEmail fills the login form (a re-login after a forced logout).
     */
    fun getOIDCLoginUrl(reLoginEmail: String? = null): String? = oidcParametersProvider.getOIDCLoginUrl(reLoginEmail)

    fun getOIDCRegistrationUrl(): String? = oidcParametersProvider.getOIDCRegistrationUrl()

    /** Ends the sign-in's session in the browser, which then returns to the app. */
    fun getOIDCLogoutUrl(): String? = oidcParametersProvider.getOIDCLogoutUrl()
}

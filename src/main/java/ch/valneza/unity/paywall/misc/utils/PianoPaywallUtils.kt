/*
 * Builds Piano's EntitlementLoadingParameters from the device and purchase status, the C1 session
 * and the active login system. Boolean flags become "yes" or "no" strings through yesNo, while the
 * two nullable flags and the receipt pass through as they are.
 */
package ch.valneza.unity.paywall.misc.utils

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.piano.PianoUserStatusProvider
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters

/**
 * Keeps no state: each call reads every source again, so the parameters reflect the moment of the
 * call.
 */
class PianoPaywallUtils(
    private val paywallUtils: PaywallUtils,
    private val pianoUserStatusProvider: PianoUserStatusProvider,
    private val oidcLoginController: OIDCLoginController,
    private val paywallSystemManager: PaywallSystemManager
) {
    /**
     * Example: hasSubscription true gives "yes", false gives "no"; no other strings are produced.
     */
    private fun yesNo(value: Boolean) = if (value) "yes" else "no"

    /**
     * What the entitlement and composer calls are made with. The C1 session goes along only
     * under the C1 login, while no OIDC user is logged in.
     */
    fun providerEntitlementLoadingParameters() = EntitlementLoadingParameters(
        deviceID = pianoUserStatusProvider.getDeviceId(),
        hasSubscription = yesNo(pianoUserStatusProvider.hasSubscription()),
        adFree = yesNo(pianoUserStatusProvider.isAdFree()),
        epaper = yesNo(pianoUserStatusProvider.isEPaper()),
        receipt = pianoUserStatusProvider.getReceipt(),
        c1 = paywallUtils.sessionId.takeUnless { paywallSystemManager.isOIDCLogin() || oidcLoginController.isUserLoggedIn() },
        isOldMobileAboSubscription = pianoUserStatusProvider.isOldMobileAboSubscription(),
        isPurchaseSynchronized = pianoUserStatusProvider.isPurchaseSynchronized()
    )
}

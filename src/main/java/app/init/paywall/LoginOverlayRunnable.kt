/*
 * Opens the login screen, tagged with the given source, only when the user has no in-app access
 * and the paywall config reports the paywall as active; otherwise running it does nothing.
 */
package app.init.paywall

import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager
import ch.valneza.unity.paywall.model.LoginFragmentModel

class LoginOverlayRunnable(
        val overlayManager: PaywallRegistrationOverlayManager,
        val source: String
) : Runnable {

    override fun run() {
        if (!overlayManager.userStatusProvider.isHaveInAppAccess() && overlayManager.paywallConfig.isPaywallActive()) {
            overlayManager.topNavigator.openLoginFragment(
                    LoginFragmentModel(true, source = source)
            )
        }
    }
}

/*
 * Opens the login screen with the login nudger overlay flag set and tagged with the given source,
 * each time it runs, with no check of user or paywall state.
 */
package app.init.paywall

import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager
import ch.valneza.unity.paywall.model.LoginFragmentModel

class LoginFragmentRunnable(
    val overlayManager: PaywallRegistrationOverlayManager,
    val source: String
) : Runnable {

    override fun run() {
        overlayManager.topNavigator.openLoginFragment(
            LoginFragmentModel(
                showLoginNudgerOverlay=true,
                source=source
            )
        )
    }
}

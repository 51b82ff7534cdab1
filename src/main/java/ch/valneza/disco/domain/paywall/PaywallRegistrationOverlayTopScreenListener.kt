/*
 * Records the top navigator's new screen on the controller and re-runs overlay tracking. It skips
 * changes whose new screen is already recorded and changes that leave a LegacyPaywallScreen.
 */
package ch.valneza.disco.domain.paywall

import app.init.paywall.RegistrationOverlayController
import app.navigation.ScreenChangeEvent
import ch.valneza.disco.ui.navigation.screens.LegacyPaywallScreen

class PaywallRegistrationOverlayTopScreenListener(
    private val detector: RegistrationOverlayController
): (ScreenChangeEvent) -> Unit {

    override fun invoke(changeEvent: ScreenChangeEvent) {
        if (detector.overlayListener != changeEvent.newScreen) {
            // Leaving the legacy paywall keeps the older recorded screen, so a later change is
            // compared against that.
            if (changeEvent.previousScreen !is LegacyPaywallScreen) {
                detector.overlayListener = changeEvent.newScreen
                RegistrationOverlayController.trackRegistrationOverlay(detector)
            }
        }
    }
}

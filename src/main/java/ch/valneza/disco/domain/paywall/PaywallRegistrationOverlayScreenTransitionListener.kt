/*
 * Records the main flow's current screen on the controller and re-runs overlay tracking, but only
 * when that screen differs from the one last recorded.
 */
package ch.valneza.disco.domain.paywall

import app.init.paywall.RegistrationOverlayController
import app.navigation.ScreenTransition

class PaywallRegistrationOverlayScreenTransitionListener(
    private val detector: RegistrationOverlayController
) : (ScreenTransition) -> Unit {

    override fun invoke(screenTransition: ScreenTransition) {

        if (detector.currentScreen != screenTransition.currentScreen) {
            detector.currentScreen = screenTransition.currentScreen
            RegistrationOverlayController.trackRegistrationOverlay(detector)
        }
    }
}

package ch.valneza.disco.domain.paywall

import app.navigation.ScreenTransition

class PaywallRegistrationOverlayDetectorInit2(
    private val detector: PaywallRegistrationOverlayDetector
) : (ScreenTransition) -> Unit {

    /**
     * Tracks once per distinct screen. Repeated transitions to the same screen are ignored.
     */
    override fun invoke(screenTransition: ScreenTransition) {

        if (detector.currentScreen != screenTransition.screen) {
            detector.currentScreen = screenTransition.screen
            detector.trackRegistrationOverlay()
        }
    }
}

package ch.valneza.disco.domain.story

import app.paywall.ui.PaywallNetworkGuard
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.paywall.domain.piano.DiscoPianoComposeController

/**
 * Guards stories whose paywall check cannot run: when Piano fails or the device is offline, a
 * reader without a subscription is told so and taken back from the story.
 */
class OfflineStoryAccessDemon(
    private val paywallNetworkGuard: PaywallNetworkGuard,
    private val topNavigatorController: TopNavigatorController,
    discoPianoComposeController: DiscoPianoComposeController
) {
    init {
        discoPianoComposeController.pianoErrorListener = {
            if (!paywallNetworkGuard.checkNetworkOrShowDialog(true)) topNavigatorController.navigateBack(false)
        }
    }
}

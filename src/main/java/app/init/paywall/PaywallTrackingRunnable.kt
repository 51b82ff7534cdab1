/*
 * Leaves the current screen when it is a FragmentScreenS, then asks the controller's story
 * fragment, if one is set, to track its story; on any other screen it does nothing.
 */
package app.init.paywall

import ch.valneza.disco.domain.paywall.PaywallNavigationController
import app.navigation.cicerone.FragmentScreenS

class PaywallTrackingRunnable(val navigationController: PaywallNavigationController) : Runnable {

    override fun run() {
        // go back from this screen, then track the story
        navigationController.apply {
            if (topNavigator.getCurrentScreen() is FragmentScreenS) {
                topNavigator.navigateBack(true)
                storyFragment?.trackStory()
            }
        }
    }
}

/*
 * Wraps fragments as navigator screens: AppFragmentScreen passes its fragment to
 * FragmentScreen.setFragment while it is built, and every subclass below adds nothing but marker
 * interfaces. Those interfaces, such as TrackingResetScreen or OverlayParentScreen, are all that
 * set the screens apart besides their class.
 */
package app.core.common.ui.navigation.cicerone

import androidx.fragment.app.Fragment
import app.navigation.cicerone.FragmentScreen
import app.navigation.cicerone.OverlayParentScreen
import ch.valneza.disco.ui.navigation.screens.ChromeClientScreen
import ch.valneza.disco.ui.navigation.screens.LegacyPaywallScreen
import ch.valneza.disco.ui.navigation.screens.PaywallOverlayScreen
import ch.valneza.disco.ui.navigation.screens.TrackingResetScreen

/** The top navigator's screens; each holds the fragment it shows. */
open class AppFragmentScreen(fragment: Fragment) : FragmentScreen() {
    init {
        // Because the fragment is set in init, a screen never exists without it.
        setFragment(fragment)
    }
}

/**
 * MainScreen is the only screen here that is an OverlayParentScreen.
 */
class MainScreen(fragment: Fragment) : AppFragmentScreen(fragment), OverlayParentScreen
class StoryDetailsScreen(fragment: Fragment) : AppFragmentScreen(fragment)
class WebViewScreen(fragment: Fragment) : AppFragmentScreen(fragment), ChromeClientScreen, TrackingResetScreen
class CommentsScreen(fragment: Fragment) : AppFragmentScreen(fragment), TrackingResetScreen
class InAppDetailsScreen(fragment: Fragment) : AppFragmentScreen(fragment), TrackingResetScreen
class PaywallLoginScreen(fragment: Fragment) : AppFragmentScreen(fragment), LegacyPaywallScreen, TrackingResetScreen
class PianoContainerScreen(fragment: Fragment) : AppFragmentScreen(fragment), PaywallOverlayScreen
class TenantScreen(fragment: Fragment) : AppFragmentScreen(fragment)
class PelroTixScreen(fragment: Fragment) : AppFragmentScreen(fragment), TrackingResetScreen

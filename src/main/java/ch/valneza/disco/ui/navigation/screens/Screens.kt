package ch.valneza.disco.ui.navigation.screens

import androidx.fragment.app.Fragment
import app.core.common.ui.navigation.cicerone.AppFragmentScreen
import app.navigation.cicerone.FragmentScreen

typealias StoryDetailsScreen = app.core.common.ui.navigation.cicerone.StoryDetailsScreen

/** The C1 paywall's login screen. */
interface LegacyPaywallScreen

/** The Piano paywall shown over a story. */
interface PaywallOverlayScreen

/** A screen shown over a story; going back from it resumes the story's tracking. */
interface TrackingResetScreen

/** A web page opened in the app. */
interface ChromeClientScreen

/** The story itself, where the story details' own flow starts. */
class DetailsStartScreen : FragmentScreen()

class SlideShowScreen(fragment: Fragment) : AppFragmentScreen(fragment)

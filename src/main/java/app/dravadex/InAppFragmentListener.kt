package app.dravadex

import android.app.Activity
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.screens.pelroTix.PaywallViewModel
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider

/** The in-app shop's way back into the app: its navigation, links and account configuration. */
class InAppFragmentListener(
    val activity: Activity,
    val topNavigatorController: TopNavigatorController,
    val paywallViewModel: PaywallViewModel,
    val userAccountConfigProvider: UserAccountConfigProvider,
    val paywallSystemManager: PaywallSystemManager
) : ch.valneza.unity.inapp.ui.InAppFragmentListener

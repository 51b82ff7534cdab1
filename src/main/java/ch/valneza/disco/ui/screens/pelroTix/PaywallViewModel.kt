package ch.valneza.disco.ui.screens.pelroTix

import androidx.lifecycle.ViewModel
import app.navigation.inject.top.TopAppNavigator
import app.pelrotix.items.PaywallItemsTransformer
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.paywall.config.UserProfileTargetConfig
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider

/**
 * The account screen's links: the account pages ([accountLinks]) and the bonus programme pages
 * ([linksConfig]), opened in the in-app browser by [openLink].
 */
class PaywallViewModel(
    private val paywallManager: PaywallManager,
    private val topNavigatorController: TopNavigatorController,
    private val paywallItemsTransformer: PaywallItemsTransformer,
    private val appNavigator: TopAppNavigator,
    val linksConfig: UserProfileTargetConfig,
    private val paywallSystemManager: PaywallSystemManager,
    val accountLinks: UserAccountConfigProvider
) : ViewModel() {

    /** A missing link opens nothing. */
    fun openLink(link: String?) = appNavigator.openInternalBrowser(link, false, false)
}

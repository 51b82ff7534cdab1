package ch.valneza.unity.inapp.domain.app

import android.app.Activity
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.ui.base.navigation.AppNavigator

/**
 * Opens the links of the subscriber bonus programme (Carte Blanche).
 */
class CartBlancheLinksHandler(
    activity: Activity,
    appNavigator: AppNavigator,
    unityDomainConfig: UnityDomainConfig,
    paywallSystemManager: PaywallSystemManager
)

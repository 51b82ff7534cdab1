package shared.paywall.domain.inapp

import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.inapp.InAppManager

/**
 * The in-app shop (purchases and products) for the deep links.
 */
class PaywallInAppApi(
    inAppManager: InAppManager,
    aboProductsManager: AboProductsManager
)

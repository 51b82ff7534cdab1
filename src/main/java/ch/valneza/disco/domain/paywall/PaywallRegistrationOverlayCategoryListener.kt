package ch.valneza.disco.domain.paywall

import app.init.paywall.RegistrationOverlayController
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.isFeed

class PaywallRegistrationOverlayCategoryListener(
    private val detector: RegistrationOverlayController
): (DomainCategoryItem) -> Unit {

    /**
     * Stores whether the item is the home feed and re-runs tracking on every call.
     */
    override fun invoke(domainCategoryItem: DomainCategoryItem) {
        detector.isResumed = domainCategoryItem.isFeed()
        RegistrationOverlayController.trackRegistrationOverlay(detector)
    }
}

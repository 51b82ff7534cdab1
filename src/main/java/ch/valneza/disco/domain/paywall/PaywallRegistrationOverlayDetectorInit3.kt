package ch.valneza.disco.domain.paywall

import c.a0.s
import ch.valneza.disco.model.domain.DomainCategoryItem

class PaywallRegistrationOverlayDetectorInit3(
    private val detector: PaywallRegistrationOverlayDetector
): (DomainCategoryItem) -> Unit {

    /**
     * Stores the result of s.N for the item and re-runs tracking on every call.
     */
    override fun invoke(domainCategoryItem: DomainCategoryItem) {
        detector.isResumed = s.N(domainCategoryItem)
        detector.trackRegistrationOverlay()
    }
}

package ch.valneza.unity.paywall.domain.interactors

import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unitysdk.data.AppDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Reports a boutique purchase of the user to the paywall.
 */
class PaywallPurchaseTrackingInteractor(
    private val repository: PaywallService,
    private val coroutineDispatcher: AppDispatchers,
    targetConfig: TargetConfig
) {
    /**
     * onTracked runs on the main thread once the paywall took the purchase; not after a failure.
     */
    fun trackPurchase(userId: String, productId: String, purchaseTime: Long?, isDayPass: Boolean, onTracked: () -> Unit) {
        GlobalScope.launch(coroutineDispatcher.io) {
            runCatching { repository.trackPurchase(userId, productId, purchaseTime, isDayPass) }
                .onSuccess { withContext(coroutineDispatcher.main) { onTracked() } }
                .onFailure { Timber.d(it) }
        }
    }
}

/*
 * Sends one device registration call to the paywall service with the configured service id and
 * this installation's tracking id, on the IO dispatcher. Failures are logged at debug level
 * through Timber and become null, which PaywallApproachController reads as not yet tracked, so it
 * retries on its next validation.
 */
package ch.valneza.unity.paywall.domain.interactors

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unitysdk.data.AppDispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Registers this installation (its paywall tracking id) with the paywall.
 */
class DeviceTrackingInteractor(
    private val paywallService: PaywallService,
    cookiesUtils: CookiesUtils,
    private val paywallUtils: PaywallUtils,
    private val dispatchers: AppDispatchers,
    private val paywallConfig: PaywallConfig
) {
    /**
     * Null when the call fails.
     */
    suspend fun trackDevice(): TrackResult? = withContext(dispatchers.io) {
        // Both ids are read on each call.
        runCatching { paywallService.trackDevice(paywallConfig.serviceId, paywallUtils.paywallTrackingId) }
            .onFailure { Timber.d(it) }.getOrNull()
    }
}

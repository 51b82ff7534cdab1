/*
 * Maps a PaywallTrackingModel onto one PaywallService.track call, adding the configured service
 * id, the installation's tracking id and the current session id. It neither catches errors nor
 * switches dispatcher, so failures reach the caller, where PaywallApproachController turns them
 * into an error Resource.
 */
package ch.valneza.unity.paywall.domain.interactors

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unity.paywall.model.paywall.PaywallTrackingModel
import ch.valneza.unitysdk.config.EndpointConfigUtils

/**
 * Reports an event to the paywall under this installation and the C1 session.
 */
class PaywallTrackingInteractor(
    private val paywallService: PaywallService,
    private val paywallUtils: PaywallUtils,
    private val paywallConfig: PaywallConfig,
    endpointConfigUtils: EndpointConfigUtils
) {
    /**
     * sessionId goes out as read, null included.
     */
    suspend fun track(model: PaywallTrackingModel): TrackResult = paywallService.track(
        paywallConfig.serviceId, paywallUtils.paywallTrackingId, paywallUtils.sessionId,
        model.url, model.articleId, model.categoryId, model.event
    )
}

/*
 * Wraps the C1 paywall's calls for one activity. validateSession registers the device once per
 * instance, then validates the stored session and writes the resulting user into
 * PaywallRepository, which paywallUser reads back. trackPaywallEvent turns one tracking call into
 * a cold Flow that emits a single Resource.
 */
package ch.valneza.unity.paywall.domain

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.paywall.data.PaywallRepository
import ch.valneza.unity.paywall.domain.interactors.DeviceTrackingInteractor
import ch.valneza.unity.paywall.domain.interactors.PaywallTrackingInteractor
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor
import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unity.paywall.model.paywall.PaywallTrackingModel
import ch.valneza.unity.paywall.model.paywall.PaywallUser
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The C1 paywall: registers the device, checks the session and reports events.
 */
@ActivityScope
class PaywallApproachController(
    paywallUtils: PaywallUtils,
    private val deviceTrackingInteractor: DeviceTrackingInteractor,
    private val validateSessionInteractor: PaywallValidateSessionInteractor,
    private val paywallRepository: PaywallRepository,
    baseStatisticsManager: BaseStatisticsManager,
    private val paywallTrackingInteractor: PaywallTrackingInteractor,
    paywallSystemManager: PaywallSystemManager,
    userAccountConfigProvider: UserAccountConfigProvider
) {
    /**
     * Stays false after a failed registration, so the next validateSession retries; once true,
     * registration is skipped for the rest of this instance's life.
     */
    private var isDeviceTracked = false

    /**
     * Read from the repository, so anything holding the same repository sees the same user.
     */
    val paywallUser: PaywallUser?
        get() = paywallRepository.paywallUser

    /**
     * Registers the device until that succeeded once, then checks the session and keeps its user.
     */
    suspend fun validateSession(): PaywallUser? {
        if (!isDeviceTracked) {
            isDeviceTracked = deviceTrackingInteractor.trackDevice() != null
        }
        // Stored even when null, so a refused or unreachable session clears the repository's user.
        return validateSessionInteractor.validateSession().also { paywallRepository.paywallUser = it }
    }

    /**
     * The paywall's answer as one Resource: success with the TrackResult, or the error.
     */
    fun trackPaywallEvent(model: PaywallTrackingModel): Flow<Resource<TrackResult>> = flow {
        // Each collection makes a fresh call; any throwable becomes an error Resource instead of
        // reaching the collector.
        val result = runCatching { paywallTrackingInteractor.track(model) }
        emit(result.fold({ Resource.success(it) }, { Resource.error(it, null) }))
    }
}

package ch.valneza.unity.paywall.domain.interactors

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unity.paywall.logging.PaywallEventsLogger
import ch.valneza.unity.paywall.model.paywall.PaywallUser
import ch.valneza.unitysdk.data.AppDispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Asks the paywall whether the stored C1 session is still valid.
 */
class PaywallValidateSessionInteractor(
    private val paywallConfig: PaywallConfig,
    paywallEventsLogger: PaywallEventsLogger,
    private val paywallUtils: PaywallUtils,
    private val paywallService: PaywallService,
    private val dispatchers: AppDispatchers
) {
    /**
     * The session's user; null without a session, or when the paywall refuses it or cannot be
     * reached.
     */
    suspend fun validateSession(): PaywallUser? {
        val sessionId = paywallUtils.sessionId ?: return null
        return withContext(dispatchers.io) {
            runCatching { paywallService.validateSession(paywallConfig.serviceId, sessionId) }
                .onFailure { Timber.d(it) }.getOrNull()
        }
    }
}

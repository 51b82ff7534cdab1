package ch.valneza.unity.piano.domain.piano

import android.app.Application

import ch.valneza.unity.piano.api.PianoAppStatusListener
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.misc.PianoLogger
import ch.valneza.unity.piano.model.composer.PianoPurchaseTrackingModel
import ch.valneza.unity.piano.model.config.PianoFBConfigInfo
import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters

import io.piano.android.composer.Composer
import io.piano.android.composer.ExperienceRequest
import io.piano.android.composer.listeners.ExceptionListener
import io.piano.android.composer.listeners.ShowTemplateListener
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate

/**
 * Asks Piano's composer which experience a page gets (a template to show, such as the paywall)
 * and reports Google Play purchases to Piano. The composer is set up from the Piano remote
 * config (aid and experience URL) and again after each config update.
 */
class PianoComposeController(
    private val application: Application,
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val pianoConfigParameters: PianoConfigParameters,
    private val pianoEntitlementController: PianoEntitlementController,
    private val pianoEventsLogger: PianoEventsLogger,
    private val pianoPurchaseTracker: PianoPurchaseTracker,
    private val pianoAppStatusListener: PianoAppStatusListener,
    private val oidcLoginController: OIDCLoginController,
    configUpdatesProvider: PianoRemoteConfigParametersProvider,
) {
    private var composerConfig: PianoFBConfigInfo? = null

    init {
        configUpdatesProvider.addConfigUpdateListener { composerConfig = null }
    }

    /**
     * Sets the composer up when the config changed; false when it has no aid or experience URL.
     */
    private fun initComposer(): Boolean {
        val config = remoteConfigParametersProvider.currentPianoFBConfigInfo
        val aid = config?.aid
        val composerUrl = config?.composerUrl
        if (aid.isNullOrEmpty() || composerUrl.isNullOrEmpty()) return false
        if (config != composerConfig) {
            Composer.init(application, aid, composerUrl)
            composerConfig = config
        }
        return true
    }

    /**
     * The entitlement's custom variables and the user's holdings, for the composer to choose by.
     */
    private fun customVariables(parameters: EntitlementLoadingParameters): Map<String, String> =
        (pianoEntitlementController.entitlement?.customVars ?: emptyMap()) + mapOf(
            "hasSubscription" to parameters.hasSubscription,
            "adFree" to parameters.adFree,
            "epaper" to parameters.epaper,
            "darkMode" to pianoAppStatusListener.isDarkModeEnabled().toString(),
            "target" to pianoConfigParameters.pianoTarget.name
        )

    /**
     * Each template the composer answers goes to callback; a failed request, or no composer
     * config, to onRequestFailed.
     */
    fun executeWithTags(
        tags: List<String>,
        loadingParameters: EntitlementLoadingParameters,
        callback: (Event<ShowTemplate?>) -> Unit,
        onRequestFailed: () -> Unit = {}
    ) {
        if (!initComposer()) {
            PianoLogger.d("no composer config")
            onRequestFailed()
            return
        }
        val request = ExperienceRequest.Builder()
            .tags(tags)
            .customVariables(customVariables(loadingParameters))
            .userToken(oidcLoginController.oidcRefreshToken?.idToken)
            .build()
        Composer.getInstance().getExperience(
            request,
            listOf(ShowTemplateListener { event -> callback(event) }),
            ExceptionListener { e ->
                PianoLogger.d("composer request failed $e")
                onRequestFailed()
            }
        )
    }

    /**
     * Reports the purchase to Piano under the configured aid; nothing without a model or aid.
     */
    fun trackPurchase(model: PianoPurchaseTrackingModel?, onSuccess: () -> Unit) {
        val aid = remoteConfigParametersProvider.currentPianoFBConfigInfo?.aid
        if (model != null && !aid.isNullOrEmpty()) {
            pianoPurchaseTracker.trackPurchase(aid, model, onSuccess)
        }
    }
}

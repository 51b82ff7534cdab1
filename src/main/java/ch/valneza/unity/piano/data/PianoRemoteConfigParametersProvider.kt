/*
 * Turns the remote-config JSON strings into typed settings through the converter, then picks the
 * block for the configured environment. A missing or unparsable string gives null instead of
 * throwing. It also fans the strings provider's single update callback out to every listener added
 * through addConfigUpdateListener.
 */
package ch.valneza.unity.piano.data

import ch.valneza.unity.piano.api.PianoConfigStringsProvider
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.OIDCApiType
import ch.valneza.unity.piano.config.PianoApiType
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.model.config.OIDCFBConfig
import ch.valneza.unity.piano.model.config.OIDCLoginConfig
import ch.valneza.unity.piano.model.config.PianoFBConfig
import ch.valneza.unity.piano.model.config.PianoFBConfigInfo
import ch.valneza.unity.piano.model.config.TermIdToProductId

/**
 * Piano's settings, parsed from the remote-config strings on every read, so an update is seen at
 * once. The blocks used are those of the configured Piano and OIDC environments.
 */
class PianoRemoteConfigParametersProvider(
    private val pianoConfigStringsProvider: PianoConfigStringsProvider,
    private val objectToStringConverter: PianoObjectToStringConverter,
    private val pianoConfigParameters: PianoConfigParameters,
    private val pianoOIDCStateListener: PianoOIDCStateListener
) {
    /**
     * Holds the listeners that other components register, for the lifetime of this provider.
     */
    private val configUpdateListeners = mutableListOf<() -> Unit>()

    /**
     * Hooks into the strings provider once, at construction, so listeners added later are still
     * reached on each update.
     */
    init {
        pianoConfigStringsProvider.setOnConfigUpdatedListener(object : PianoConfigStringsProvider.OnConfigUpdatedListener {
            override fun onConfigUpdated() {
                // Iterates over a copy, so a listener that adds another listener while running
                // causes no ConcurrentModificationException; the new listener runs from the next
                // update on.
                configUpdateListeners.toList().forEach { it() }
            }
        })
    }

    /**
     * Null when the string is empty or unparsable, or when the selected block is absent; for
     * example, pianoApiType igr with only prod filled in gives null.
     */
    val currentPianoFBConfigInfo: PianoFBConfigInfo?
        get() = objectToStringConverter.fromString(pianoConfigStringsProvider.getPianoFBConfigString(), PianoFBConfig::class.java)
            ?.let {
                when (pianoConfigParameters.pianoApiType) {
                    PianoApiType.sandbox -> it.sandbox
                    PianoApiType.igr -> it.igr
                    PianoApiType.prod -> it.prod
                }
            }

    /**
     * The JSON is parsed as an array and then copied into a list.
     */
    val termIdToProductIdMappingConfig: List<TermIdToProductId>?
        get() = objectToStringConverter.fromString(
            pianoConfigStringsProvider.getPianoTermIdToProductIdMap(), Array<TermIdToProductId>::class.java
        )?.toList()

    fun getPaywallServiceId(): String = pianoConfigStringsProvider.getPaywallServiceId()

    fun getCurrentOIDCConfig(): OIDCFBConfig? =
        objectToStringConverter.fromString(pianoConfigStringsProvider.getPianoOIDCConfigString(), OIDCFBConfig::class.java)

    /**
     * Any OIDCApiType other than staging, which here means prod, selects the prod block.
     */
    fun getCurrentOIDCLoginConfig(): OIDCLoginConfig? = getCurrentOIDCConfig()?.let {
        if (pianoConfigParameters.oidcApiType == OIDCApiType.staging) it.staging else it.prod
    }

    /**
     * OIDC login is on when the config turns it on or the app forces it.
     */
    fun isOIDCActive(): Boolean =
        pianoOIDCStateListener.isForceOIDCActivated() || getCurrentOIDCLoginConfig()?.useOIDCLoginFlow == true

    /**
     * Unlike isOIDCActive, the forced-login setting does not count here: only the config flag
     * does, and a missing config gives false.
     */
    fun isOIDCPurchaseTrackingActive(): Boolean = getCurrentOIDCLoginConfig()?.sendPurchaseInfo == true

    /**
     * The listener runs each time the remote config is updated.
     */
    fun addConfigUpdateListener(listener: () -> Unit) {
        configUpdateListeners.add(listener)
    }
}

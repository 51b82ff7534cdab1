package app.client.main.config

import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.inapp.domain.IABLicenceProvider

/** The target's Google Play licence key. No target of this build has one, so no purchase verifies. */
class TargetConfigAdapter(private val targetConfig: TargetConfig) : IABLicenceProvider {
    override fun getLicenceKey(): String? = null
}

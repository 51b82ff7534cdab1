package ch.valneza.unity.disco.base.domain.paywall

import android.content.Context
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import shared.target.config.values.TargetHardcodedValues

/** The paywall's access for the target: its hard-coded values and the remote config. */
class PaywallCredentialsProvider(
    private val context: Context,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val targetConfig: TargetConfig,
    private val targetHardcodedValues: TargetHardcodedValues
)

package ch.valneza.unity.disco.base.config.targets

import android.content.Context
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

/** The build target (the publication) the app is running as. */
class TargetConfig(private val context: Context, private val unityPreferenceUtils: UnityPreferenceUtils)

/*
 * Holds the eight dependencies a settings screen works with as lateinit fields, which
 * UnitySettingsFragment_MembersInjector fills from outside. The class is open, so screens can
 * subclass it and read these fields.
 */
package ch.valneza.unity.settings.ui

import androidx.fragment.app.Fragment
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.settings.misc.utils.UnitySettingsPreferenceUtils
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.domain.email.IntentUtils
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

/**
 * Base of the host app's settings screen: what the SDK hands to it. The host app injects the
 * fields before onCreate.
 */
open class UnitySettingsFragment : Fragment() {
    /**
     * Each lateinit field throws UninitializedPropertyAccessException if it is read before its
     * inject method has run, so nothing may read these fields until the injector has set them.
     */
    lateinit var unityTrackingManager: UnityTrackingManager
    lateinit var preferenceUtils: UnitySettingsPreferenceUtils
    lateinit var unityPreferenceUtils: UnityPreferenceUtils
    lateinit var intentUtils: IntentUtils
    lateinit var typeConverter: ObjectToStringConverter
    lateinit var unityTargetConfig: UnityTargetConfig
    lateinit var unityDomainConfig: UnityDomainConfig
    lateinit var unityFBConfigValuesProvider: UnityFBConfigValuesProvider
}

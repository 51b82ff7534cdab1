package ch.valneza.unity.settings.ui

import androidx.fragment.app.Fragment
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.repository.UnityRepository
import com.alvi.analytics.IAnalyticsSdk

/**
 * Base of the host app's hidden (debug) settings screen: what the SDK hands to it. The host app
 * injects the fields before onCreate.
 */
open class UnityHiddenSettingsFragment : Fragment() {
    lateinit var preferenceUtils: UnityPreferenceUtils
    lateinit var adsManager: UnityAdsManager
    lateinit var unitySettingsNavigator: UnitySettingsNavigator
    lateinit var unityTargetConfig: UnityTargetConfig
    lateinit var unityBrivetroManager: UnityBrivetroManager
    lateinit var unityRepository: UnityRepository
    lateinit var cacheDaoWrapper: CacheDaoWrapper
    lateinit var iAnalyticsSdk: IAnalyticsSdk
}

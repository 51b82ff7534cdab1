package ch.valneza.unity.settings.ui;

import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import com.alvi.analytics.IAnalyticsSdk;

/**
 * Sets the injected fields of a UnityHiddenSettingsFragment, one per method.
 */
public final class UnityHiddenSettingsFragment_MembersInjector {
  private UnityHiddenSettingsFragment_MembersInjector() {
  }

  public static void injectPreferenceUtils(UnityHiddenSettingsFragment instance, UnityPreferenceUtils preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }

  public static void injectAdsManager(UnityHiddenSettingsFragment instance, UnityAdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectUnitySettingsNavigator(UnityHiddenSettingsFragment instance, UnitySettingsNavigator unitySettingsNavigator) {
    instance.unitySettingsNavigator = unitySettingsNavigator;
  }

  public static void injectUnityTargetConfig(UnityHiddenSettingsFragment instance, UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectUnityBrivetroManager(UnityHiddenSettingsFragment instance, UnityBrivetroManager unityBrivetroManager) {
    instance.unityBrivetroManager = unityBrivetroManager;
  }

  public static void injectUnityRepository(UnityHiddenSettingsFragment instance, UnityRepository unityRepository) {
    instance.unityRepository = unityRepository;
  }

  public static void injectCacheDaoWrapper(UnityHiddenSettingsFragment instance, CacheDaoWrapper cacheDaoWrapper) {
    instance.cacheDaoWrapper = cacheDaoWrapper;
  }

  public static void injectIAnalyticsSdk(UnityHiddenSettingsFragment instance, IAnalyticsSdk iAnalyticsSdk) {
    instance.iAnalyticsSdk = iAnalyticsSdk;
  }
}

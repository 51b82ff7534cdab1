/*
 * Assigns each dependency straight into a field of UnityStoryDetailFragment, so those fields
 * cannot be private. Each method writes one field and does nothing else. The order of calls
 * therefore does not matter, and a second call to the same method overwrites the earlier value.
 */
package ch.valneza.unitystory.ui;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

/**
 * Sets the eight injected members of UnityStoryDetailFragment; components call the static methods
 * one by one.
 */
public final class UnityStoryDetailFragment_MembersInjector {
  /**
   * Only the static methods are used; the private constructor keeps the class from being
   * instantiated.
   */
  private UnityStoryDetailFragment_MembersInjector() {
  }

  /**
   * The value is stored as given, with no null check. injectUnityFBConfigValuesProvider takes the
   * same type but writes a separate field, and each of the two fields is filled only by its own
   * method.
   */
  public static void injectRemoteConfigValues(UnityStoryDetailFragment instance,
      UnityFBConfigValuesProvider remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  public static void injectUnityTargetConfig(UnityStoryDetailFragment instance,
      UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectUnityPreferenceUtils(UnityStoryDetailFragment instance,
      UnityPreferenceUtils unityPreferenceUtils) {
    instance.unityPreferenceUtils = unityPreferenceUtils;
  }

  public static void injectTrackingManager(UnityStoryDetailFragment instance,
      UnityTrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectUnityBrivetroManager(UnityStoryDetailFragment instance,
      UnityBrivetroManager unityBrivetroManager) {
    instance.unityBrivetroManager = unityBrivetroManager;
  }

  public static void injectVideoPortalUseCase(UnityStoryDetailFragment instance,
      VideoPortalUseCase videoPortalUseCase) {
    instance.videoPortalUseCase = videoPortalUseCase;
  }

  public static void injectAdStatusController(UnityStoryDetailFragment instance,
      AdStatusController adStatusController) {
    instance.adStatusController = adStatusController;
  }

  public static void injectUnityFBConfigValuesProvider(UnityStoryDetailFragment instance,
      UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
    instance.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
  }
}

/*
 * Static setters that fill a UnitySettingsFragment's lateinit fields, one field per method. Each
 * method only assigns its argument to the field of the same type, so a caller must run all eight
 * on an instance before anything reads those fields. The calls need no order among themselves, and
 * a second call to a setter replaces the value it set before.
 */
package ch.valneza.unity.settings.ui;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.settings.misc.utils.UnitySettingsPreferenceUtils;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.email.IntentUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

/**
 * Sets the injected fields of a UnitySettingsFragment, one per method.
 */
public final class UnitySettingsFragment_MembersInjector {
  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private UnitySettingsFragment_MembersInjector() {
  }

  /**
   * Writes the public backing field of the lateinit property directly, with no null check. A null
   * passed here leaves the field reading as uninitialized, so a later Kotlin read throws.
   */
  public static void injectUnityTrackingManager(UnitySettingsFragment instance, UnityTrackingManager unityTrackingManager) {
    instance.unityTrackingManager = unityTrackingManager;
  }

  public static void injectPreferenceUtils(UnitySettingsFragment instance, UnitySettingsPreferenceUtils preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }

  public static void injectUnityPreferenceUtils(UnitySettingsFragment instance, UnityPreferenceUtils unityPreferenceUtils) {
    instance.unityPreferenceUtils = unityPreferenceUtils;
  }

  public static void injectIntentUtils(UnitySettingsFragment instance, IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  public static void injectTypeConverter(UnitySettingsFragment instance, ObjectToStringConverter typeConverter) {
    instance.typeConverter = typeConverter;
  }

  public static void injectUnityTargetConfig(UnitySettingsFragment instance, UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectUnityDomainConfig(UnitySettingsFragment instance, UnityDomainConfig unityDomainConfig) {
    instance.unityDomainConfig = unityDomainConfig;
  }

  public static void injectUnityFBConfigValuesProvider(UnitySettingsFragment instance, UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
    instance.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
  }
}

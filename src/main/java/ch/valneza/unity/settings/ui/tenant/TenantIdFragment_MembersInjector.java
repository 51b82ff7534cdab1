/*
 * Static setters for TenantIdFragment's three lateinit fields, each assigning its argument
 * directly. All three must run before onViewCreated, which reads viewModel and, on save,
 * navigator.
 */
package ch.valneza.unity.settings.ui.tenant;

import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

/**
 * Sets the injected fields of a TenantIdFragment, one per method.
 */
public final class TenantIdFragment_MembersInjector {
  /**
   * The constructor is private, so only the static methods are used.
   */
  private TenantIdFragment_MembersInjector() {
  }

  public static void injectPreferenceUtils(TenantIdFragment instance, UnityPreferenceUtils preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }

  public static void injectNavigator(TenantIdFragment instance, UnitySettingsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(TenantIdFragment instance, TenantViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

package ch.valneza.unity.disco.base.domain;

import android.app.Activity;

import ch.valneza.unity.disco.base.data.local.PermissionPreferences;

import javax.inject.Provider;

/**
 * Builds a new PermissionManager for the activity on every get().
 */
public final class PermissionManager_Factory implements Provider<PermissionManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public PermissionManager_Factory(Provider<Activity> activityProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  @Override
  public PermissionManager get() {
    return new PermissionManager(activityProvider.get(), permissionPreferencesProvider.get());
  }

  public static PermissionManager_Factory create(Provider<Activity> activityProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider) {
    return new PermissionManager_Factory(activityProvider, permissionPreferencesProvider);
  }
}

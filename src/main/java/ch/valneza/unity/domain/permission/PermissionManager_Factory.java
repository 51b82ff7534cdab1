package ch.valneza.unity.domain.permission;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Builds a new PermissionManager for the activity the provider supplies on every get call.
 */
public final class PermissionManager_Factory implements Provider<PermissionManager> {
  private final Provider<Activity> activityProvider;

  public PermissionManager_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    return new PermissionManager(activityProvider.get());
  }

  public static PermissionManager_Factory create(Provider<Activity> activityProvider) {
    return new PermissionManager_Factory(activityProvider);
  }
}

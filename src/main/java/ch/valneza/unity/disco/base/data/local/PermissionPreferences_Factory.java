package ch.valneza.unity.disco.base.data.local;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new PermissionPreferences from the context on every get().
 */
public final class PermissionPreferences_Factory implements Provider<PermissionPreferences> {
  private final Provider<Context> contextProvider;

  public PermissionPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionPreferences get() {
    return new PermissionPreferences(contextProvider.get());
  }

  public static PermissionPreferences_Factory create(Provider<Context> contextProvider) {
    return new PermissionPreferences_Factory(contextProvider);
  }
}

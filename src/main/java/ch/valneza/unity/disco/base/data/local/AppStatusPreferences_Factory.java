package ch.valneza.unity.disco.base.data.local;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new AppStatusPreferences from the context on every get().
 */
public final class AppStatusPreferences_Factory implements Provider<AppStatusPreferences> {
  private final Provider<Context> contextProvider;

  public AppStatusPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStatusPreferences get() {
    return new AppStatusPreferences(contextProvider.get());
  }

  public static AppStatusPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppStatusPreferences_Factory(contextProvider);
  }
}

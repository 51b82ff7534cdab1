package ch.valneza.unity.disco.base.data.local;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new DiscoPreferences from the context on every get().
 */
public final class DiscoPreferences_Factory implements Provider<DiscoPreferences> {
  private final Provider<Context> contextProvider;

  public DiscoPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoPreferences get() {
    return new DiscoPreferences(contextProvider.get());
  }

  public static DiscoPreferences_Factory create(Provider<Context> contextProvider) {
    return new DiscoPreferences_Factory(contextProvider);
  }
}

/*
 * Supplies LocalConfigMessagesPreferences through the javax.inject Provider interface. It keeps a
 * single Context provider and asks it again on every get(), so each result is a fresh object.
 */
package ch.valneza.unity.firebase.events.data;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new LocalConfigMessagesPreferences from the providers, read in constructor order.
 */
public final class LocalConfigMessagesPreferences_Factory implements Provider<LocalConfigMessagesPreferences> {
  private final Provider<Context> contextProvider;

  public LocalConfigMessagesPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalConfigMessagesPreferences get() {
    // The Context is used only in the constructor call. Whether it is the same one each time is up
    // to the provider.
    return new LocalConfigMessagesPreferences(contextProvider.get());
  }

  public static LocalConfigMessagesPreferences_Factory create(Provider<Context> contextProvider) {
    return new LocalConfigMessagesPreferences_Factory(contextProvider);
  }
}

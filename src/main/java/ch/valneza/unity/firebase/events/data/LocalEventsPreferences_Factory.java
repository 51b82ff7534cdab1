/*
 * Supplies LocalEventsPreferences through the javax.inject Provider interface. It holds the
 * Context and converter providers and asks both again on every get(). Each call builds a separate
 * object over the same stored event counts.
 */
package ch.valneza.unity.firebase.events.data;

import android.content.Context;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

/**
 * Each get() builds a new LocalEventsPreferences from the providers, read in constructor order.
 */
public final class LocalEventsPreferences_Factory implements Provider<LocalEventsPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectToStringConverter> converterProvider;

  public LocalEventsPreferences_Factory(Provider<Context> contextProvider, Provider<ObjectToStringConverter> converterProvider) {
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public LocalEventsPreferences get() {
    // The counts are kept in the named preferences file, not in the object. If app_open was set to
    // 3 through one instance, a new instance still reads 3.
    return new LocalEventsPreferences(contextProvider.get(), converterProvider.get());
  }

  public static LocalEventsPreferences_Factory create(Provider<Context> contextProvider, Provider<ObjectToStringConverter> converterProvider) {
    return new LocalEventsPreferences_Factory(contextProvider, converterProvider);
  }
}

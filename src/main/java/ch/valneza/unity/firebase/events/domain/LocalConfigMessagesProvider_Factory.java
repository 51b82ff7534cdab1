/*
 * Supplies LocalConfigMessagesProvider through the javax.inject Provider interface. It keeps the
 * converter and preferences providers and asks both again on every get(). The result holds no
 * parsed state, so each call yields an equivalent parser.
 */
package ch.valneza.unity.firebase.events.domain;

import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

/**
 * Each get() builds a new LocalConfigMessagesProvider from the providers, read in constructor order.
 */
public final class LocalConfigMessagesProvider_Factory implements Provider<LocalConfigMessagesProvider> {
  /**
   * The converter parses both the whole messages object and each single message. If the object
   * fails to parse, the list is empty; if one message fails, only that entry is skipped.
   */
  private final Provider<ObjectToStringConverter> converterProvider;

  private final Provider<LocalConfigMessagesPreferences> preferencesProvider;

  public LocalConfigMessagesProvider_Factory(Provider<ObjectToStringConverter> converterProvider, Provider<LocalConfigMessagesPreferences> preferencesProvider) {
    this.converterProvider = converterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalConfigMessagesProvider get() {
    // The same JSON string gives the same messages, in the same order, from any instance this
    // returns.
    return new LocalConfigMessagesProvider(converterProvider.get(), preferencesProvider.get());
  }

  public static LocalConfigMessagesProvider_Factory create(Provider<ObjectToStringConverter> converterProvider, Provider<LocalConfigMessagesPreferences> preferencesProvider) {
    return new LocalConfigMessagesProvider_Factory(converterProvider, preferencesProvider);
  }
}

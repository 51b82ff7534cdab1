/*
 * Creates LocationPreferences on demand: the constructor only stores the two providers, and each
 * get() asks both for a value, so the context and converter are resolved at that moment rather
 * than when the factory is built. Separate instances still share one stored postcode, because each
 * opens the same private preferences file named LocationPreferences.
 */
package ch.valneza.unity.location.data;

import android.content.Context;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationPreferences from the providers, read in constructor order.
 */
public final class LocationPreferences_Factory implements Provider<LocationPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectToStringConverter> converterProvider;

  public LocationPreferences_Factory(Provider<Context> contextProvider, Provider<ObjectToStringConverter> converterProvider) {
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public LocationPreferences get() {
    return new LocationPreferences(contextProvider.get(), converterProvider.get());
  }

  public static LocationPreferences_Factory create(Provider<Context> contextProvider, Provider<ObjectToStringConverter> converterProvider) {
    return new LocationPreferences_Factory(contextProvider, converterProvider);
  }
}

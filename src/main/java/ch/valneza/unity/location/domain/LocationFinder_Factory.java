/*
 * Creates LocationFinder on demand from six providers. The constructor and create only keep the
 * providers, and nothing is resolved until get(). Each get() calls every provider once, so a
 * provider that builds new objects yields fresh dependencies for every finder. Each finder makes
 * its own Geocoder, yet finders share the stored postcode, since every LocationPreferences opens
 * the same preferences file.
 */
package ch.valneza.unity.location.domain;

import android.content.Context;
import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.location.data.LocationPreferences;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unitysdk.misc.executors.AppExecutors;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationFinder from the providers, read in constructor order.
 */
public final class LocationFinder_Factory implements Provider<LocationFinder> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  private final Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider;

  /**
   * Stores the providers without calling them, so building the factory cannot fail on a dependency
   * that is not yet available.
   */
  public LocationFinder_Factory(Provider<Context> contextProvider, Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<AppExecutors> appExecutorsProvider, Provider<LocationPreferences> locationPreferencesProvider, Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.locationPermissionResponseTrackerProvider = locationPermissionResponseTrackerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.localConfigMessagesPreferencesProvider = localConfigMessagesPreferencesProvider;
  }

  @Override
  public LocationFinder get() {
    // Arguments follow the LocationFinder constructor's order: context, permission response
    // tracker, permission manager, executors, preferences, config message preferences. A provider
    // that throws aborts the whole get(), and the providers after it are not called.
    return new LocationFinder(contextProvider.get(), locationPermissionResponseTrackerProvider.get(), permissionManagerProvider.get(), appExecutorsProvider.get(), locationPreferencesProvider.get(), localConfigMessagesPreferencesProvider.get());
  }

  /**
   * Static entry point with the same arguments as the constructor; it returns a new factory on
   * each call.
   */
  public static LocationFinder_Factory create(Provider<Context> contextProvider, Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<AppExecutors> appExecutorsProvider, Provider<LocationPreferences> locationPreferencesProvider, Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider) {
    return new LocationFinder_Factory(contextProvider, locationPermissionResponseTrackerProvider, permissionManagerProvider, appExecutorsProvider, locationPreferencesProvider, localConfigMessagesPreferencesProvider);
  }
}

/*
 * Creates a LocationPermissionResponseTracker from a permission manager and a tracking manager on
 * every get(), resolving both providers at that moment. Handing out a new tracker each time loses
 * nothing, because the last seen permission state lives in the tracker's companion object: a
 * tracker made for the prompt compares against the state any earlier tracker recorded.
 */
package ch.valneza.unity.location.domain.location;

import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationPermissionResponseTracker from the providers, read in constructor order.
 */
public final class LocationPermissionResponseTracker_Factory implements Provider<LocationPermissionResponseTracker> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UnityTrackingManager> trackingManagerProvider;

  public LocationPermissionResponseTracker_Factory(Provider<PermissionManager> permissionManagerProvider, Provider<UnityTrackingManager> trackingManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public LocationPermissionResponseTracker get() {
    return new LocationPermissionResponseTracker(permissionManagerProvider.get(), trackingManagerProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory on each call.
   */
  public static LocationPermissionResponseTracker_Factory create(Provider<PermissionManager> permissionManagerProvider, Provider<UnityTrackingManager> trackingManagerProvider) {
    return new LocationPermissionResponseTracker_Factory(permissionManagerProvider, trackingManagerProvider);
  }
}

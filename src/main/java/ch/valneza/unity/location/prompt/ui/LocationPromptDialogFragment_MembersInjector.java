/*
 * Assigns the four dependencies of a LocationPromptDialogFragment, each to its public lateinit
 * field. Every method must run before the fragment reads that field, or Kotlin throws
 * UninitializedPropertyAccessException. The fragment asks its BaseActivity to inject it in
 * onCreate, ahead of onCreateView and the permission callback, which use these fields.
 */
package ch.valneza.unity.location.prompt.ui;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.location.domain.LocationFinder;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unity.location.prompt.domain.LocationPromptContentProvider;

/**
 * Sets the injected fields of a LocationPromptDialogFragment, one per method.
 */
public final class LocationPromptDialogFragment_MembersInjector {
  /**
   * Private, so the class is only a holder of static methods.
   */
  private LocationPromptDialogFragment_MembersInjector() {
  }

  public static void injectPromptContentProvider(LocationPromptDialogFragment instance,
      LocationPromptContentProvider promptContentProvider) {
    instance.promptContentProvider = promptContentProvider;
  }

  public static void injectFirebaseStatisticsManager(LocationPromptDialogFragment instance,
      UnityTrackingManager firebaseStatisticsManager) {
    instance.firebaseStatisticsManager = firebaseStatisticsManager;
  }

  public static void injectLocationFinder(LocationPromptDialogFragment instance,
      LocationFinder locationFinder) {
    instance.locationFinder = locationFinder;
  }

  public static void injectLocationPermissionResponseTracker(LocationPromptDialogFragment instance,
      LocationPermissionResponseTracker locationPermissionResponseTracker) {
    instance.locationPermissionResponseTracker = locationPermissionResponseTracker;
  }
}

package ch.valneza.unity.appreview.ui;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.ui.base.domain.email.IntentUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

/**
 * Sets the injected fields of an AppReviewPromptDialogFragment, one per method.
 */
public final class AppReviewPromptDialogFragment_MembersInjector {
  private AppReviewPromptDialogFragment_MembersInjector() {
  }

  public static void injectUnityFBConfigValuesProvider(AppReviewPromptDialogFragment instance, UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
    instance.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
  }

  public static void injectIntentUtils(AppReviewPromptDialogFragment instance, IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  public static void injectFirebaseStatisticsManager(AppReviewPromptDialogFragment instance, UnityTrackingManager firebaseStatisticsManager) {
    instance.firebaseStatisticsManager = firebaseStatisticsManager;
  }
}

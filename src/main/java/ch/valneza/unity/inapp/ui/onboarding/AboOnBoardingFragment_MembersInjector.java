/*
 * Writes each dependency straight into a field of an AboOnBoardingFragment, so the fragment's
 * fields need at least package visibility and are filled only when someone calls these methods.
 * Nothing checks the value: a null argument is stored as it is.
 */
package ch.valneza.unity.inapp.ui.onboarding;

import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager;

/**
 * Sets the injected fields of an AboOnBoardingFragment, one per method.
 */
public final class AboOnBoardingFragment_MembersInjector {
  /**
   * Private, so the class only holds static methods and is never instantiated.
   */
  private AboOnBoardingFragment_MembersInjector() {
  }

  public static void injectAboProductsManager(AboOnBoardingFragment instance, AboProductsManager aboProductsManager) {
    instance.aboProductsManager = aboProductsManager;
  }

  public static void injectInAppManager(AboOnBoardingFragment instance, InAppManager inAppManager) {
    instance.inAppManager = inAppManager;
  }

  public static void injectInAppPurchaseResultManager(AboOnBoardingFragment instance, InAppPurchaseResultManager inAppPurchaseResultManager) {
    instance.inAppPurchaseResultManager = inAppPurchaseResultManager;
  }

  public static void injectAboOnBoardingViewModel(AboOnBoardingFragment instance, AboOnBoardingViewModel aboOnBoardingViewModel) {
    instance.aboOnBoardingViewModel = aboOnBoardingViewModel;
  }
}

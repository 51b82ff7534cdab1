/*
 * Assigns LoginFragment's nine lateinit fields from values passed in, with one static method per
 * field and no other work. A field whose method is never called stays uninitialized, and reading
 * it throws UninitializedPropertyAccessException.
 */
package ch.valneza.unity.paywall.ui;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.PaywallApproachController;

/**
 * Sets the injected fields of a LoginFragment, one per method.
 */
public final class LoginFragment_MembersInjector {
  /**
   * The private constructor means the class is only a holder for static methods.
   */
  private LoginFragment_MembersInjector() {
  }

  /**
   * This must run before onCreateView, which reads this provider to choose the page URL to load.
   */
  public static void injectFirebaseConfigValuesProvider(LoginFragment instance, FirebaseConfigValuesProvider firebaseConfigValuesProvider) {
    instance.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
  }

  /**
   * The login coroutine calls this controller to validate the session that the page set.
   */
  public static void injectPaywallApproachController(LoginFragment instance, PaywallApproachController paywallApproachController) {
    instance.paywallApproachController = paywallApproachController;
  }

  /**
   * onPageFinished uses this to read the paywall session id from the loaded page's cookies.
   */
  public static void injectCookiesUtils(LoginFragment instance, CookiesUtils cookiesUtils) {
    instance.cookiesUtils = cookiesUtils;
  }

  /**
   * This receives the session id before validation, and the user profile once validation succeeds.
   */
  public static void injectPaywallUtils(LoginFragment instance, PaywallUtils paywallUtils) {
    instance.paywallUtils = paywallUtils;
  }

  public static void injectTargetConfig(LoginFragment instance, TargetConfig targetConfig) {
    instance.targetConfig = targetConfig;
  }

  public static void injectPaywallConfig(LoginFragment instance, PaywallConfig paywallConfig) {
    instance.paywallConfig = paywallConfig;
  }

  public static void injectListener(LoginFragment instance, LoginFragmentListener listener) {
    instance.listener = listener;
  }

  public static void injectPaywallCredentialsProvider(LoginFragment instance, PaywallCredentialsProvider paywallCredentialsProvider) {
    instance.paywallCredentialsProvider = paywallCredentialsProvider;
  }

  public static void injectDiscoTrackingManager(LoginFragment instance, DiscoTrackingManager discoTrackingManager) {
    instance.discoTrackingManager = discoTrackingManager;
  }
}

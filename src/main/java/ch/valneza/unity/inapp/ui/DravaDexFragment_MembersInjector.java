/*
 * Writes injected values into a DravaDexFragment's public lateinit fields, one static method per
 * field; nothing is created here, and the caller decides which methods to call and when. Because
 * onCreateView reads aboActiveContainer and aboItemsController, at least those two must be
 * injected before the view is created, or Kotlin throws on first access.
 */
package ch.valneza.unity.inapp.ui;

import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.AboItemsController;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager;
import ch.valneza.unity.inapp.ui.abo.containers.AboActiveContainer;

/**
 * Sets the injected fields of a DravaDexFragment, one per method.
 */
public final class DravaDexFragment_MembersInjector {
  /**
   * Private and empty: the class only holds static methods and is never instantiated.
   */
  private DravaDexFragment_MembersInjector() {
  }

  /**
   * Kotlin exposes a lateinit property's backing field with its setter's visibility, so the field
   * is assigned directly; the same holds for every method below.
   */
  public static void injectAboProductsManager(DravaDexFragment instance, AboProductsManager aboProductsManager) {
    instance.aboProductsManager = aboProductsManager;
  }

  public static void injectInAppPurchaseResultManager(DravaDexFragment instance, InAppPurchaseResultManager inAppPurchaseResultManager) {
    instance.inAppPurchaseResultManager = inAppPurchaseResultManager;
  }

  public static void injectAboItemsController(DravaDexFragment instance, AboItemsController aboItemsController) {
    // One of the two fields read in onCreateView, where it is bound to the shop's vertical layout.
    instance.aboItemsController = aboItemsController;
  }

  public static void injectBaseStatisticsManager(DravaDexFragment instance, BaseStatisticsManager baseStatisticsManager) {
    instance.baseStatisticsManager = baseStatisticsManager;
  }

  public static void injectUserStatusProvider(DravaDexFragment instance, UserStatusProvider userStatusProvider) {
    instance.userStatusProvider = userStatusProvider;
  }

  public static void injectPaywallStateListenersUpdater(DravaDexFragment instance, PaywallStateListenersUpdater paywallStateListenersUpdater) {
    instance.paywallStateListenersUpdater = paywallStateListenersUpdater;
  }

  public static void injectInAppManager(DravaDexFragment instance, InAppManager inAppManager) {
    instance.inAppManager = inAppManager;
  }

  public static void injectAboFragmentListener(DravaDexFragment instance, InAppFragmentListener aboFragmentListener) {
    instance.aboFragmentListener = aboFragmentListener;
  }

  public static void injectAboActiveContainer(DravaDexFragment instance, AboActiveContainer aboActiveContainer) {
    // The other field read in onCreateView, which binds it to the inflated active-subscription
    // layout.
    instance.aboActiveContainer = aboActiveContainer;
  }

  public static void injectMonthlyPassChecker(DravaDexFragment instance, MonthlyPassChecker monthlyPassChecker) {
    instance.monthlyPassChecker = monthlyPassChecker;
  }
}

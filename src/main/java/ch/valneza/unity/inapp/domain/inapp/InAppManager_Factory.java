/*
 * Supplies InAppManager instances: create() keeps six Providers and get() resolves them at call
 * time, in the constructor's order from the activity to the licence provider. Building an
 * InAppManager does real work, because its init block calls queryPurchases(), so each get() starts
 * two Google Play queries through a new BillingClient tied to the activity from activityProvider.
 */
package ch.valneza.unity.inapp.domain.inapp;

import android.app.Activity;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.IABLicenceProvider;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import javax.inject.Provider;

/**
 * Builds a new InAppManager on every get(); the component keeps one where it must be shared.
 */
public final class InAppManager_Factory implements Provider<InAppManager> {
  private final Provider<Activity> activityProvider;
  private final Provider<DailyPassChecker> dailyPassCheckerProvider;
  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;
  private final Provider<AdFreePassChecker> adFreePassCheckerProvider;
  private final Provider<AboProductsManager> aboProductsManagerProvider;
  private final Provider<IABLicenceProvider> iabLicenceProviderProvider;

  /**
   * Private; create() is the only entry point.
   */
  private InAppManager_Factory(Provider<Activity> activityProvider, Provider<DailyPassChecker> dailyPassCheckerProvider, Provider<MonthlyPassChecker> monthlyPassCheckerProvider, Provider<AdFreePassChecker> adFreePassCheckerProvider, Provider<AboProductsManager> aboProductsManagerProvider, Provider<IABLicenceProvider> iabLicenceProviderProvider) {
    this.activityProvider = activityProvider;
    this.dailyPassCheckerProvider = dailyPassCheckerProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.adFreePassCheckerProvider = adFreePassCheckerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.iabLicenceProviderProvider = iabLicenceProviderProvider;
  }

  @Override
  public InAppManager get() {
    // Each call yields a separate manager with its own listener lists and BillingClient; listeners
    // added to one are never run by another, so callers that must hear the same purchase updates
    // need the same instance. The checkers handed in are the ones this manager stores verified
    // purchases into.
    return new InAppManager(activityProvider.get(), dailyPassCheckerProvider.get(), monthlyPassCheckerProvider.get(), adFreePassCheckerProvider.get(), aboProductsManagerProvider.get(), iabLicenceProviderProvider.get());
  }

  public static InAppManager_Factory create(Provider<Activity> activityProvider, Provider<DailyPassChecker> dailyPassCheckerProvider, Provider<MonthlyPassChecker> monthlyPassCheckerProvider, Provider<AdFreePassChecker> adFreePassCheckerProvider, Provider<AboProductsManager> aboProductsManagerProvider, Provider<IABLicenceProvider> iabLicenceProviderProvider) {
    return new InAppManager_Factory(activityProvider, dailyPassCheckerProvider, monthlyPassCheckerProvider, adFreePassCheckerProvider, aboProductsManagerProvider, iabLicenceProviderProvider);
  }
}

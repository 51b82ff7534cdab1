/*
 * Supplies InAppPurchaseResultManager instances: the four Providers are held as given and only
 * asked for their values inside get(), in the order activity, statistics manager, products
 * manager, string provider that the manager's constructor takes.
 */
package ch.valneza.unity.inapp.domain.inapp;

import android.app.Activity;
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.inapp.domain.AboProductsManager;

import javax.inject.Provider;

/**
 * Builds a new InAppPurchaseResultManager from the activity, the statistics manager, the products and the strings on every get().
 */
public final class InAppPurchaseResultManager_Factory implements Provider<InAppPurchaseResultManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<BaseStatisticsManager> baseStatisticsManagerProvider;

  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<StringProvider> stringsProviderProvider;

  /**
   * Unlike in the other factories, this constructor is public, so the factory can be built
   * directly or through create(); both only keep the four providers without calling them.
   */
  public InAppPurchaseResultManager_Factory(Provider<Activity> activityProvider,
      Provider<BaseStatisticsManager> baseStatisticsManagerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<StringProvider> stringsProviderProvider) {
    this.activityProvider = activityProvider;
    this.baseStatisticsManagerProvider = baseStatisticsManagerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.stringsProviderProvider = stringsProviderProvider;
  }

  @Override
  public InAppPurchaseResultManager get() {
    // Every call asks all four providers afresh and returns a new manager, so two managers share
    // an activity or statistics manager only if those providers return the same object.
    return new InAppPurchaseResultManager(activityProvider.get(), baseStatisticsManagerProvider.get(), aboProductsManagerProvider.get(), stringsProviderProvider.get());
  }

  public static InAppPurchaseResultManager_Factory create(Provider<Activity> activityProvider,
      Provider<BaseStatisticsManager> baseStatisticsManagerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<StringProvider> stringsProviderProvider) {
    return new InAppPurchaseResultManager_Factory(activityProvider, baseStatisticsManagerProvider, aboProductsManagerProvider, stringsProviderProvider);
  }
}

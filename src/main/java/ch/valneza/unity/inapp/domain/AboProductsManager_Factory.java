/*
 * Supplies AboProductsManager objects. It keeps providers for the products data provider, the JSON
 * converter and the monthly pass checker, and each get() reads the three once, in that order, for
 * the AboProductsManager constructor.
 */
package ch.valneza.unity.inapp.domain;

import ch.valneza.unity.inapp.data.AboProductsDataProvider;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import javax.inject.Provider;

/**
 * Builds a new AboProductsManager on every get(); the component keeps one where it must be shared.
 */
public final class AboProductsManager_Factory implements Provider<AboProductsManager> {
  private final Provider<AboProductsDataProvider> aboProductsDataProviderProvider;
  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;
  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  /**
   * Private, so instances come only from create(). No provider is called while storing.
   */
  private AboProductsManager_Factory(Provider<AboProductsDataProvider> aboProductsDataProviderProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<MonthlyPassChecker> monthlyPassCheckerProvider) {
    this.aboProductsDataProviderProvider = aboProductsDataProviderProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
  }

  @Override
  public AboProductsManager get() {
    // The built manager holds no product list of its own and reparses the config JSON through
    // these inputs on each access. So a manager built before the config loads still sees products
    // loaded later.
    return new AboProductsManager(aboProductsDataProviderProvider.get(), objectToStringConverterProvider.get(), monthlyPassCheckerProvider.get());
  }

  public static AboProductsManager_Factory create(Provider<AboProductsDataProvider> aboProductsDataProviderProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<MonthlyPassChecker> monthlyPassCheckerProvider) {
    return new AboProductsManager_Factory(aboProductsDataProviderProvider, objectToStringConverterProvider, monthlyPassCheckerProvider);
  }
}

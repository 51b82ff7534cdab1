/*
 * Builds AboActiveContainer objects from eleven injected Provider instances, one for each
 * constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get runs. get then asks each provider for a value and hands all eleven to
 * newInstance. newInstance is the one place that calls the AboActiveContainer constructor. A
 * change to that constructor's parameters therefore needs matching changes to the fields, the
 * constructor here, create, get and newInstance.
 */
package ch.valneza.unity.inapp.ui.abo.containers;

import android.app.Activity;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.app.CartBlancheLinksHandler;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider;
import ch.valneza.unity.ui.base.navigation.AppNavigator;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

public final class AboActiveContainer_Factory implements Provider<AboActiveContainer> {
  /**
   * Every field keeps a Provider rather than a resolved value, so each get call asks all eleven
   * again. Whether the same instance comes back each time depends on how each provider is bound.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<UserStatusProvider> userStatusControllerProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

  private final Provider<CartBlancheLinksHandler> cartBlancheLinksHandlerProvider;

  private final Provider<UserProfileTargetConfig> userProfileTargetConfigProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<UserAccountConfigProvider> userAccountConfigProvider;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created while the
   * factory itself is built.
   */
  public AboActiveContainer_Factory(Provider<StringProvider> stringProvider,
      Provider<Activity> activityProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<UserStatusProvider> userStatusControllerProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
      Provider<CartBlancheLinksHandler> cartBlancheLinksHandlerProvider,
      Provider<UserProfileTargetConfig> userProfileTargetConfigProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<UserAccountConfigProvider> userAccountConfigProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.stringProvider = stringProvider;
    this.activityProvider = activityProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.userStatusControllerProvider = userStatusControllerProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    this.cartBlancheLinksHandlerProvider = cartBlancheLinksHandlerProvider;
    this.userProfileTargetConfigProvider = userProfileTargetConfigProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.userAccountConfigProvider = userAccountConfigProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AboActiveContainer get() {
    // Java evaluates arguments left to right, so the providers are called in field order, from
    // stringProvider to navigatorProvider. If one throws, the rest are not called and no container
    // is built.
    return newInstance(stringProvider.get(), activityProvider.get(), aboProductsManagerProvider.get(), userStatusControllerProvider.get(), unityDomainConfigProvider.get(), endpointConfigUtilsProvider.get(), cartBlancheLinksHandlerProvider.get(), userProfileTargetConfigProvider.get(), paywallSystemManagerProvider.get(), userAccountConfigProvider.get(), navigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor that passes every provider through positionally in the
   * same order.
   */
  public static AboActiveContainer_Factory create(Provider<StringProvider> stringProvider,
      Provider<Activity> activityProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<UserStatusProvider> userStatusControllerProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
      Provider<CartBlancheLinksHandler> cartBlancheLinksHandlerProvider,
      Provider<UserProfileTargetConfig> userProfileTargetConfigProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<UserAccountConfigProvider> userAccountConfigProvider,
      Provider<AppNavigator> navigatorProvider) {
    return new AboActiveContainer_Factory(stringProvider, activityProvider, aboProductsManagerProvider, userStatusControllerProvider, unityDomainConfigProvider, endpointConfigUtilsProvider, cartBlancheLinksHandlerProvider, userProfileTargetConfigProvider, paywallSystemManagerProvider, userAccountConfigProvider, navigatorProvider);
  }

  /**
   * Builds the container from values that are already resolved, without any provider; get routes
   * through here. No null checks are done on the way to the constructor.
   */
  public static AboActiveContainer newInstance(StringProvider stringProvider, Activity activity,
      AboProductsManager aboProductsManager, UserStatusProvider userStatusController,
      UnityDomainConfig unityDomainConfig, EndpointConfigUtils endpointConfigUtils,
      CartBlancheLinksHandler cartBlancheLinksHandler,
      UserProfileTargetConfig userProfileTargetConfig, PaywallSystemManager paywallSystemManager,
      UserAccountConfigProvider userAccountConfigProvider, AppNavigator navigator) {
    return new AboActiveContainer(stringProvider, activity, aboProductsManager, userStatusController, unityDomainConfig, endpointConfigUtils, cartBlancheLinksHandler, userProfileTargetConfig, paywallSystemManager, userAccountConfigProvider, navigator);
  }
}

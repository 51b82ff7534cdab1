/*
 * Creates UserProfileTargetConfig from six providers, resolving all of them on each get() in the
 * order of the config's constructor. A fresh config per call loses no state, because the config
 * keeps only the remote-config values provider. It reads every link from that provider when a
 * getter is called, so any instance reflects the current remote config.
 */
package ch.valneza.unity.paywall.config;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import javax.inject.Provider;

/**
 * Builds a new UserProfileTargetConfig on every get(); the component keeps one where it must be shared.
 */
public final class UserProfileTargetConfig_Factory implements Provider<UserProfileTargetConfig> {
  /**
   * Each field holds an unresolved provider; none is called before get().
   */
  private final Provider<PaywallUtils> paywallUtilsProvider;
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProviderProvider;
  private final Provider<TargetConfig> targetConfigProvider;
  private final Provider<OIDCLoginController> oidcLoginControllerProvider;
  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;
  private final Provider<UserAccountConfigProvider> userAccountConfigProviderProvider;

  /**
   * Private, so callers go through create, which takes the same six providers in the same order.
   */
  private UserProfileTargetConfig_Factory(Provider<PaywallUtils> paywallUtilsProvider, Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProviderProvider, Provider<TargetConfig> targetConfigProvider, Provider<OIDCLoginController> oidcLoginControllerProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider, Provider<UserAccountConfigProvider> userAccountConfigProviderProvider) {
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.firebaseConfigValuesProviderProvider = firebaseConfigValuesProviderProvider;
    this.targetConfigProvider = targetConfigProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.userAccountConfigProviderProvider = userAccountConfigProviderProvider;
  }

  @Override
  public UserProfileTargetConfig get() {
    // A provider that throws aborts the call, and the providers after it in the argument list are
    // not asked.
    return new UserProfileTargetConfig(paywallUtilsProvider.get(), firebaseConfigValuesProviderProvider.get(), targetConfigProvider.get(), oidcLoginControllerProvider.get(), paywallSystemManagerProvider.get(), userAccountConfigProviderProvider.get());
  }

  /**
   * Static entry point; each call wraps the given providers in a new factory without checking them
   * for null.
   */
  public static UserProfileTargetConfig_Factory create(Provider<PaywallUtils> paywallUtilsProvider, Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProviderProvider, Provider<TargetConfig> targetConfigProvider, Provider<OIDCLoginController> oidcLoginControllerProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider, Provider<UserAccountConfigProvider> userAccountConfigProviderProvider) {
    return new UserProfileTargetConfig_Factory(paywallUtilsProvider, firebaseConfigValuesProviderProvider, targetConfigProvider, oidcLoginControllerProvider, paywallSystemManagerProvider, userAccountConfigProviderProvider);
  }
}

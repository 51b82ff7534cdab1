/*
 * Supplies PaywallSystemManager instances to javax.inject consumers. create() stores a Provider
 * for each of the manager's five constructor arguments, and get() resolves all five in parameter
 * order and builds a manager from them. The manager has no mutable fields; its answers come from
 * the remote config, preference and OIDC parameter objects it is handed.
 */
package ch.valneza.unity.paywall.domain;

import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider;
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import javax.inject.Provider;

/**
 * Builds a new PaywallSystemManager on every get(); the component keeps one where it must be shared.
 */
public final class PaywallSystemManager_Factory implements Provider<PaywallSystemManager> {
  /**
   * Held unresolved until get(); each get() asks every provider again, so a new manager uses
   * whatever they return at that moment.
   */
  private final Provider<PaywallUtils> paywallUtilsProvider;
  private final Provider<PianoRemoteConfigParametersProvider> remoteConfigParametersProviderProvider;
  private final Provider<PaywallCredentialsProvider> paywallCredentialsProviderProvider;
  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;
  private final Provider<OIDCParametersProvider> oidcParametersProviderProvider;

  /**
   * Private; create() is the only way in.
   */
  private PaywallSystemManager_Factory(Provider<PaywallUtils> paywallUtilsProvider, Provider<PianoRemoteConfigParametersProvider> remoteConfigParametersProviderProvider, Provider<PaywallCredentialsProvider> paywallCredentialsProviderProvider, Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider, Provider<OIDCParametersProvider> oidcParametersProviderProvider) {
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.remoteConfigParametersProviderProvider = remoteConfigParametersProviderProvider;
    this.paywallCredentialsProviderProvider = paywallCredentialsProviderProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.oidcParametersProviderProvider = oidcParametersProviderProvider;
  }

  @Override
  public PaywallSystemManager get() {
    // All five types differ, so passing them in the wrong order fails to compile rather than
    // swapping values.
    return new PaywallSystemManager(paywallUtilsProvider.get(), remoteConfigParametersProviderProvider.get(), paywallCredentialsProviderProvider.get(), unityPreferenceUtilsProvider.get(), oidcParametersProviderProvider.get());
  }

  /**
   * Takes the providers in the manager's constructor order.
   */
  public static PaywallSystemManager_Factory create(Provider<PaywallUtils> paywallUtilsProvider, Provider<PianoRemoteConfigParametersProvider> remoteConfigParametersProviderProvider, Provider<PaywallCredentialsProvider> paywallCredentialsProviderProvider, Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider, Provider<OIDCParametersProvider> oidcParametersProviderProvider) {
    return new PaywallSystemManager_Factory(paywallUtilsProvider, remoteConfigParametersProviderProvider, paywallCredentialsProviderProvider, unityPreferenceUtilsProvider, oidcParametersProviderProvider);
  }
}

/*
 * Supplies PianoPaywallUtils instances to javax.inject consumers. create() stores a Provider for
 * each of the four constructor arguments; get() resolves them in parameter order and builds the
 * utils. PianoPaywallUtils reads all its sources on each call and keeps nothing, so a new instance
 * per get() yields the same parameters a shared one would.
 */
package ch.valneza.unity.paywall.misc.utils;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.piano.PianoUserStatusProvider;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import javax.inject.Provider;

/**
 * Builds a new PianoPaywallUtils on every get(); the component keeps one where it must be shared.
 */
public final class PianoPaywallUtils_Factory implements Provider<PianoPaywallUtils> {
  /**
   * Unresolved until get(); each get() asks all four again.
   */
  private final Provider<PaywallUtils> paywallUtilsProvider;
  private final Provider<PianoUserStatusProvider> pianoUserStatusProviderProvider;
  private final Provider<OIDCLoginController> oidcLoginControllerProvider;
  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  /**
   * Private; create() is the only way in.
   */
  private PianoPaywallUtils_Factory(Provider<PaywallUtils> paywallUtilsProvider, Provider<PianoUserStatusProvider> pianoUserStatusProviderProvider, Provider<OIDCLoginController> oidcLoginControllerProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.pianoUserStatusProviderProvider = pianoUserStatusProviderProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
  }

  @Override
  public PianoPaywallUtils get() {
    // The PaywallSystemManager passed here is the one whose isOIDCLogin decides whether the C1
    // session goes into the parameters.
    return new PianoPaywallUtils(paywallUtilsProvider.get(), pianoUserStatusProviderProvider.get(), oidcLoginControllerProvider.get(), paywallSystemManagerProvider.get());
  }

  /**
   * Same four providers, in constructor order.
   */
  public static PianoPaywallUtils_Factory create(Provider<PaywallUtils> paywallUtilsProvider, Provider<PianoUserStatusProvider> pianoUserStatusProviderProvider, Provider<OIDCLoginController> oidcLoginControllerProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    return new PianoPaywallUtils_Factory(paywallUtilsProvider, pianoUserStatusProviderProvider, oidcLoginControllerProvider, paywallSystemManagerProvider);
  }
}

package ch.valneza.unity.disco.base.domain.paywall;

import javax.inject.Provider;

/**
 * Builds a new PaywallStateListenersUpdater on every get(); the component keeps one.
 */
public final class PaywallStateListenersUpdater_Factory implements Provider<PaywallStateListenersUpdater> {
  @Override
  public PaywallStateListenersUpdater get() {
    return new PaywallStateListenersUpdater();
  }

  public static PaywallStateListenersUpdater_Factory create() {
    return new PaywallStateListenersUpdater_Factory();
  }
}

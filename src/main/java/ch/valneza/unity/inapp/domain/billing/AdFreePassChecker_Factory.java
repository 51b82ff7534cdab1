package ch.valneza.unity.inapp.domain.billing;

import android.content.Context;
import javax.inject.Provider;

/**
 * Builds a new AdFreePassChecker on every get(); the component keeps one where it must be shared.
 */
public final class AdFreePassChecker_Factory implements Provider<AdFreePassChecker> {
  private final Provider<Context> contextProvider;

  private AdFreePassChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdFreePassChecker get() {
    return new AdFreePassChecker(contextProvider.get());
  }

  public static AdFreePassChecker_Factory create(Provider<Context> contextProvider) {
    return new AdFreePassChecker_Factory(contextProvider);
  }
}

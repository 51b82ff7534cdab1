package ch.valneza.unity.inapp.domain.billing;

import android.content.Context;
import javax.inject.Provider;

/**
 * Builds a new DailyPassChecker on every get(); the component keeps one where it must be shared.
 */
public final class DailyPassChecker_Factory implements Provider<DailyPassChecker> {
  private final Provider<Context> contextProvider;

  private DailyPassChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DailyPassChecker get() {
    return new DailyPassChecker(contextProvider.get());
  }

  public static DailyPassChecker_Factory create(Provider<Context> contextProvider) {
    return new DailyPassChecker_Factory(contextProvider);
  }
}

package ch.valneza.unity.inapp.domain.billing;

import javax.inject.Provider;

/**
 * Builds a new MonthlyPassChecker on every get(); the component keeps one where it must be shared.
 */
public final class MonthlyPassChecker_Factory implements Provider<MonthlyPassChecker> {
  private MonthlyPassChecker_Factory() {
  }

  @Override
  public MonthlyPassChecker get() {
    return new MonthlyPassChecker();
  }

  public static MonthlyPassChecker_Factory create() {
    return new MonthlyPassChecker_Factory();
  }
}

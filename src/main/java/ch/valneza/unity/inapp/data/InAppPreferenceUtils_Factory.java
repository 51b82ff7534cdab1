package ch.valneza.unity.inapp.data;

import android.app.Application;
import javax.inject.Provider;

/**
 * Builds a new InAppPreferenceUtils on every get(); the component keeps one where it must be shared.
 */
public final class InAppPreferenceUtils_Factory implements Provider<InAppPreferenceUtils> {
  private final Provider<Application> applicationProvider;

  private InAppPreferenceUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InAppPreferenceUtils get() {
    return new InAppPreferenceUtils(applicationProvider.get());
  }

  public static InAppPreferenceUtils_Factory create(Provider<Application> applicationProvider) {
    return new InAppPreferenceUtils_Factory(applicationProvider);
  }
}

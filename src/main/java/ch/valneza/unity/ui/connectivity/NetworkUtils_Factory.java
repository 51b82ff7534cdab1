/*
 * Fits NetworkUtils into javax.inject wiring. create wraps a provider of the Application, and get
 * asks that provider for the application only when an instance is built, never earlier.
 */
package ch.valneza.unity.ui.connectivity;

import android.app.Application;

import javax.inject.Provider;

/**
 * Builds a new NetworkUtils over the application on every get().
 */
public final class NetworkUtils_Factory implements Provider<NetworkUtils> {
  private final Provider<Application> applicationProvider;

  public NetworkUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkUtils get() {
    return new NetworkUtils(applicationProvider.get());
  }

  public static NetworkUtils_Factory create(Provider<Application> applicationProvider) {
    return new NetworkUtils_Factory(applicationProvider);
  }
}

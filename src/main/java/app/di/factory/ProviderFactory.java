/*
 * Returns the AppStatusProviderImpl from its provider as is. The activity module is stored but not
 * used to build the result.
 */
package app.di.factory;

import app.status.AppStatusProviderImpl;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
  public final ActivityModule module;

  public final Provider<AppStatusProviderImpl> providerProvider;

  public ProviderFactory(ActivityModule module, Provider<AppStatusProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Object get() {
    return providerProvider.get();
  }
}

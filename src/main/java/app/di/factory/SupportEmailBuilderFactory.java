/*
 * Returns the SupportEmailBuilder from its provider as is. The SupportEmailModule is kept but not
 * used to build the result.
 */
package app.di.factory;

import app.di.factories.SupportEmailBuilder;

import javax.inject.Provider;

public final class SupportEmailBuilderFactory implements Provider {
  public final SupportEmailModule module;

  public final Provider<SupportEmailBuilder> supportEmailBuilderProvider;

  public SupportEmailBuilderFactory(SupportEmailModule module,
      Provider<SupportEmailBuilder> unitySupportEmailBuilderProvider) {
    this.module = module;
    this.supportEmailBuilderProvider = unitySupportEmailBuilderProvider;
  }

  @Override
  public Object get() {
    return supportEmailBuilderProvider.get();
  }
}

/*
 * Adapts the provided TargetConfig by wrapping it in a new TargetConfigAdapter on each call, so
 * callers receive the adapter type rather than the config itself.
 */
package app.di.factory;

import app.client.main.config.TargetConfigAdapter;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;

import javax.inject.Provider;

public final class TargetConfigFactory implements Provider {
  public final ActivityModule module;

  public final Provider<TargetConfig> targetConfigProvider;

  public TargetConfigFactory(ActivityModule module, Provider<TargetConfig> targetConfigProvider) {
    this.module = module;
    this.targetConfigProvider = targetConfigProvider;
  }

  @Override
  public Object get() {
    return new TargetConfigAdapter(targetConfigProvider.get());
  }
}

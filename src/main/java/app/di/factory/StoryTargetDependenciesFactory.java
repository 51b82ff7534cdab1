/*
 * Wraps the story target implementation from its provider in a new StoryTargetSpecificDependencies
 * on each call. Two calls therefore give two wrapper objects.
 */
package app.di.factory;

import app.paywall.ui.StoryTargetApiImpl;

import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies;

import javax.inject.Provider;

public final class StoryTargetDependenciesFactory implements Provider {
  public final ActivityModule module;

  public final Provider<StoryTargetApiImpl> storyTargetParamsProvider;

  public StoryTargetDependenciesFactory(ActivityModule module,
      Provider<StoryTargetApiImpl> storyTargetSpecificParamsProvider) {
    this.module = module;
    this.storyTargetParamsProvider = storyTargetSpecificParamsProvider;
  }

  @Override
  public Object get() {
    return new StoryTargetSpecificDependencies(storyTargetParamsProvider.get());
  }
}

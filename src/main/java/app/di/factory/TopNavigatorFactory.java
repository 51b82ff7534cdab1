/*
 * Fragment-level pass-through that returns the TopNavigatorController from its provider. The
 * FragmentModule is stored but not read.
 */
package app.di.factory;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TopNavigatorFactory implements Provider {
  public final FragmentModule module;

  public final Provider<TopNavigatorController> navigatorProvider;

  public TopNavigatorFactory(FragmentModule module, Provider<TopNavigatorController> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Object get() {
    return navigatorProvider.get();
  }
}

/*
 * Returns the module activity's support fragment manager. Unlike the activity factories, it adds
 * no null-check message of its own.
 */
package app.di.factory;

import javax.inject.Provider;

public final class SupportFragmentManagerFactory implements Provider {
  public final ActivityModule module;

  public SupportFragmentManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return module.activity.getSupportFragmentManager();
  }
}

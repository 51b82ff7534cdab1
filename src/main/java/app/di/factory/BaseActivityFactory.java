/*
 * Returns the module's BaseActivity, throwing NullPointerException with the @Provides message when
 * the module holds null.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseActivityFactory implements Provider {
  public final ActivityModule module;

  public BaseActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}

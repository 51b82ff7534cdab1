/*
 * Hands out the activity held by an ActivityModule. If the module was built with null, it throws a
 * NullPointerException carrying the @Provides message.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityFactory implements Provider {
  public final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Gets the app navigator from the current activity. The activity must implement
 * AppNavigationProvider; otherwise the cast throws ClassCastException.
 */
package app.di.factory;

import android.app.Activity;

import ch.valneza.unity.ui.base.navigation.AppNavigationProvider;
import ch.valneza.unity.ui.base.navigation.AppNavigator;

import java.util.Objects;

import javax.inject.Provider;

public final class AppNavigatorFactory implements Provider {
  public final ActivityModule module;

  public final Provider<Activity> activityProvider;

  public AppNavigatorFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    Activity activity = activityProvider.get();
    AppNavigator navigator = ((AppNavigationProvider) activity).provideAppNavigator();
    // A null navigator is not passed on: it fails here with a NullPointerException that carries
    // the @Provides message.
    return Objects.requireNonNull(
        navigator, "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps the provided UserStatusProvider in a new PianoUserStatusAdapter on each call, so consumers
 * get the adapter's view of the user status.
 */
package app.di.factory;

import app.init.paywall.PianoUserStatusAdapter;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;

import javax.inject.Provider;

public final class UserStatusFactory implements Provider {
  public final ActivityModule module;

  public final Provider<UserStatusProvider> userStatusProvider;

  public UserStatusFactory(ActivityModule module,
      Provider<UserStatusProvider> userStatusProvider) {
    this.module = module;
    this.userStatusProvider = userStatusProvider;
  }

  @Override
  public Object get() {
    return new PianoUserStatusAdapter(userStatusProvider.get());
  }
}

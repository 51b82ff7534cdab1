/*
 * Builds a new UnityPushApi on each call, using the Context supplied by the context provider at
 * that moment.
 */
package app.di.factory;

import android.content.Context;

import ch.valneza.unity.push.UnityPushApi;

import javax.inject.Provider;

public final class PushApiFactory implements Provider {
  public final PushModule module;

  public final Provider<Context> contextProvider;

  public PushApiFactory(PushModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new UnityPushApi(contextProvider.get());
  }
}

/*
 * Creates a new DiscoReaderFeedbackBuilder on each get() call from two dependency providers, a
 * Context and a UnityTargetConfig. The factory resolves both providers at call time, in that
 * order, and passes the results to newInstance, which invokes the builder constructor. create and
 * the constructor only store the providers.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class DiscoReaderFeedbackBuilder_Factory implements Provider<DiscoReaderFeedbackBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public DiscoReaderFeedbackBuilder_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public DiscoReaderFeedbackBuilder get() {
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get());
  }

  public static DiscoReaderFeedbackBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new DiscoReaderFeedbackBuilder_Factory(ctxProvider, unityTargetConfigProvider);
  }

  public static DiscoReaderFeedbackBuilder newInstance(Context ctx,
      UnityTargetConfig unityTargetConfig) {
    // Argument order matches the builder constructor; no null checks happen here.
    return new DiscoReaderFeedbackBuilder(ctx, unityTargetConfig);
  }
}

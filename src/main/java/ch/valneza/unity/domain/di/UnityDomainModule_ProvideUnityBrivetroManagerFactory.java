/*
 * Supplies a UnityBrivetroManager on demand: get pulls a Context, a UnityDomainConfig and a
 * MultilingualHeaderProvider from the three providers and hands them to the module's static
 * INSTANCE.
 */
package ch.valneza.unity.domain.di;

import android.content.Context;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Builds UnityBrivetroManager through the module's static INSTANCE, taking its three inputs from
 * the providers passed in.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnityDomainModule_ProvideUnityBrivetroManagerFactory implements Provider<UnityBrivetroManager> {
  // Providers are held rather than values, so each get() resolves its inputs at call time.
  private final Provider<Context> contextProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<MultilingualHeaderProvider> headersProvider;

  public UnityDomainModule_ProvideUnityBrivetroManagerFactory(Provider<Context> contextProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<MultilingualHeaderProvider> headersProvider) {
    this.contextProvider = contextProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public UnityBrivetroManager get() {
    // Each call asks every provider again and builds from whatever they return, and this method
    // keeps no cached manager of its own.
    return provideUnityBrivetroManager(contextProvider.get(), unityDomainConfigProvider.get(), headersProvider.get());
  }

  public static UnityDomainModule_ProvideUnityBrivetroManagerFactory create(
      Provider<Context> contextProvider, Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<MultilingualHeaderProvider> headersProvider) {
    return new UnityDomainModule_ProvideUnityBrivetroManagerFactory(contextProvider, unityDomainConfigProvider, headersProvider);
  }

  public static UnityBrivetroManager provideUnityBrivetroManager(Context context,
      UnityDomainConfig unityDomainConfig, MultilingualHeaderProvider headers) {
    // A null result from the module is never returned; it becomes a NullPointerException carrying
    // the fixed message.
    return Objects.requireNonNull(UnityDomainModule.INSTANCE.provideUnityBrivetroManager(context, unityDomainConfig, headers), "Cannot return null from a non-@Nullable @Provides method");
  }
}

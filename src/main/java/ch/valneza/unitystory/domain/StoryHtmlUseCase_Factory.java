/*
 * Builds StoryHtmlUseCase objects for Dagger, either from nine dependency providers held by a
 * factory instance or from already resolved values passed straight to newInstance. Create and the
 * constructor only store the providers. Nothing is resolved until get() asks every provider for
 * its current value and hands the results to newInstance, which calls the StoryHtmlUseCase
 * constructor in the same fixed argument order. The factory keeps no state besides those final
 * provider references.
 */
package ch.valneza.unitystory.domain;

import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import ch.valneza.unitystory.domain.elements.StoryAssembler;

import javax.inject.Provider;

/**
 * Only the providers passed in decide whether dependencies are shared between use cases: this
 * class adds no caching, so every get() builds a new StoryHtmlUseCase.
 */
public final class StoryHtmlUseCase_Factory implements Provider<StoryHtmlUseCase> {
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  private final Provider<StoryAssembler> storyAssemblerProvider;

  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  /**
   * Holds a UnityRepository provider even though its name says story repository; it is passed as
   * the fourth constructor argument.
   */
  private final Provider<UnityRepository> unityStoryRepositoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<UnityUserSessionInfo> userSessionInfoProvider;

  /**
   * No argument is checked for null here, so a null provider only fails with a
   * NullPointerException later, when get() dereferences it.
   */
  public StoryHtmlUseCase_Factory(
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<StoryAssembler> storyAssemblerProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityRepository> unityStoryRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.storyAssemblerProvider = storyAssemblerProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.unityStoryRepositoryProvider = unityStoryRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.fbConfigValuesProvider = fbConfigValuesProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.userSessionInfoProvider = userSessionInfoProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor. It returns a new factory
   * on every call and resolves none of the providers.
   */
  public static StoryHtmlUseCase_Factory create(
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<StoryAssembler> storyAssemblerProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityRepository> unityStoryRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider) {
    return new StoryHtmlUseCase_Factory(deviceConfigurationProvider, storyAssemblerProvider, unityPreferenceUtilsProvider, unityStoryRepositoryProvider, networkUtilsProvider, appDispatchersProvider, fbConfigValuesProvider, unityTargetConfigProvider, userSessionInfoProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies skip the providers. Each argument goes
   * straight to the StoryHtmlUseCase constructor in the same order.
   */
  public static StoryHtmlUseCase newInstance(DeviceConfiguration deviceConfiguration,
      StoryAssembler storyAssembler, UnityPreferenceUtils unityPreferenceUtils,
      UnityRepository unityStoryRepository, NetworkUtils networkUtils, AppDispatchers appDispatchers,
      UnityFBConfigValuesProvider fbConfigValuesProvider, UnityTargetConfig unityTargetConfig,
      UnityUserSessionInfo userSessionInfo) {
    return new StoryHtmlUseCase(deviceConfiguration, storyAssembler, unityPreferenceUtils, unityStoryRepository, networkUtils, appDispatchers, fbConfigValuesProvider, unityTargetConfig, userSessionInfo);
  }

  @Override
  public StoryHtmlUseCase get() {
    // Providers are queried left to right in declaration order, each exactly once per call. Any
    // provider that throws stops construction before StoryHtmlUseCase is created.
    return newInstance(deviceConfigurationProvider.get(), storyAssemblerProvider.get(), unityPreferenceUtilsProvider.get(), unityStoryRepositoryProvider.get(), networkUtilsProvider.get(), appDispatchersProvider.get(), fbConfigValuesProvider.get(), unityTargetConfigProvider.get(), userSessionInfoProvider.get());
  }
}

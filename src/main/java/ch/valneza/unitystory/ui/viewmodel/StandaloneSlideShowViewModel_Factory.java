/*
 * Creates a new StandaloneSlideShowViewModel on each get() call from three dependency providers:
 * the slideshow repository, the tracking manager and the dispatchers. The factory stores the
 * providers at construction and resolves nothing until get(). get() then queries each provider
 * once, in that order, and passes the results to newInstance, which invokes the view model
 * constructor.
 */
package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository;

import javax.inject.Provider;

/**
 * Keeps no instance between calls, so any sharing of the view model must come from the code that
 * calls get().
 */
public final class StandaloneSlideShowViewModel_Factory implements Provider<StandaloneSlideShowViewModel> {
  private final Provider<ArticleSlideshowRepository> repositoryProvider;

  private final Provider<UnityTrackingManager> trackingManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public StandaloneSlideShowViewModel_Factory(
      Provider<ArticleSlideshowRepository> repositoryProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public StandaloneSlideShowViewModel get() {
    // If a provider throws, construction stops before the view model is created, and providers
    // later in the list are not queried.
    return newInstance(repositoryProvider.get(), trackingManagerProvider.get(), appDispatchersProvider.get());
  }

  public static StandaloneSlideShowViewModel_Factory create(
      Provider<ArticleSlideshowRepository> repositoryProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new StandaloneSlideShowViewModel_Factory(repositoryProvider, trackingManagerProvider, appDispatchersProvider);
  }

  /**
   * Accepts already resolved dependencies for callers that bypass the providers, in the same order
   * as the view model constructor.
   */
  public static StandaloneSlideShowViewModel newInstance(ArticleSlideshowRepository repository,
      UnityTrackingManager trackingManager, AppDispatchers appDispatchers) {
    return new StandaloneSlideShowViewModel(repository, trackingManager, appDispatchers);
  }
}

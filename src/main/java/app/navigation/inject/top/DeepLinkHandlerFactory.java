/*
 * Provider that builds a TopAppNavigator from six dependencies, each fetched from its own provider
 * at the moment get is called. Nothing is cached: every get calls all six providers and returns a
 * new navigator, so any sharing depends on how those providers are bound. The constructor only
 * stores the providers, with no null checks and without calling any of them.
 */
package app.navigation.inject.top;

import android.app.Activity;

import app.disco.factory.TdaTrackingUtils;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher;

/**
 * Providing configured {@link TopAppNavigator} object.
 *
 */
public final class DeepLinkHandlerFactory implements javax.inject.Provider {

    public final javax.inject.Provider<Activity> activityProvider;

    public final javax.inject.Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

    public final javax.inject.Provider<UrlParamsProcessor> urlParamsProcessorProvider;

    /**
     * MenuUpdateRunnable later reads topNavigatorController and screenSharedModelManager from the
     * navigator built here.
     */
    public final javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider;

    public final javax.inject.Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;

    public final javax.inject.Provider<TdaTrackingUtils> tdaTrackingUtilsProvider;

    public DeepLinkHandlerFactory(javax.inject.Provider<Activity> activityProvider,
                                  javax.inject.Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
                                  javax.inject.Provider<UrlParamsProcessor> urlParamsProcessorProvider,
                                  javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider,
                                  javax.inject.Provider<ScreenSharedModelManager> screenSharedModelManagerProvider,
                                  javax.inject.Provider<TdaTrackingUtils> tdaTrackingUtilsProvider) {
        this.activityProvider = activityProvider;
        this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
        this.urlParamsProcessorProvider = urlParamsProcessorProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.screenSharedModelManagerProvider = screenSharedModelManagerProvider;
        this.tdaTrackingUtilsProvider = tdaTrackingUtilsProvider;
    }

    /**
     * @see TopAppNavigator#TopAppNavigator(Activity, DeepLinkDispatcher, UrlParamsProcessor, TopNavigatorController,
     * ScreenSharedModelManager, TdaTrackingUtils)
     */
    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so the providers run in this order, once
        // each per get. The order matters only if a provider has side effects.
        return new TopAppNavigator(
                activityProvider.get(),
                deepLinkDispatcherProvider.get(),
                urlParamsProcessorProvider.get(),
                topNavigatorControllerProvider.get(),
                screenSharedModelManagerProvider.get(),
                tdaTrackingUtilsProvider.get()
        );
    }

}

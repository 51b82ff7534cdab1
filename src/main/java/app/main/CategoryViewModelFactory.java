/*
 * Builds CategoryViewModel instances for dependency injection. It holds twelve providers, one per
 * view model constructor parameter, and resolves none of them until get is called; each get call
 * then asks every provider for an instance in parameter order and hands all twelve to a new
 * CategoryViewModel. Because each call creates a new view model, any reuse of one instance across
 * callers depends on the scope that calls get, not on this class.
 */
package app.main;

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;

import app.navigation.inject.main.MainNavigationController;
import app.shared.di.CategoryCache;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get is declared to return Object and a caller has to cast
 * the result to CategoryViewModel.
 */
public final class CategoryViewModelFactory implements Provider {
    /**
     * Each provider field feeds one constructor argument; whether two view models built here share
     * a dependency depends on whether that provider hands out the same instance on every call.
     */
    public final Provider<CategoryUseCase> categoryUseCaseProvider;
    public final Provider<PaywallManager> paywallManagerProvider;
    public final Provider<MainNavigationController> navigationProvider;
    public final Provider<UserStatusProvider> userStatusProvider;
    public final Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;
    public final Provider<StringProvider> stringProvider;
    public final Provider<CategoryCache> categoryItemsListContainerProvider;
    public final Provider<PaywallConfig> paywallConfigProvider;
    public final Provider<ParselyAnalyticsHelper> parselyAnalyticsHelperProvider;
    public final Provider<DiscoFirebaseEventsController> firebaseEventsProvider;
    public final Provider<LoginFragmentListener> loginFragmentListenerProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;

    /**
     * Only stores the providers, so building the factory creates no dependencies and cannot fail
     * because of a provider.
     */
    public CategoryViewModelFactory(
            Provider<CategoryUseCase> categoryUseCaseProvider,
            Provider<PaywallManager> paywallManagerProvider,
            Provider<MainNavigationController> navigationProvider,
            Provider<UserStatusProvider> userStatusProvider,
            Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider,
            Provider<StringProvider> stringProvider,
            Provider<CategoryCache> categoryItemsListContainerProvider,
            Provider<PaywallConfig> paywallConfigProvider,
            Provider<ParselyAnalyticsHelper> parselyAnalyticsHelperProvider,
            Provider<DiscoFirebaseEventsController> discoFirebaseEventsControllerProvider,
            Provider<LoginFragmentListener> loginFragmentListenerProvider,
            Provider<TopNavigatorController> topNavigatorControllerProvider)
    {
        this.categoryUseCaseProvider = categoryUseCaseProvider;
        this.paywallManagerProvider = paywallManagerProvider;
        this.navigationProvider = navigationProvider;
        this.userStatusProvider = userStatusProvider;
        this.connectivityListenerDelegateProvider = connectivityListenerDelegateProvider;
        this.stringProvider = stringProvider;
        this.categoryItemsListContainerProvider = categoryItemsListContainerProvider;
        this.paywallConfigProvider = paywallConfigProvider;
        this.parselyAnalyticsHelperProvider = parselyAnalyticsHelperProvider;
        // The firebase events provider arrives under a longer parameter name but is kept in
        // firebaseEventsProvider, which get reads.
        this.firebaseEventsProvider = discoFirebaseEventsControllerProvider;
        this.loginFragmentListenerProvider = loginFragmentListenerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
    }

    /**
     * Every call creates a fresh CategoryViewModel, which registers a new connectivity source and
     * switchMap chain in its constructor.
     */
    @Override
    public Object get() {
        // Providers are resolved one after another before construction; if any of them throws, the
        // exception propagates and no view model is built, though earlier providers may already
        // have created their instances.
        CategoryUseCase categoryUseCase = this.categoryUseCaseProvider.get();
        PaywallManager paywallManager = this.paywallManagerProvider.get();
        MainNavigationController mainNavigationController = this.navigationProvider.get();
        UserStatusProvider userStatusProvider = this.userStatusProvider.get();
        ConnectivityListenerDelegate connectivityListenerDelegate = this.connectivityListenerDelegateProvider.get();
        StringProvider stringProvider = this.stringProvider.get();
        CategoryCache categoryCache = this.categoryItemsListContainerProvider.get();
        PaywallConfig paywallConfig = this.paywallConfigProvider.get();
        ParselyAnalyticsHelper parselyAnalyticsHelper = this.parselyAnalyticsHelperProvider.get();
        DiscoFirebaseEventsController discoFirebaseEventsController = this.firebaseEventsProvider.get();
        LoginFragmentListener loginFragmentListener = this.loginFragmentListenerProvider.get();
        TopNavigatorController topNavigatorController = this.topNavigatorControllerProvider.get();
    	// Arguments are passed in the exact order of the CategoryViewModel constructor parameters,
    	// one to one with the local variables above.
    	return new CategoryViewModel(
                categoryUseCase,
                paywallManager,
                mainNavigationController,
                userStatusProvider,
                connectivityListenerDelegate,
                stringProvider,
                categoryCache,
                paywallConfig,
                parselyAnalyticsHelper,
                discoFirebaseEventsController,
                loginFragmentListener,
                topNavigatorController);
    }
}

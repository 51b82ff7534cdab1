/*
 * Creates ActiveCategoryManager instances for dependency injection. It holds one provider per
 * constructor argument and pulls all seven values at each get(). Nothing is resolved at
 * construction, so the factory can be built before any dependency exists. Because it implements
 * the raw Provider type, get() returns Object and callers must cast the result.
 */
package app.categories.active;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.domain.misc.string.StringProvider;

import app.main.CategoryViewModel;
import app.navigation.inject.main.MainNavigationController;

/**
 * Builds an ActiveCategoryManager from seven providers. Each get() returns a new manager, though
 * its dependencies are shared only if their providers return shared instances.
 */
public final class ActiveCategoryManagerFactory implements javax.inject.Provider {
    /**
     * All seven fields are public and final: each is set once in the constructor, and the factory
     * never replaces a provider.
     */
    public final javax.inject.Provider<CategoryViewModel> mainViewModelProvider;
    public final javax.inject.Provider<ScreenSharedModelManager> sharedModelManagerProvider;
    public final javax.inject.Provider<StringProvider> stringProvider;
    public final javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final javax.inject.Provider<FirebaseScreenViewTracker> screenViewTrackerProvider;
    public final javax.inject.Provider<FirebaseEventsTracker> eventsTrackerProvider;
    public final javax.inject.Provider<MainNavigationController> mainNavigatorControllerProvider;

    /**
     * Parameters are stored without checks, so a null provider fails only later, with a
     * NullPointerException when get() calls it.
     */
    public ActiveCategoryManagerFactory(javax.inject.Provider<CategoryViewModel> mainViewModelProvider,
            javax.inject.Provider<ScreenSharedModelManager> sharedModelManagerProvider,
            javax.inject.Provider<StringProvider> stringProvider,
            javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider,
            javax.inject.Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider,
            javax.inject.Provider<FirebaseEventsTracker> firebaseEventsTrackerProvider,
            javax.inject.Provider<MainNavigationController> mainNavigatorControllerProvider) {
        this.mainViewModelProvider = mainViewModelProvider;
        this.sharedModelManagerProvider = sharedModelManagerProvider;
        this.stringProvider = stringProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        // The two tracker parameters are stored under shorter field names, and get() reads the
        // fields, not the parameter names.
        this.screenViewTrackerProvider = firebaseScreenViewTrackerProvider;
        this.eventsTrackerProvider = firebaseEventsTrackerProvider;
        this.mainNavigatorControllerProvider = mainNavigatorControllerProvider;
    }

    @Override
    public Object get() {
        // Providers are asked for values only here, not in the constructor, so dependencies are
        // resolved at each get(). The argument order must match the ActiveCategoryManager
        // constructor.
        return new ActiveCategoryManager(this.mainViewModelProvider.get(), this.sharedModelManagerProvider.get(), this.stringProvider.get(), this.topNavigatorControllerProvider.get(), this.screenViewTrackerProvider.get(), this.eventsTrackerProvider.get(), this.mainNavigatorControllerProvider.get());
    }
}

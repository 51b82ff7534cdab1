package app.categories.active;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.domain.misc.string.StringProvider;

import app.main.CategoryViewModel;
import app.navigation.inject.main.MainNavigationController;

/**
 * Builds an ActiveCategoriesManager from seven providers. Each get() returns a new manager, though
 * its dependencies are shared only if their providers return shared instances.
 */
public final class ActiveCategoryManagerFactory implements h.a.a {
    public final h.a.a<CategoryViewModel> mainViewModelProvider;
    public final h.a.a<ScreenSharedModelManager> sharedModelManagerProvider;
    public final h.a.a<StringProvider> stringProvider;
    public final h.a.a<TopNavigatorController> topNavigatorControllerProvider;
    public final h.a.a<FirebaseScreenViewTracker> screenViewTrackerProvider;
    public final h.a.a<FirebaseEventsTracker> eventsTrackerProvider;
    public final h.a.a<MainNavigationController> mainNavigatorControllerProvider;

    public ActiveCategoryManagerFactory(h.a.a<CategoryViewModel> mainViewModelProvider,
            h.a.a<ScreenSharedModelManager> sharedModelManagerProvider,
            h.a.a<StringProvider> stringProvider,
            h.a.a<TopNavigatorController> topNavigatorControllerProvider,
            h.a.a<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider,
            h.a.a<FirebaseEventsTracker> firebaseEventsTrackerProvider,
            h.a.a<MainNavigationController> mainNavigatorControllerProvider) {
        this.mainViewModelProvider = mainViewModelProvider;
        this.sharedModelManagerProvider = sharedModelManagerProvider;
        this.stringProvider = stringProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.screenViewTrackerProvider = firebaseScreenViewTrackerProvider;
        this.eventsTrackerProvider = firebaseEventsTrackerProvider;
        this.mainNavigatorControllerProvider = mainNavigatorControllerProvider;
    }

    @Override
    public Object get() {
        // Providers are asked for values only here, not in the constructor, so dependencies are
        // resolved at each get(). The argument order must match the ActiveCategoriesManager
        // constructor.
        return new ActiveCategoriesManager(this.mainViewModelProvider.get(), this.sharedModelManagerProvider.get(), this.stringProvider.get(), this.topNavigatorControllerProvider.get(), this.screenViewTrackerProvider.get(), this.eventsTrackerProvider.get(), this.mainNavigatorControllerProvider.get());
    }
}

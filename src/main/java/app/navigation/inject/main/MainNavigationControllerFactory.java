/*
 * Provider that creates a new MainNavigationController on every get. It resolves the activity at
 * once but passes the CiceroneHolder provider through unresolved.
 */
package app.navigation.inject.main;

import android.app.Activity;

import app.navigation.cicerone.CiceroneHolder;

public final class MainNavigationControllerFactory implements javax.inject.Provider {

    public final javax.inject.Provider<CiceroneHolder> ciceroneHolderProvider;

    public final javax.inject.Provider<Activity> activityProvider;

    public MainNavigationControllerFactory(javax.inject.Provider<CiceroneHolder> ciceroneHolderProvider,
                                           javax.inject.Provider<Activity> activityProvider) {
        this.ciceroneHolderProvider = ciceroneHolderProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * @see MainNavigationController#MainNavigationController(javax.inject.Provider, Activity)
     */
    @Override
    public Object get() {
        // The provider itself is passed, not its result, to match the constructor's Provider
        // parameter.
        return new MainNavigationController(ciceroneHolderProvider, activityProvider.get());
    }

}

package app.navigation.inject.main;

import android.app.Activity;

import app.navigation.cicerone.CiceroneHolder;

public final class MainNavigationControllerFactory implements h.a.a {

    public final h.a.a<CiceroneHolder> ciceroneHolderProvider;

    public final h.a.a<Activity> activityProvider;

    public MainNavigationControllerFactory(h.a.a<CiceroneHolder> ciceroneHolderProvider,
                                           h.a.a<Activity> activityProvider) {
        this.ciceroneHolderProvider = ciceroneHolderProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * @see MainNavigationController#MainNavigationController(h.a.a, Activity)
     */
    @Override
    public Object get() {
        // Passes the holder provider through without reading it, but fetches the activity now.
        // Each call builds a new controller.
        return new MainNavigationController(ciceroneHolderProvider, activityProvider.get());
    }

}

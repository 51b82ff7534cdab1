/*
 * Builds an AboOnBoardingPresenter on demand from three injected providers; the constructor only
 * stores them, and get resolves all three at call time.
 */
package app.startup.onboarding;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

public final class AboOnBoardingPresenterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<FragmentActivity> activityProvider;
    public final javax.inject.Provider<AboOnBoardingManager> aboOnBoardingManagerProvider;
    public final javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider;

    public AboOnBoardingPresenterFactory(javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<AboOnBoardingManager> aboOnBoardingManagerProvider,
            javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider) {
        this.activityProvider = activityProvider;
        this.aboOnBoardingManagerProvider = aboOnBoardingManagerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
    }

    @Override
    public Object get() {
        // Every call creates a new presenter, and each presenter registers its own lifecycle
        // observer on the activity, so two get calls on one activity mean two on-boarding checks
        // on each start.
        return new AboOnBoardingPresenter(activityProvider.get(), aboOnBoardingManagerProvider.get(), topNavigatorControllerProvider.get());
    }
}

package app.startup.onboarding;

import c.m.a.l_2;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

public final class AboOnBoardingPresenterFactory implements h.a.a {
    public final h.a.a<l_2> activityProvider;
    public final h.a.a<AboOnBoardingManager> aboOnBoardingManagerProvider;
    public final h.a.a<TopNavigatorController> topNavigatorControllerProvider;

    public AboOnBoardingPresenterFactory(h.a.a<l_2> activityProvider, h.a.a<AboOnBoardingManager> aboOnBoardingManagerProvider,
            h.a.a<TopNavigatorController> topNavigatorControllerProvider) {
        this.activityProvider = activityProvider;
        this.aboOnBoardingManagerProvider = aboOnBoardingManagerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
    }

    @Override
    public Object get() {
        // Each get builds a new presenter, and each presenter adds another observer. Two
        // presenters for one activity therefore run the onboarding check twice per start.
        return new AboOnBoardingPresenter(activityProvider.get(), aboOnBoardingManagerProvider.get(), topNavigatorControllerProvider.get());
    }
}

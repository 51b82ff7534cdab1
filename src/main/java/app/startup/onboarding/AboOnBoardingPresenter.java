/*
 * Ties the on-boarding check to an activity's lifecycle. Constructing the presenter registers an
 * OnBoardingLifecycleObserver, which asks AboOnBoardingManager whether to show the screen when the
 * activity starts. The callback and the runnable later use the topNavigatorController stored here
 * to show it.
 */
package app.startup.onboarding;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

import kotlin.jvm.internal.Intrinsics;

@ActivityScope
public final class AboOnBoardingPresenter {
    public final FragmentActivity activity;
    public final AboOnBoardingManager aboOnBoardingManager;
    public final TopNavigatorController topNavigatorController;

    public AboOnBoardingPresenter(FragmentActivity fragmentActivity, AboOnBoardingManager aboOnBoardingManager,
            TopNavigatorController topNavigatorController) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(aboOnBoardingManager, "aboOnBoardingManager");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        this.activity = fragmentActivity;
        this.aboOnBoardingManager = aboOnBoardingManager;
        this.topNavigatorController = topNavigatorController;
        // addObserver brings the new observer up to the current lifecycle state, so an activity
        // that has already started still delivers ON_START to it.
        fragmentActivity.getLifecycle().addObserver(new OnBoardingLifecycleObserver(this));
    }
}

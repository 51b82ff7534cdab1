/*
 * Runs from the delayed handler post and shows the on-boarding screen. It creates an
 * AboOnBoardingFragment, injects it through the host activity, then navigates to it with the
 * presenter's top navigator.
 */
package app.startup.onboarding;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.base.BaseActivity;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment;

import app.navigation.cicerone.FragmentScreenG;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ShowAboOnBoardingRunnable implements Runnable {
    public final AboOnBoardingPresenter owner;

    public ShowAboOnBoardingRunnable(AboOnBoardingPresenter aboOnBoardingPresenter) {
        this.owner = aboOnBoardingPresenter;
    }

    @Override
    public final void run() {
        AboOnBoardingPresenter aboOnBoardingPresenter = this.owner;
        Intrinsics.checkNotNullParameter(aboOnBoardingPresenter, "this$0");
        TopNavigatorController topNavigatorController = aboOnBoardingPresenter.topNavigatorController;
        Objects.requireNonNull(topNavigatorController);
        // A fresh fragment is made on each run and is injected before navigateToScreen, so it
        // reaches navigation already injected. The cast throws ClassCastException if the
        // navigator's activity is not a BaseActivity.
        AboOnBoardingFragment aboOnBoardingFragment = new AboOnBoardingFragment();
        ((BaseActivity) topNavigatorController.activity).injectFragment(aboOnBoardingFragment);
        topNavigatorController.navigateToScreen(new FragmentScreenG(aboOnBoardingFragment), false);
    }
}

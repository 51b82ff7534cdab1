/*
 * Reacts to the host activity's lifecycle events for AboOnBoardingPresenter. On each ON_START it
 * asks the on-boarding manager whether to show the screen, passing an AboOnBoardingCallback that
 * schedules the display.
 */
package app.startup.onboarding;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ch.valneza.disco.ui.screens.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingLifecycleObserver implements LifecycleEventObserver {
    public final AboOnBoardingPresenter owner;

    public OnBoardingLifecycleObserver(AboOnBoardingPresenter aboOnBoardingPresenter) {
        this.owner = aboOnBoardingPresenter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        AboOnBoardingPresenter aboOnBoardingPresenter = this.owner;
        Intrinsics.checkNotNullParameter(aboOnBoardingPresenter, "this$0");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // ON_START fires on every start, including returns from the background, so the check can
        // run many times per activity.
        if (event == Lifecycle.Event.ON_START) {
            FragmentActivity fragmentActivity = aboOnBoardingPresenter.activity;
            // Skipped unless the activity is a MainActivity whose intent lacks the
            // FIRST_START_TRACK_RESULT extra; only the extra's presence matters, not its value.
            if ((fragmentActivity instanceof MainActivity) && !((MainActivity) fragmentActivity).getIntent().hasExtra("FIRST_START_TRACK_RESULT")) {
                aboOnBoardingPresenter.aboOnBoardingManager.checkNeedToShowOnBoardingScreen(new AboOnBoardingCallback(aboOnBoardingPresenter));
            }
        }
    }
}

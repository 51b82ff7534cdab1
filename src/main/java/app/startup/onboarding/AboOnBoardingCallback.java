/*
 * Receives the on-boarding manager's request to show the screen and defers the actual navigation
 * to ShowAboOnBoardingRunnable, run one second later.
 */
package app.startup.onboarding;

import android.os.Handler;

import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

import kotlin.jvm.internal.Intrinsics;

public final class AboOnBoardingCallback implements AboOnBoardingManager.AboOnBoardingListener {
    public final AboOnBoardingPresenter owner;

    public AboOnBoardingCallback(AboOnBoardingPresenter aboOnBoardingPresenter) {
        this.owner = aboOnBoardingPresenter;
    }

    @Override
    public final void showAboOnBoardingScreen() {
        AboOnBoardingPresenter aboOnBoardingPresenter = this.owner;
        Intrinsics.checkNotNullParameter(aboOnBoardingPresenter, "this$0");
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; the screen is shown 1000 ms after the request.
        new Handler().postDelayed(new ShowAboOnBoardingRunnable(aboOnBoardingPresenter), 1000L);
    }
}

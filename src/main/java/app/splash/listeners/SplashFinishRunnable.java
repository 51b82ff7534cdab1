/*
 * Runnable that, when run, tells the held splash activity to start the main activity with a null
 * argument; run throws if the constructor received no activity.
 */
package app.splash.listeners;

import ch.valneza.disco.ui.screens.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashFinishRunnable implements Runnable {

    public final SplashActivity activity;

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startMainActivity(null);
    }

    public SplashFinishRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}

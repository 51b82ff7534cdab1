package app.splash.listeners;

import android.view.ViewTreeObserver;

import ch.valneza.disco.ui.screens.splash.SplashActivity;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public static final SplashPreDrawListener instance = new SplashPreDrawListener();

    @Override
    public final boolean onPreDraw() {
        int NO_VALUE = SplashActivity.NO_VALUE;
        return false;
    }
}

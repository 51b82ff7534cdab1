/*
 * Shared, stateless pre-draw listener whose onPreDraw always returns false, which makes Android
 * cancel the pending draw pass.
 */
package app.splash.listeners;

import android.view.ViewTreeObserver;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public static final SplashPreDrawListener instance = new SplashPreDrawListener();

    @Override
    public final boolean onPreDraw() {
        return false;
    }
}

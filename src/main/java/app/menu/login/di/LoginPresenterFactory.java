/*
 * Builds a LoginPresenter on demand from three javax.inject Providers that it holds. The providers
 * are handed in once at construction, and no dependency is resolved until get() is called.
 */
package app.menu.login.di;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Provider<LoginPresenter> {
    public final Provider<FragmentActivity> activityProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final Provider<LoginFragmentListener> loginFragmentListenerProvider;

    public LoginPresenterFactory(Provider<FragmentActivity> activityProvider,
            Provider<TopNavigatorController> topNavigatorControllerProvider,
            Provider<LoginFragmentListener> loginFragmentListenerProvider) {
        this.activityProvider = activityProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.loginFragmentListenerProvider = loginFragmentListenerProvider;
    }

    /**
     * Each call asks every provider once, in the order activity, navigator controller, listener,
     * and returns a new presenter. Whether the dependencies are shared between presenters depends
     * on what those providers return.
     */
    @Override
    public LoginPresenter get() {
        FragmentActivity activity = this.activityProvider.get();
        TopNavigatorController topNavigatorController = this.topNavigatorControllerProvider.get();
        LoginFragmentListener loginFragmentListener = this.loginFragmentListenerProvider.get();
        return new LoginPresenter(activity, topNavigatorController, loginFragmentListener);
    }
}

package app.menu.login.di;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;

/**
 * The main screen's way to the login: the activity, its top navigator and the login listener.
 */
public final class LoginPresenter {
    public final FragmentActivity activity;
    public final TopNavigatorController topNavigatorController;
    public final LoginFragmentListener loginFragmentListener;

    public LoginPresenter(FragmentActivity activity, TopNavigatorController topNavigatorController,
            LoginFragmentListener loginFragmentListener) {
        this.activity = activity;
        this.topNavigatorController = topNavigatorController;
        this.loginFragmentListener = loginFragmentListener;
    }
}

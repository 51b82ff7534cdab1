/*
 * Keeps the menu screen's account area in step with the paywall state it observes. Each emitted
 * PaywallState sets three things: whether the login prompt shows, which account label appears, and
 * which icon is drawn. The icon goes through the fragment's updateAccountIcon. If the fragment has
 * no context, nothing is touched. Every view lookup goes through the binding, which may be null.
 */
package app.menu.screen;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;

import app.databinding.MenuFragmentBinding;
import app.paywall.model.PaywallState;

public final class LoginStateObserver implements Observer {
    public final MenuFragment fragment;

    public LoginStateObserver(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    /**
     * The raw Observer type means the value arrives as Object and is cast to PaywallState, so any
     * other type fails here with a ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        MenuFragment fragment = this.fragment;
        PaywallState paywallState = (PaywallState) obj;
        Context context = fragment.getContext();
        // A null context means the fragment is not attached, so the whole update is skipped rather
        // than run on a detached fragment.
        if (context != null) {
            MenuFragmentBinding binding = fragment.getBinding();
            LinearLayout linearLayout = binding == null ? null : binding.loginPromptLayout;
            if (linearLayout != null) {
                // The prompt shows only for a user who is neither logged in nor a subscriber. For
                // example, isLoggedIn=true with isSubscriber=false hides it.
                ViewExtensionKt.beVisibleIf(linearLayout, !paywallState.isLoggedIn && !paywallState.isSubscriber);
            }
            // Subscriber is checked before logged-in, so a user with both flags true gets the
            // UserProfile label rather than MyAccount.
            if (paywallState.isSubscriber) {
                int textRes = R.string.UserProfile;
                MenuFragmentBinding binding2 = fragment.getBinding();
                TextView textView = binding2 == null ? null : binding2.accountText;
                if (textView != null) {
                    textView.setText(fragment.getString(textRes));
                }
                fragment.updateAccountIcon(context, R.drawable.ic_profile);
            } else if (paywallState.isLoggedIn) {
                int textRes = R.string.MyAccount;
                MenuFragmentBinding binding3 = fragment.getBinding();
                TextView textView2 = binding3 == null ? null : binding3.accountText;
                if (textView2 != null) {
                    textView2.setText(fragment.getString(textRes));
                }
                fragment.updateAccountIcon(context, R.drawable.ic_profile);
            } else {
                // This branch is reached only when both flags are false, and it is the only one
                // that uses the login icon.
                int textRes = R.string.Login;
                MenuFragmentBinding binding4 = fragment.getBinding();
                TextView textView3 = binding4 == null ? null : binding4.accountText;
                if (textView3 != null) {
                    textView3.setText(fragment.getString(textRes));
                }
                fragment.updateAccountIcon(context, R.drawable.ic_login);
            }
        }
    }
}

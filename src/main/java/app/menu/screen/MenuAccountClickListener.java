/*
 * Opens the account screen when the menu's account entry is clicked, passing along whether the
 * user is logged in.
 */
package app.menu.screen;

import android.view.View;

import ch.valneza.disco.ui.screens.menu.MenuFragment;

public final class MenuAccountClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    public MenuAccountClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment fragment = this.fragment;
        // Navigating back comes first and opening the account screen second.
        fragment.getViewModel().topNavigatorController.navigateBack(false);
        fragment.getViewModel().topNavigatorController.openAccount(fragment.getViewModel().getUserStatusProvider().isUserLoggedIn());
    }
}

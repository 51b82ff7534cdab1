/*
 * Opens the settings screen when the menu's settings entry is clicked.
 */
package app.menu.screen;

import android.view.View;

import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.disco.ui.screens.settings.SettingsFragment;

import app.navigation.cicerone.FragmentScreenT;

public final class SettingsClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    public SettingsClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment fragment = this.fragment;
        // A new SettingsFragment is created for each click and wrapped as a FragmentScreenT for
        // the navigator.
        fragment.getViewModel().topNavigatorController.navigateToScreen(new FragmentScreenT(new SettingsFragment()), true);
    }
}

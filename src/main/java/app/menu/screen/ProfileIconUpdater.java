/*
 * Shows the menu's account icon and sets its image to the given drawable resource. It is packaged
 * as a Runnable so it can be scheduled instead of run at once.
 */
package app.menu.screen;

import android.widget.ImageView;

import ch.valneza.disco.ui.screens.menu.MenuFragment;

import app.databinding.MenuFragmentBinding;

public final class ProfileIconUpdater implements Runnable {
    public final MenuFragment fragment;
    public final int iconResId;

    public ProfileIconUpdater(MenuFragment menuFragment, int iconResId) {
        this.fragment = menuFragment;
        this.iconResId = iconResId;
    }

    @Override
    public final void run() {
        MenuFragment fragment = this.fragment;
        int iconResId = this.iconResId;
        // The binding is checked for null before each use, so running after the view is gone
        // simply does nothing.
        MenuFragmentBinding binding = fragment.getBinding();
        ImageView imageView = binding != null ? binding.accountIcon : null;
        if (imageView != null) {
            // Zero is View.VISIBLE, so the icon becomes visible before its image is set.
            imageView.setVisibility(0);
        }
        MenuFragmentBinding binding2 = fragment.getBinding();
        ImageView imageView2 = binding2 != null ? binding2.accountIcon : null;
        if (imageView2 != null) {
            imageView2.setImageResource(iconResId);
        }
    }
}

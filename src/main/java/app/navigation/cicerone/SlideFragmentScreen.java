/*
 * Screen whose fragment slides in from the right and, on back, slides out to the right.
 */
package app.navigation.cicerone;

import androidx.fragment.app.Fragment;

import ch.valneza.disco.R;

import app.core.common.utils.animations.Animations;

import kotlin.jvm.internal.Intrinsics;

public final class SlideFragmentScreen extends FragmentScreen {

    public SlideFragmentScreen(Fragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        super.setFragment(fragment);
        // Enter and popExit mirror each other. Exit and popEnter use no_anim, so the screen
        // underneath never moves.
        int enter = R.anim.slide_in_from_right;
        int exit = R.anim.no_anim;
        int popExit = R.anim.slide_out_to_right;
        int popEnter = R.anim.no_anim;
        Animations.Builder builder = new Animations.Builder();
        builder.popEnter = popEnter;
        builder.popExit = popExit;
        builder.enter = enter;
        builder.exit = exit;
        // It slides over the current screen, which stays in place under it.
        builder.isOverlay = true;
        // Because isOverlay is set, getClearContainer returns false for this screen.
        animations = builder.build();
    }
}

/*
 * Screen subclass that stores the given fragment, rejects null, sets no animations, and is marked
 * OverlayTargetScreen.
 */
package app.navigation.cicerone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentScreenK extends FragmentScreen implements OverlayTargetScreen {

    public FragmentScreenK(Fragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        super.setFragment(fragment);
    }
}

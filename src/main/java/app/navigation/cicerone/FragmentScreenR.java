/*
 * Screen subclass that stores the given fragment at construction, rejects null, and sets no
 * animations.
 */
package app.navigation.cicerone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentScreenR extends FragmentScreen {

    public FragmentScreenR(Fragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        super.setFragment(fragment);
    }
}

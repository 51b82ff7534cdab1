/*
 * Screen subclass that stores the given fragment at construction, rejects null, and sets no
 * animations.
 */
package app.navigation.cicerone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentScreenO extends FragmentScreen {
    public FragmentScreenO(Fragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        super.setFragment(fragment);
    }
}

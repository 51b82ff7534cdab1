package app.navigation.cicerone;

import androidx.fragment.app.Fragment;

import app.disco.animation.FragmentAnimations;

import kotlin.jvm.internal.Intrinsics;

public class FragmentScreen extends o.a.a.g.a.a {
    public Fragment fragment;

    public FragmentAnimations animations;

    public String tag;


    /**
     * Hands out the stored fragment, so a fragment must be set before this is called.
     */
    @Override
    public Fragment a() {
        return getFragment();
    }

    /**
     * Never returns null: with no fragment set, the call ends in an exception instead.
     */
    public final Fragment getFragment() {
        Fragment fragment = this.fragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInstance");
            throw null;
        }
        return fragment;
    }

    public final void setFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<set-?>");
        this.fragment = fragment;
    }
}

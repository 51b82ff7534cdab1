/*
 * Base screen for the Cicerone androidx navigator that hands back a fragment instance set
 * beforehand instead of building one. A subclass must call setFragment in its constructor.
 * Otherwise createFragment fails.
 */
package app.navigation.cicerone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.core.common.utils.animations.Animations;

import kotlin.jvm.internal.Intrinsics;

public class FragmentScreen implements com.github.terrakok.cicerone.androidx.FragmentScreen {
    public Fragment fragment;

    public Animations animations;

    public String tag;


    @Override
    public Fragment createFragment(FragmentFactory factory) {
        // The factory is ignored, and getFragment throws if no fragment was set.
        return getFragment();
    }

    // The class name as key; the container is cleared unless the screen comes as an overlay.
    @Override
    public String getScreenKey() { return getClass().getName(); }

    /**
     * Null animations count as not an overlay. SlideFragmentScreen sets isOverlay to true, so for
     * it this returns false.
     */
    @Override
    public boolean getClearContainer() { return animations == null || !animations.isOverlay; }

    public final Fragment getFragment() {
        Fragment fragment = this.fragment;
        if (fragment == null) {
            // This throws with the property name "fragmentInstance". The following throw null is
            // never reached and only ends the branch for the compiler.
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

package app.navigation.cicerone;

import androidx.fragment.app.Fragment;

import i.s.b.n_2;

public final class FragmentScreenL extends FragmentScreen {

    /**
     * Stores the fragment at once; no animations are configured for this screen.
     */
    public FragmentScreenL(Fragment fragment) {
        super();
        n_2.e(fragment, "fragment");
        super.setFragment( fragment);
    }
}

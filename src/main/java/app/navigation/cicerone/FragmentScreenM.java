package app.navigation.cicerone;

import androidx.fragment.app.Fragment;

import i.s.b.n_2;

public final class FragmentScreenM extends FragmentScreen {
    /**
     * Stores the given fragment at construction and leaves animations unset.
     */
    public FragmentScreenM(Fragment fragment) {
        super();
        n_2.e(fragment, "fragment");
        super.setFragment(fragment);
    }
}

package app.navigation;

import app.navigation.cicerone.FragmentScreen;

import i.s.b.n_2;

/**
 * Describes a navigation transition; only currentScreen is kept after construction.
 */
public final class ScreenTransition {

    public final FragmentScreen currentScreen;


    public ScreenTransition(FragmentScreen currentScreen,
                            FragmentScreen previousScreen,
                            boolean forward) {
        n_2.e(currentScreen, "currentScreen");
        this.currentScreen = currentScreen;
    }
}

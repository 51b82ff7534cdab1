/*
 * Carries the screen that a navigation step lands on, as the value handed to screen listeners.
 */
package app.navigation;

import app.navigation.cicerone.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTransition {

    public final FragmentScreen currentScreen;


    public ScreenTransition(FragmentScreen currentScreen,
                            FragmentScreen previousScreen,
                            boolean forward) {
        // This throws before the assignment when currentScreen is null, so the field is never
        // null.
        Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
        this.currentScreen = currentScreen;
    }
}

package app.navigation;

import app.navigation.cicerone.FragmentScreen;

import com.github.terrakok.cicerone.Command;

/**
 * A change of the top navigator's screen: the screen now shown, the command that led there and the
 * screen shown before (null at the first screen).
 */
public final class ScreenChangeEvent {
    public final FragmentScreen newScreen;
    public final Command command;
    public final FragmentScreen previousScreen;

    public ScreenChangeEvent(FragmentScreen newScreen, Command command, FragmentScreen previousScreen) {
        this.newScreen = newScreen;
        this.command = command;
        this.previousScreen = previousScreen;
    }
}

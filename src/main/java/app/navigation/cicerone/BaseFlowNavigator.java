package app.navigation.cicerone;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import ch.valneza.disco.ui.navigation.screen.AppBaseFragment;
import ch.valneza.disco.ui.navigation.screen.FragmentResultKeyQueue;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.Screen;

/**
 * One navigation flow: a Cicerone kept in the holder under the subclass's key, and the child
 * navigator that carries its commands out in the container. The host screen sets containerId and
 * navigator and hands the navigator to the Cicerone's navigator holder.
 */
public abstract class BaseFlowNavigator {
    public final CiceroneHolder ciceroneHolder;
    public final Activity activity;
    public final FragmentManager fragmentManager;

    public int containerId;
    public BaseChildNavigatorController navigator;
    /** Stands for the current screen until the first command has run. */
    public FragmentScreen rootScreen;
    public AppBaseFragment currentFragment;
    public FragmentResultKeyQueue fragmentResultKeyQueue;
    private FragmentScreen currentScreen;

    public BaseFlowNavigator(CiceroneHolder ciceroneHolder, Activity activity, FragmentManager fragmentManager) {
        this.ciceroneHolder = ciceroneHolder;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public abstract Cicerone<Router> getCicerone();

    public FragmentScreen getCurrentScreen() {
        return currentScreen != null ? currentScreen : rootScreen;
    }

    public void setCurrentScreen(FragmentScreen screen) {
        currentScreen = screen;
    }

    public void replaceScreen(Screen screen) {
        getCicerone().getRouter().replaceScreen(screen);
    }

    public boolean isCurrentScreen(Screen screen) {
        FragmentScreen current = getCurrentScreen();
        return current != null && current.getScreenKey().equals(screen.getScreenKey());
    }

    /**
     * Pops the top screen. Returns true when there is nothing to pop here, so the caller goes back
     * itself (the activity finishes).
     */
    public boolean navigateBack(boolean isForce) {
        if (navigator == null || navigator.screenStack.size() < 2) {
            return true;
        }
        getCicerone().getRouter().exit();
        return false;
    }
}

/*
 * Extends Cicerone's AppNavigator so that each command both runs the library's fragment
 * transaction and updates screenStack, a list of the screens that mirrors the container's back
 * stack. BaseFlowNavigator reads the size of that list to decide whether back can pop here. The
 * constructor rebuilds the list from a saved bundle by finding the restored fragments by tag.
 * applyCommand runs the superclass first, then edits the list, then calls the subclass hook with
 * the new top and the old one.
 */
package app.navigation.cicerone;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ch.valneza.disco.misc.fragnav.FragNavController;
import ch.valneza.disco.model.ScreenSavedState;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.AppNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries out a flow's commands in one fragment container and keeps the stack of its screens.
 * After each command the subclass hears the new top screen and the one before it.
 */
public abstract class BaseChildNavigatorController extends AppNavigator {
    public final String stateKey;
    public final FragNavController fragNavController;
    public final List<Screen> screenStack = new ArrayList<>();

    public BaseChildNavigatorController(FragmentActivity activity, FragmentManager fragmentManager, int containerId,
                                        Bundle savedState, String stateKey) {
        super(activity, containerId, fragmentManager);
        this.stateKey = stateKey;
        this.fragNavController = new FragNavController(fragmentManager, containerId);
        // A null bundle, as on a first start, or a value under stateKey that is not a List leaves
        // the stack empty.
        Serializable saved = savedState == null ? null : savedState.getSerializable(stateKey);
        if (saved instanceof List) {
            // The fragment manager restores the fragments; the stack is rebuilt from their tags.
            for (Object state : (List<?>) saved) {
                // Each element is cast to ScreenSavedState, so an element of another type throws
                // here. A tag with no restored fragment is skipped, so the rebuilt stack can be
                // shorter than the saved one.
                Fragment fragment = fragmentManager.findFragmentByTag(((ScreenSavedState) state).getTagName());
                if (fragment != null) {
                    // The rebuilt entry wraps the fragment that already exists instead of creating
                    // a new one.
                    FragmentScreen screen = new FragmentScreen();
                    screen.setFragment(fragment);
                    screenStack.add(screen);
                }
            }
        }
    }

    /** The fragments of the stack, bottom first. */
    public List<Fragment> getScreens() {
        List<Fragment> fragments = new ArrayList<>();
        for (Screen screen : screenStack) {
            // Entries of another Screen type, or with no fragment set, are left out, so the result
            // can be shorter than screenStack.
            if (screen instanceof FragmentScreen && ((FragmentScreen) screen).fragment != null) {
                fragments.add(((FragmentScreen) screen).fragment);
            }
        }
        return fragments;
    }

    @Override
    public void applyCommand(Command command) {
        // The top is taken before the command runs, so the hook gets the screen that was showing;
        // it is null on an empty stack.
        Screen previous = screenStack.isEmpty() ? null : screenStack.get(screenStack.size() - 1);
        // The transaction runs before the list changes, so if super throws, the list stays as it
        // was.
        super.applyCommand(command);
        if (command instanceof Forward) {
            screenStack.add(((Forward) command).getScreen());
        } else if (command instanceof Replace) {
            // Replace on an empty stack only adds, leaving one screen.
            if (!screenStack.isEmpty()) screenStack.remove(screenStack.size() - 1);
            screenStack.add(((Replace) command).getScreen());
        } else if (command instanceof BackTo) {
            Screen target = ((BackTo) command).getScreen();
            // Pops until the top's key equals the target's, but never the bottom screen; a null
            // target pops to the root. For A, B, C, BackTo(A) removes C and B, and a target that
            // is not in the stack also leaves only A.
            while (screenStack.size() > 1 && (target == null
                    || !screenStack.get(screenStack.size() - 1).getScreenKey().equals(target.getScreenKey()))) {
                screenStack.remove(screenStack.size() - 1);
            }
        } else if (command instanceof Back && !screenStack.isEmpty()) {
            // Back on a one-screen stack empties it.
            screenStack.remove(screenStack.size() - 1);
        }
        // With an empty stack the hook is not called.
        if (!screenStack.isEmpty()) {
            applyCommand(screenStack.get(screenStack.size() - 1), previous, command);
        }
    }

    @Override
    protected void setupFragmentTransaction(com.github.terrakok.cicerone.androidx.FragmentScreen screen,
                                            FragmentTransaction transaction, Fragment currentFragment, Fragment nextFragment) {
        // Only screens of this package's FragmentScreen type with animations set get custom
        // animations here.
        if (screen instanceof FragmentScreen && ((FragmentScreen) screen).animations != null) {
            app.core.common.utils.animations.Animations animations = ((FragmentScreen) screen).animations;
            transaction.setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit);
        }
    }

    /** Called after each command with the screen now on top and the one on top before. */
    protected void applyCommand(Screen screen, Screen previous, Command command) {
    }
}

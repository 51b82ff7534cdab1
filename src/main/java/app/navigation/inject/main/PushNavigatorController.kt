/*
 * Reports screen changes in the main flow after each Cicerone command: it notifies the main
 * controller's listeners with a ScreenTransition, then updates the main controller's current
 * screen and runs its pending callback. It tells forward from backward moves by comparing the
 * stack size with the size recorded on the previous command.
 */
package app.navigation.inject.main

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import app.navigation.ScreenTransition
import app.navigation.cicerone.BaseChildNavigatorController
import app.navigation.cicerone.FragmentScreen

import androidx.fragment.app.FragmentActivity

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

import timber.log.Timber

class PushNavigatorController(
    private val mainController: MainNavigatorController,
    containerId: Int,
    savedInstanceState: Bundle?,
    activity: Activity,
    manager: FragmentManager,
) : BaseChildNavigatorController(
    activity as FragmentActivity,
    manager,
    containerId,
    savedInstanceState,
    "navigationStateMainNavigatorController") {

    /**
     * Stack size after the previous command, or 0 before any command.
     */
    private var screenCount: Int = 0

    override fun applyCommand(
            nextScreen: Screen?,
            previousScreen: Screen?,
            command: Command
    ) {
        Timber.d("screen $nextScreen $previousScreen $screenCount ${screenStack.size}")
        val screen = nextScreen as FragmentScreen
        // Listeners are notified before currentScreen is updated, so the transition carries the
        // old screen. The flag is true only when the stack grew: 2 then 3 gives true, and 3 then 2
        // gives false.
        mainController.notifyListeners(
            ScreenTransition(
                screen,
                mainController.currentScreen,
                screenCount < screenStack.size
            )
        )
        mainController.currentScreen = screen
        screenCount = screenStack.size
        mainController.pendingCallback?.invoke()
    }
}

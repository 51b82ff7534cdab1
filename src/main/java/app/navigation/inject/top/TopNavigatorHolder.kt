/*
 * Top-level child navigator controller that saves its navigation state under its own key. For each
 * applied Cicerone command, it records the new screen on TopNavigatorController and notifies that
 * controller's listeners with a ScreenChangeEvent.
 */
package app.navigation.inject.top

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.navigation.ScreenChangeEvent
import app.navigation.cicerone.BaseChildNavigatorController
import app.navigation.cicerone.FragmentScreen
import androidx.fragment.app.FragmentActivity
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen
import timber.log.Timber

class TopNavigatorHolder(
    val controller: TopNavigatorController,
    containerId: Int,
    savedState: Bundle?,
    activity: Activity,
    fragmentManager: FragmentManager
) : BaseChildNavigatorController(
    activity as FragmentActivity?,
    fragmentManager,
    containerId,
    savedState,
    "navigationStateTopNavigatorController"
) {

    override fun applyCommand(screen: Screen?, prev: Screen?, command: Command) {
        Timber.d(
            "screen $screen command $command prev $prev",
            *arrayOfNulls(0)
        )
        // The cast fails for a null screen or one that is not a FragmentScreen; prev may be null.
        screen as FragmentScreen

        // currentScreen is set before listeners are notified, so they already see the new screen.
        controller.currentScreen=screen

        controller.notifyListeners(ScreenChangeEvent(
            screen,
            command, prev as FragmentScreen?
        ))
    }

}

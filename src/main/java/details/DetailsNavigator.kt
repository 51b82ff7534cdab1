/*
 * Child navigator for the details container. After each command, it passes the new screen and the
 * flow's earlier currentScreen to DetailsFlow's listeners, then stores the new screen.
 */
package details

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.navigation.cicerone.BaseChildNavigatorController
import app.navigation.cicerone.FragmentScreen
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen
import timber.log.Timber

class DetailsNavigator(
    val owner: DetailsFlow,
    containerId: Int,
    savedState: Bundle?,
    activity: Activity,
    fragmentManager: FragmentManager

) : BaseChildNavigatorController(
    activity as FragmentActivity?,
    fragmentManager,
    containerId,
    savedState,
    "navigationStateDetailsNavigatorController"
) {


    override fun applyCommand(screen: Screen?, prev: Screen?, command: Command) {
        Timber.d("screen $screen", *arrayOfNulls(0))

        screen as FragmentScreen

        // Listeners run before currentScreen is updated, so "it" is still the previous screen.
        // Reversing these steps would pass the new screen twice.
        owner.currentScreen.also {
            owner.notifyListeners(Pair(screen, it))
        }

        owner.currentScreen = screen
    }

}

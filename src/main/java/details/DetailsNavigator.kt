package details

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.navigation.cicerone.BaseChildNavigatorController
import app.navigation.cicerone.FragmentScreen
import c.m.a.l_2
import o.a.a.f_2
import o.a.a.h.c_2
import q.a.a.d

class DetailsNavigator(
    val owner: DetailsFlow,
    containerId: Int,
    savedState: Bundle?,
    activity: Activity,
    fragmentManager: FragmentManager

) : BaseChildNavigatorController(
    activity as l_2?,
    fragmentManager,
    containerId,
    savedState,
    "navigationStateDetailsNavigatorController"
) {


    override fun applyCommand(screen: f_2?, prev: f_2?, command: c_2) {
        d.a("screen $screen", *arrayOfNulls(0))

        // Throws ClassCastException if screen is null or not a FragmentScreen, so only
        // FragmentScreen screens may be routed here.
        screen as FragmentScreen

        // Listeners are notified before currentScreen is replaced, so the pair's second element is
        // the previous screen. Reversing these steps would pair the screen with itself.
        owner.currentScreen.also {
            owner.notifyListeners(Pair(screen, it))
        }

        owner.currentScreen = screen
    }

}

package app.navigation.inject.main

import android.app.Activity

import androidx.fragment.app.FragmentManager

import app.navigation.ScreenTransition
import app.navigation.cicerone.AppRouter
import app.navigation.cicerone.BaseFlowNavigator
import app.navigation.cicerone.CiceroneHolder

import ch.valneza.unity.disco.base.domain.events.EventsProvider

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

class MainNavigatorController(
    ciceroneHolder: CiceroneHolder,
    activity: Activity,
    fragmentManager: FragmentManager,
) : BaseFlowNavigator(ciceroneHolder, activity, fragmentManager),
    EventsProvider<ScreenTransition> {

    /** The router of this flow; the Cicerone under this navigator's key is built around it. */
    var router: AppRouter = AppRouter()

    // run by the child navigator after each screen change, if set
    internal var pendingCallback: (() -> Unit)? = null

    /**
     * Looked up on every access under a fixed key rather than cached.
     */
    override fun getCicerone(): Cicerone<Router> =
        ciceroneHolder.getContainer("MainNavigatorController", router)

    override var pageChangeListeners = mutableListOf<(ScreenTransition) -> Unit>()

    companion object
}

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

    /**
     * Must be assigned before nc is first read, or reading it throws.
     */
    lateinit var router: AppRouter

    // run by the child navigator after each screen change, if set
    internal var pendingCallback: (() -> Unit)? = null

    /**
     * Looked up on every access under a fixed key rather than cached.
     */
    override val nc: Cicerone<Router>
        get() = ciceroneHolder.getContainer("MainNavigatorController", router)

    override var pageChangeListeners = mutableListOf<(ScreenTransition) -> Unit>()

    companion object
}

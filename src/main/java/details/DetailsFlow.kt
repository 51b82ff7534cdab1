/*
 * Flow navigator for the details area that owns its own AppRouter and a list of page-change
 * listeners. getCicerone fetches the container stored under the "DetailsNavigatorController" key,
 * built with that router. openWebView replaces the current screen with a web view fragment made
 * from the given settings.
 */
package details

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.navigation.cicerone.AppRouter
import app.navigation.cicerone.BaseFlowNavigator
import app.navigation.cicerone.CiceroneHolder
import app.navigation.cicerone.FragmentScreen
import app.core.common.ui.navigation.cicerone.WebViewScreen
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.ui.screens.webView.WebViewFragment
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

class DetailsFlow(ciceroneHolder: CiceroneHolder, activity: Activity, fragmentManager: FragmentManager) : BaseFlowNavigator(ciceroneHolder, activity, fragmentManager), EventsProvider<Pair<FragmentScreen, FragmentScreen?>> {

    /**
     * Each listener receives the new screen paired with the previous one, which may be null.
     */
    override var pageChangeListeners: MutableList<(Pair<FragmentScreen, FragmentScreen?>) -> Unit> = mutableListOf()

    companion object {}

    override fun getCicerone(): Cicerone<Router> {
        return ciceroneHolder.getContainer(
            "DetailsNavigatorController",
            router
        )
    }

    fun openWebView(settings: WebViewDisplaySettings) {
        // replaceScreen swaps the top screen instead of pushing one, so going back skips the
        // replaced screen.
        router.replaceScreen(WebViewScreen(WebViewFragment.newInstance(settings)))
    }

    /** The router of this flow; the Cicerone under this navigator's key is built around it. */
    var router: AppRouter = AppRouter()
}

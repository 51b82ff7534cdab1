package ch.valneza.disco.ui.screens.main.components.search

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.disco.core.common.utils.SearchFormatter
import app.disco.factory.TdaTrackingUtils
import app.feed.elements.FeedDependencies
import app.ui.search.feed.SearchViewModel
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits

/** The search of the main screen, shown in the category bar's search field. */
class SearchComponent(
    val searchViewModel: SearchViewModel,
    private val activity: Activity,
    private val feedDependencies: FeedDependencies,
    private val searchFormatter: SearchFormatter,
    private val tdaTrackingUtils: TdaTrackingUtils,
    private val searchTotalHits: SearchTotalHits,
    private val screenViewTracker: FirebaseScreenViewTracker,
    private val eventsTracker: FirebaseEventsTracker
) {
    private var searchViews: Pair<View, View>? = null

    /** Shows the search field in place of the button that opened it, if the screen is visible. */
    fun open(topNavigator: TopNavigatorController, view: View, container: RelativeLayout, owner: LifecycleOwner, isVisible: Boolean) {
        if (!isVisible) return
        container.visibility = View.VISIBLE
        view.visibility = View.GONE
        searchViews = view to container
    }

    fun close() {
        searchViews?.let { (button, container) ->
            container.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
        searchViews = null
    }
}

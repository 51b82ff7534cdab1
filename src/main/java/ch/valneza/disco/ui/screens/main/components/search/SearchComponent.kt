package ch.valneza.disco.ui.screens.main.components.search

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.disco.core.common.utils.SearchFormatter
import app.disco.factory.TdaTrackingUtils
import app.feed.elements.FeedDependencies
import app.ui.search.feed.SearchViewModel
import ch.valneza.disco.R
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.sdk.model.data.Status
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits

/**
 * The search of the main screen, shown in the category bar's search container: a query typed into
 * its field and sent with the keyboard's search key is searched by [searchViewModel]; the
 * container shows the total hits (or that there are none) and the results, page by page, and a
 * result opens its story.
 */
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
    private var topNavigator: TopNavigatorController? = null

    /** The query of the results shown. */
    private var query = ""

    /** Shows the search field in place of the button that opened it, if the screen is visible. */
    fun open(topNavigator: TopNavigatorController, view: View, container: RelativeLayout, owner: LifecycleOwner, isVisible: Boolean) {
        if (!isVisible) return
        container.visibility = View.VISIBLE
        view.visibility = View.GONE
        searchViews = view to container
        this.topNavigator = topNavigator
        val list = container.findViewById<RecyclerView>(R.id.searchRecyclerView)!!
        // A container of a new view of the screen is set up once; the results of the last query
        // come back into it.
        if (list.adapter == null) bind(container, list, owner)
        container.findViewById<EditText>(R.id.searchEditText)!!.requestFocus()
        screenViewTracker.track(FirebaseEventModel(screenClass = "list", screenName = "search"))
    }

    fun close() {
        searchViews?.let { (button, container) ->
            hideKeyboard(container)
            container.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
        searchViews = null
    }

    private fun bind(container: RelativeLayout, list: RecyclerView, owner: LifecycleOwner) {
        val field = container.findViewById<EditText>(R.id.searchEditText)!!
        val totalHits = container.findViewById<TextView>(R.id.searchTotalHitsTextView)!!
        val adapter = SearchResultsAdapter(activity, { searchFormatter.formatResult(it, query, feedDependencies) }, ::openResult)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        field.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(field)
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        searchViewModel.pagedListResult.observe(owner) { (pages, query) ->
            this.query = query
            adapter.submitList(pages)
        }
        // The hits are those of the app's latest search: shown once this screen has searched.
        searchTotalHits.totalHits.observe(owner) { hits ->
            if (searchViewModel.queryLiveData.value != null) totalHits.text = searchFormatter.formatTotalHits(activity.resources, hits)
        }
        searchViewModel.networkStateResult.observe(owner) { (state, _) ->
            if (state.status == Status.ERROR) totalHits.text = activity.getString(R.string.SearchError)
        }
    }

    /** Searches the field's text; a blank one is not searched. */
    private fun search(field: EditText) {
        val query = field.text.toString().trim()
        if (query.isEmpty()) return
        hideKeyboard(field)
        eventsTracker.trackSearch("query", query)
        searchViewModel.queryLiveData.value = query
    }

    /** A result opens its story, as a teaser of a feed does. */
    private fun openResult(item: DiscoFeedItem) {
        val teaser = item as? UIArticleTeaserModel ?: return
        eventsTracker.trackSearch("result", teaser.id)
        topNavigator?.openStoryDetails(teaser.id, teaser.linkedElement.feed,
            storyTracking = tdaTrackingUtils.getTDATrackingData(teaser.id, "search"), previousScreenName = "search")
    }

    private fun hideKeyboard(view: View) {
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

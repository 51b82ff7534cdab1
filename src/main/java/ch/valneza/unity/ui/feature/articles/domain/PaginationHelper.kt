package ch.valneza.unity.ui.feature.articles.domain

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shared by a feed screen's lists: asks for the next page once a list shows one of its last
 * [THRESHOLD] rows.
 */
class PaginationHelper {

    /** Calls [loadNextPage] whenever [recyclerView] is scrolled or laid out near its end. */
    fun attach(recyclerView: RecyclerView, loadNextPage: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                if (layoutManager.itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - THRESHOLD) {
                    loadNextPage()
                }
            }
        })
    }

    private companion object {
        const val THRESHOLD = 3
    }
}

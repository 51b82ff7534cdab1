/*
 * Exposes the bookmarks as paged LiveData built from the DAO's data source, loaded PAGE_SIZE items
 * at a time. Opening a bookmark passes its id to the top navigator with tracking data from the
 * "bookmarks" section. Deleting one calls the manager's toggle with an article that carries only
 * the bookmark's id.
 */
package app.disco.core.screens.features.bookmarks

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.disco.factory.TdaTrackingUtils
import app.navigation.inject.top.TopAppNavigator
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

/** The bookmarked stories, newest first; opens and removes them. */
class BookmarksViewModel(
    bookmarkDao: BookmarkDao,
    private val bookmarkManager: BookmarkManager,
    private val topNavigatorController: TopNavigatorController,
    private val appNavigator: TopAppNavigator,
    private val tdaTrackingUtils: TdaTrackingUtils
) {
    /**
     * Built once, at construction; the DAO is used only here, so it is not kept as a property.
     */
    val bookmarks: LiveData<PagedList<BookmarkItem>> = LivePagedListBuilder(bookmarkDao.getBookmarksSource(), PAGE_SIZE).build()

    /**
     * The tracking data has no list position: only the story id and the section are set.
     */
    fun openBookmark(item: BookmarkItem) = topNavigatorController.openStoryDetails(
        item.id, storyTracking = tdaTrackingUtils.getTDATrackingData(item.id, section = "bookmarks")
    )

    /** Removes the bookmark with the story kept for reading offline. */
    fun deleteBookmark(item: BookmarkItem) = bookmarkManager.toggleBookmark(UnityArticle(id = item.id))

    companion object {
        private const val PAGE_SIZE = 20
    }
}

package ch.valneza.unity.domain.usecases.bookmark

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bookmarks stories on the device: a row for the bookmarks list plus the story's JSON, so it can
 * be read offline. The work runs on the io dispatcher; answers come back on the main one.
 */
class BookmarkManager(
    private val bookmarkDao: BookmarkDao,
    private val bookmarkDetailsDao: BookmarkDetailsDao,
    private val database: UnityBookmarkDatabase,
    private val objectToStringConverter: ObjectToStringConverter,
    private val appDispatchers: AppDispatchers
) {

    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.main)

    fun isBookmarked(id: String, callback: (Boolean) -> Unit) {
        scope.launch {
            callback(withContext(appDispatchers.io) { bookmarkDao.getBookmark(id) != null })
        }
    }

    /**
     * Removes the story's bookmark if it has one, else adds it; callback gets the new state.
     */
    fun toggleBookmark(article: UnityArticle, callback: (Boolean) -> Unit = {}) {
        val id = article.id ?: return
        scope.launch {
            callback(withContext(appDispatchers.io) {
                val db = database.writableDatabase
                db.beginTransaction()
                try {
                    val bookmarked = bookmarkDao.getBookmark(id) == null
                    if (bookmarked) {
                        bookmarkDao.insert(
                            BookmarkItem(
                                id = id,
                                title = article.title,
                                categoryName = article.content?.meta?.mainCategoryName,
                                publishedDate = article.content?.meta?.published
                            )
                        )
                        bookmarkDetailsDao.insert(id, Gson().toJson(article))
                    } else {
                        bookmarkDao.delete(id)
                        bookmarkDetailsDao.delete(id)
                    }
                    db.setTransactionSuccessful()
                    bookmarked
                } finally {
                    db.endTransaction()
                }
            })
        }
    }
}

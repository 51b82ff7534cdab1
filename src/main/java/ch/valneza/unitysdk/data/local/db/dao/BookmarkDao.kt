/*
 * Reads and writes bookmarks and serves them to the paging library as positional sources, ordered
 * by time or by category. Every source a factory creates goes into a weak set. insert and delete
 * invalidate each live source. The paged list then asks its factory for a new source, which counts
 * and reads the table again.
 */
package ch.valneza.unitysdk.data.local.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem
import java.util.Collections
import java.util.WeakHashMap

/**
 * The bookmarks table. The paged sources it hands out are invalidated on every change, so a paged
 * list built on them reloads.
 */
class BookmarkDao(private val database: UnityBookmarkDatabase) {

    /**
     * Weak keys let sources that the paging library has dropped be garbage collected without being
     * removed here. Factories and writers may run on different threads, so the set is guarded by
     * its own monitor.
     */
    private val openSources = Collections.newSetFromMap(WeakHashMap<DataSource<*, *>, Boolean>())

    /**
     * Newest bookmark first.
     */
    fun getBookmarksSource(): DataSource.Factory<Int, BookmarkItem> = sourceFactory("timestamp DESC")

    /**
     * Grouped by category name, newest first within a category.
     */
    fun getBookmarksGroupedSource(): DataSource.Factory<Int, BookmarkItem> =
        sourceFactory("categoryName, timestamp DESC")

    /**
     * id is the primary key, so this returns at most one row; null when none matches.
     */
    fun getBookmark(id: String): BookmarkItem? =
        database.readableDatabase.rawQuery("SELECT * FROM bookmarks WHERE id = ?", arrayOf(id))
            .use { if (it.moveToFirst()) it.toBookmarkItem() else null }

    /**
     * Adds the bookmark, or replaces the one with the same id.
     */
    fun insert(item: BookmarkItem) {
        val values = ContentValues().apply {
            put("id", item.id)
            put("title", item.title)
            put("lead", item.lead)
            put("imageUrl", item.imageUrl)
            put("categoryName", item.categoryName)
            put("publishedDate", item.publishedDate)
            put("timestamp", item.timestamp)
        }
        // A repeated id replaces the row and its timestamp, so a story bookmarked again moves to
        // the top of the newest-first order.
        database.writableDatabase.insertWithOnConflict("bookmarks", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        invalidateSources()
    }

    fun delete(id: String) {
        database.writableDatabase.delete("bookmarks", "id = ?", arrayOf(id))
        invalidateSources()
    }

    /**
     * The set is copied under the lock and invalidated outside it. So it is not being iterated
     * when invalidation leads to new sources being added.
     */
    private fun invalidateSources() = synchronized(openSources) { openSources.toList() }.forEach { it.invalidate() }

    private fun sourceFactory(orderBy: String) = object : DataSource.Factory<Int, BookmarkItem>() {
        override fun create(): DataSource<Int, BookmarkItem> =
            BookmarksDataSource(orderBy).also { synchronized(openSources) { openSources.add(it) } }
    }

    /**
     * Inner class, so it reads through the DAO's database and uses its toBookmarkItem.
     */
    private inner class BookmarksDataSource(private val orderBy: String) : PositionalDataSource<BookmarkItem>() {

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<BookmarkItem>) {
            // The table is counted on each initial load so the list knows its full size. The
            // paging helpers use this total to clamp the requested start and size.
            val total = database.readableDatabase.rawQuery("SELECT COUNT(*) FROM bookmarks", null)
                .use { it.moveToFirst(); it.getInt(0) }
            val position = computeInitialLoadPosition(params, total)
            callback.onResult(load(position, computeInitialLoadSize(params, position, total)), position, total)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<BookmarkItem>) {
            callback.onResult(load(params.startPosition, params.loadSize))
        }

        /**
         * orderBy is pasted into the SQL text because ORDER BY cannot be bound; it only comes from
         * the two constant strings above. For example, offset 20 and count 10 read the 21st to
         * 30th rows in that order.
         */
        private fun load(offset: Int, count: Int): List<BookmarkItem> =
            database.readableDatabase.rawQuery(
                "SELECT * FROM bookmarks ORDER BY $orderBy LIMIT ? OFFSET ?",
                arrayOf(count.toString(), offset.toString())
            ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toBookmarkItem() else null }.toList() }
    }

    private fun Cursor.toBookmarkItem() = BookmarkItem(
        id = getString(getColumnIndexOrThrow("id")),
        title = getString(getColumnIndexOrThrow("title")),
        lead = getString(getColumnIndexOrThrow("lead")),
        imageUrl = getString(getColumnIndexOrThrow("imageUrl")),
        categoryName = getString(getColumnIndexOrThrow("categoryName")),
        publishedDate = getString(getColumnIndexOrThrow("publishedDate")),
        timestamp = getLong(getColumnIndexOrThrow("timestamp"))
    )
}

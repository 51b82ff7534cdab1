/*
 * Turns a bookmark DAO query into LiveData of paged bookmark items.
 */
package ch.valneza.unity.domain.misc.extensions

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

fun BookmarkDao.getPagedData(
    grouped: Boolean = true,
    pageSize: Int = 100
): LiveData<PagedList<BookmarkItem>> {

    // The grouped flag picks between the DAO's two sources, and true, the default, uses the
    // grouped one; pageSize, default 100, sets how many items each page loads.
    val dataSource =
        if(grouped)
            getBookmarksGroupedSource()
        else
            getBookmarksSource()

    return LivePagedListBuilder(
        dataSource,
        pageSize
    ).build()
}

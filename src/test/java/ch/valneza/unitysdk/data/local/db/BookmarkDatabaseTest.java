/*
 * Checks the bookmark DAO through the paged LiveData that getPagedData builds. Four rows with
 * timestamps 100 to 400 come back newest first, and with a page size of one the last row is loaded
 * only when loadAround reaches it. The grouped listing puts the News rows (4, 2) before the Sport
 * rows (3, 1), and a delete reaches a list that is already observed. The @Before executor swap
 * runs paging and LiveData work on the calling thread, so each observeForever has its list before
 * the next line; @After puts the default executor back.
 */
package ch.valneza.unitysdk.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ch.valneza.unity.domain.misc.extensions.BookmarksExtensionsKt;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkDatabaseTest {

    @Before
    public void runPagingWorkAtOnce() {
        // isMainThread returning true also lets LiveData's main-thread check pass for setValue
        // calls made on the test thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void restoreExecutor() {
        // A null delegate makes ArchTaskExecutor fall back to its default executor, so later tests
        // do not inherit the direct one.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static BookmarkItem bookmark(String id, String category, long timestamp) {
        return new BookmarkItem(id, "Story " + id, null, null, category, null, timestamp);
    }

    /**
     * Rows a PagedList has not loaded yet appear as null placeholders, so they stay null in the id
     * list; that is how the unloaded fourth row shows up.
     */
    private static List<String> ids(PagedList<BookmarkItem> list) {
        List<String> ids = new ArrayList<>();
        for (BookmarkItem item : list) ids.add(item == null ? null : item.getId());
        return ids;
    }

    @Test
    public void bookmarksAreAddedListedPagedGroupedAndDeleted() {
        UnityBookmarkDatabase database = new UnityBookmarkDatabase(RuntimeEnvironment.getApplication());
        BookmarkDao dao = database.getBookmarkDao();
        dao.insert(bookmark("1", "Sport", 100));
        dao.insert(bookmark("2", "News", 200));
        dao.insert(bookmark("3", "Sport", 300));
        dao.insert(bookmark("4", "News", 400));

        // One item a page: the first load brings three, the fourth comes when it is scrolled to.
        LiveData<PagedList<BookmarkItem>> newestFirst = BookmarksExtensionsKt.getPagedData(dao, false, 1);
        List<PagedList<BookmarkItem>> lists = new ArrayList<>();
        newestFirst.observeForever(lists::add);
        // Only the most recently emitted list reflects the current data.
        PagedList<BookmarkItem> paged = lists.get(lists.size() - 1);
        assertEquals(Arrays.asList("4", "3", "2", null), ids(paged));
        // Index 3 is the null placeholder; touching it makes the list load that row, and with the
        // direct executors it is filled before the next assertion.
        paged.loadAround(3);
        assertEquals(Arrays.asList("4", "3", "2", "1"), ids(paged));

        List<PagedList<BookmarkItem>> grouped = new ArrayList<>();
        // With a page size of 100, all four rows fit in the first load, so no placeholder appears
        // here.
        BookmarksExtensionsKt.getPagedData(dao, true, 100).observeForever(grouped::add);
        assertEquals(Arrays.asList("4", "2", "3", "1"), ids(grouped.get(grouped.size() - 1)));

        dao.delete("2");
        // After the delete, the first observer receives a new list; its latest list holds the
        // three remaining rows in the same newest-first order.
        assertEquals(Arrays.asList("4", "3", "1"), ids(lists.get(lists.size() - 1)));
        assertNull(dao.getBookmark("2"));
        database.close();
    }
}

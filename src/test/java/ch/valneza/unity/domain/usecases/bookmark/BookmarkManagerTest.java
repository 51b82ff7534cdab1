/*
 * Drives BookmarkManager against a real bookmark database and checks that toggling the same
 * article twice first stores it and then deletes it. Both the bookmark row and the separately
 * stored content are checked. Unconfined dispatchers are passed in so the work and its callbacks
 * are expected to have run by the time each call returns. That lets the test read both DAOs and
 * the collected states straight after each call.
 */
package ch.valneza.unity.domain.usecases.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkManagerTest {

    @Test
    public void toggledBookmarkIsStoredThenRemoved() {
        UnityBookmarkDatabase database = new UnityBookmarkDatabase(RuntimeEnvironment.getApplication());
        BookmarkManager manager = new BookmarkManager(database.getBookmarkDao(), database.getBookmarkDetailsDao(), database,
                new ObjectToStringConverter(), new AppDispatchers(Dispatchers.getUnconfined(), Dispatchers.getUnconfined()));
        // Only the id and title matter here, and id 42 is the key used for both DAO lookups below.
        UnityArticle article = new UnityArticle("42", "article", "Ein Titel", null, null, "", null);
        // Each callback appends its boolean, so the list records the results of toggling and
        // querying in call order.
        List<Boolean> states = new ArrayList<>();

        manager.toggleBookmark(article, state -> { states.add(state); return Unit.INSTANCE; });
        assertEquals("Ein Titel", database.getBookmarkDao().getBookmark("42").getTitle());
        // The details DAO keeps the article content under the same id, apart from the bookmark row
        // that holds the title.
        assertNotNull(database.getBookmarkDetailsDao().getContent("42"));
        manager.isBookmarked("42", state -> { states.add(state); return Unit.INSTANCE; });

        manager.toggleBookmark(article, state -> { states.add(state); return Unit.INSTANCE; });
        assertNull(database.getBookmarkDao().getBookmark("42"));
        assertNull(database.getBookmarkDetailsDao().getContent("42"));
        manager.isBookmarked("42", state -> { states.add(state); return Unit.INSTANCE; });

        // The first toggle reports true and the query confirms it; the second toggle reports
        // false, and so does the query after it.
        assertEquals(List.of(true, true, false, false), states);
    }
}

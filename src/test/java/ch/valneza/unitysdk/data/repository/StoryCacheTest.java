/*
 * Exercises the repository that the application's AppComponent provides, against a backend server
 * started once for the class through StartRunner. Story 1001 is fetched first so it is cached. It
 * is then requested with the fetch flag off from an address serving story 1002, and with the flag
 * on from a failing address; both times the cached title is expected. For story 7001, with nothing
 * cached, the result is ERROR until BookmarkManager stores a copy, after which the same failing
 * request returns that copy.
 */
package ch.valneza.unitysdk.data.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.di.activity.AppComponent;
import backend.BackendServer;
import ch.valneza.disco.DiscoApplication;
import ch.valneza.disco.StartRunner;
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.repository.util.Resource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's story loading: the story cache when the caller does not ask for a fetch, the bookmarked copy when the fetch fails. */
@RunWith(RobolectricTestRunner.class)
public class StoryCacheTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StartRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartRunner.stopBackend(backend);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Resource<UnityArticle> last(Flow<Resource<UnityArticle>> flow) throws InterruptedException {
        List<Resource<UnityArticle>> all = (List<Resource<UnityArticle>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), (Continuation) continuation));
        return all.get(all.size() - 1);
    }

    @Test
    public void aCachedStoryIsNotFetchedAgainUnlessAskedAndABookmarkedOneIsReadWhenTheFetchFails() throws Exception {
        // The cast expects Robolectric to run DiscoApplication; its appComponent supplies the
        // repository and the bookmark DAOs, database and converter used below.
        AppComponent app = ((DiscoApplication) RuntimeEnvironment.getApplication()).appComponent;
        UnityRepository repository = app.provideUnityRepository();
        // Used as a story address whose fetch fails; the steps below rely on that.
        String gone = System.getProperty("backend.url") + "/1/story/gone";

        // Serves story 1002, so a real fetch from here would give a different title than 1001's.
        String derby = System.getProperty("backend.url") + "/1/story/1002";

        // This fetch stores 1001, which the next two requests read back.
        assertEquals(Resource.Status.SUCCESS, last(repository.loadStory("1001", null, "home", true, true, null)).getStatus());
        // Not asked to fetch, the cached story is shown, not what its address now serves; a failed fetch falls back on it.
        assertEquals("Neuer Bahnhof eröffnet", last(repository.loadStory("1001", derby, "home", false, true, null)).getData().getTitle());
        assertEquals("Neuer Bahnhof eröffnet", last(repository.loadStory("1001", gone, "home", true, true, null)).getData().getTitle());
        // 7001 was never loaded or bookmarked, so there is nothing to fall back on and the result
        // is ERROR.
        assertEquals(Resource.Status.ERROR, last(repository.loadStory("7001", gone, null, false, true, null)).getStatus());

        // A minimal article with only an id and a title, enough for the bookmark to be stored and
        // its title compared.
        UnityArticle kept = new Gson().fromJson("{\"id\": \"7001\", \"title\": \"Offline gelesen\"}", UnityArticle.class);
        List<Boolean> stored = new ArrayList<>();
        new BookmarkManager(app.provideBookmarkDao(), app.provideBookmarkDetailsDao(), app.provideBookmarkDatabase(),
                app.provideObjectToStringConverter(), new AppDispatchers()).toggleBookmark(kept, added -> { stored.add(added); return Unit.INSTANCE; });
        // Runs the main looper and sleeps until the toggle callback has reported, at most 200
        // rounds of 10 ms, so the bookmark exists before the story is asked for again.
        for (int i = 0; i < 200 && stored.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The fetch fails again, but now the bookmarked copy is returned with its title.
        assertEquals("Offline gelesen", last(repository.loadStory("7001", gone, null, false, true, null)).getData().getTitle());
    }
}

/*
 * Runs repository calls against a local BackendServer that serves files from stubs/backend/data,
 * with the endpoint addresses taken from the app's remote-config defaults. The server starts once
 * per class and its address goes into the backend.url system property. Each test then loads the
 * defaults into FirebaseRemoteConfig and builds the values provider, Retrofit and UnityRepository
 * from them. Every returned Flow is collected in full and judged by its last Resource. The tests
 * cover the categories and menus, a category's feed, a story by id and an unknown id, and paged
 * search with its hit count.
 */
package ch.valneza.unitysdk.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.paging.PagedList;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.data.api.DiscoApiService;
import ch.valneza.disco.model.data.MenusResponse;
import ch.valneza.unity.sdk.model.data.ArticleItem;
import ch.valneza.unity.sdk.model.data.ArticleItemKt;
import ch.valneza.unity.sdk.model.data.NetworkState;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints;
import ch.valneza.unity.sdk.model.data.firebase.RootURLs;
import ch.valneza.unity.sdk.model.domain.ArticleTeaser;
import ch.valneza.unity.sdk.model.domain.FeedItem;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.model.CategoryListResponse;
import ch.valneza.unitysdk.data.model.article.ContentData;
import ch.valneza.unitysdk.data.remote.UnityApiService;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.search.SearchRepository;
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits;
import ch.valneza.unitysdk.data.repository.util.Listing;
import ch.valneza.unitysdk.data.repository.util.Resource;
import ch.valneza.unitysdk.di.modules.UnityNetworkModule;
import ch.valneza.unitysdk.misc.executors.AppExecutors;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import retrofit2.HttpException;
import retrofit2.Retrofit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer against the backend stand-in, found through the remote-config defaults. */
@RunWith(RobolectricTestRunner.class)
public class DataApiTest {
    /**
     * Shared by every test in the class; it is started in startBackend and stopped in stopBackend.
     */
    private static BackendServer backend;

    private FirebaseRemoteConfig remoteConfig;
    private UnityFBConfigValuesProvider config;
    private Retrofit retrofit;
    private UnityRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 asks for any free port; the port actually used is read back with port() for the
        // system property.
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        // The property is cleared before the server stops, so no later test class sees an address
        // that no longer answers.
        System.clearProperty("backend.url");
        backend.stop();
    }

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        // FirebaseRemoteConfig.getInstance() needs a default FirebaseApp, so it is initialised
        // first.
        FirebaseApp.initializeApp(application);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Applies the XML defaults; the completion callback is ignored, and idling the main looper
        // runs any work the load posted there before the values are read.
        new UnityFBConfigRepository(remoteConfig).loadConfig(R.xml.remote_config_defaults, loaded -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        UnityDataConfig dataConfig = new UnityDataConfig(new ApiEndpoints(), new RootURLs(), 1, "",
                Collections.emptyList(), "", "news-", null, null, "x-app-platform", null, null);
        config = new UnityFBConfigValuesProvider(new ObjectToStringConverter(), remoteConfig, dataConfig,
                new UnityPreferenceUtils(application, dataConfig));
        // The OkHttp client and Retrofit come from the same module the app uses, with the values
        // provider passed to provideRetrofit, and the repository's API service is built on that
        // Retrofit.
        retrofit = UnityNetworkModule.INSTANCE.provideRetrofit(UnityNetworkModule.INSTANCE.provideOkHttpClient(dataConfig), config);
        repository = new UnityRepository(UnityNetworkModule.INSTANCE.provideUnityApiService(retrofit), config);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Resource<T> last(Flow<Resource<T>> flow) throws InterruptedException {
        List<Resource<T>> all = (List<Resource<T>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), (Continuation) continuation));
        assertEquals(Resource.Status.LOADING, all.get(0).getStatus());
        return all.get(all.size() - 1);
    }

    @Test
    public void loadsTheCategoriesAndMenus() throws Exception {
        Resource<CategoryListResponse> categories =
                last(repository.getCategoryItems(remoteConfig.getString("articles_categories_url"), "1"));
        assertEquals(Resource.Status.SUCCESS, categories.getStatus());
        assertEquals("Startseite", categories.getData().getSitemap().get(0).getName());
        // Worked path: the second sitemap entry's first child, expected to be sport/fussball.
        assertEquals("sport/fussball", categories.getData().getSitemap().get(1).getChildren().get(0).getFullUrlPath());

        // DiscoApiRepository gets its own service from the same Retrofit, plus the shared
        // repository, so the menu call goes to the same server.
        Resource<MenusResponse> menus = last(new DiscoApiRepository(retrofit.create(DiscoApiService.class), repository)
                .getMenusItems(remoteConfig.getString("menu_feed_url"), "1"));
        assertEquals(Resource.Status.SUCCESS, menus.getStatus());
        assertEquals("topNavigation", menus.getData().getContent().getMenus().get(0).getType());
        assertEquals("sport", menus.getData().getContent().getMenus().get(0).getMenuItems().get(1).getCategoryId());
    }

    @Test
    public void loadsTheFeedOfACategory() throws Exception {
        // The feed address is not hardcoded; it is read from the first category returned, so this
        // test depends on the category call working too.
        String feedUrl = last(repository.getCategoryItems(remoteConfig.getString("articles_categories_url"), "1"))
                .getData().getSitemap().get(0).getFeed();
        Resource<ContentData> feed = last(repository.getFeed(feedUrl));
        assertEquals(Resource.Status.SUCCESS, feed.getStatus());
        List<ArticleItem> items = feed.getData().getElements();
        assertEquals(9, items.size());
        // The first raw element converts to a section item and the second to an article teaser, so
        // the feed mixes both kinds.
        assertEquals("Top", ArticleItemKt.toSectionItem(items.get(0)).getIdentifier());
        ArticleTeaser teaser = ArticleItemKt.toArticleTeaser(items.get(1));
        assertEquals("Neuer Bahnhof eröffnet", teaser.getContent().getTitle());
        assertEquals(0.4f, teaser.getContent().getImage().getVariants().get("400px").getFocusPoint().getY(), 0f);
    }

    @Test
    public void loadsAStoryByIdAndAnUnknownIdGivesAnError() throws Exception {
        Resource<UnityArticle> story = last(repository.loadStory("1001", null, null, true, true, null));
        assertEquals(Resource.Status.SUCCESS, story.getStatus());
        assertTrue(story.getData().isCommentingEnabled());
        List<UnityArticle.Element> elements = story.getData().getContent().getArticle().getElements();
        assertEquals(7, elements.size());
        assertEquals("Der neue Bahnhof am Morgen.", elements.get(3).getImage().getCaption().getText());
        // getShareUrl turns the teaser's default URL into the public share address shown.
        assertEquals("https://www.disco.example/home/neuer-bahnhof-1001",
                config.getShareUrl(story.getData().getContent().getMeta().getTeaser().getDefault().getUrl()));

        // For an unknown id, the flow ends in ERROR and keeps the HttpException as its error,
        // whose status code is 404.
        Resource<UnityArticle> missing = last(repository.loadStory("999", null, null, true, true, null));
        assertEquals(Resource.Status.ERROR, missing.getStatus());
        assertEquals(404, ((HttpException) missing.getError()).code());
    }

    @Test
    public void searchesTheStoriesWithTheirTotalHits() {
        // The same direct executor swap as in the bookmark test, so paging runs on this thread;
        // the finally block restores the default even if an assertion fails.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        try {
            SearchTotalHits totalHits = new SearchTotalHits();
            // Both AppExecutors run their work inline, so the search has loaded its first page by
            // the time observeForever returns and pages.get(0) can be read at once.
            Listing<FeedItem> listing = new SearchRepository(UnityNetworkModule.INSTANCE.provideUnityApiService(retrofit),
                    totalHits, new AppExecutors(Runnable::run, Runnable::run)).search(config.getSearchUrl(), "bahnhof", 20);
            List<PagedList<FeedItem>> pages = new ArrayList<>();
            listing.getPagedList().observeForever(pages::add);
            assertEquals("1001", ((ArticleTeaser) pages.get(0).get(0)).getId());
            assertEquals(1, pages.get(0).size());
            // The total hit count is read from the SearchTotalHits object passed to the
            // repository, not from the page list.
            assertEquals(Integer.valueOf(1), totalHits.getTotalHits().getValue());
            assertEquals(NetworkState.Companion.getLOADED(), listing.getNetworkState().getValue());
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }
}

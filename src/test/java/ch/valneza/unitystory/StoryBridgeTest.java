package ch.valneza.unitystory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ch.valneza.disco.R;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfoImpl;
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.sdk.model.data.ClientData;
import ch.valneza.unity.sdk.model.data.Image;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies;
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler;
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler;
import ch.valneza.unitystory.ui.StoryDetailsJSObject;
import ch.valneza.unitystory.ui.UnityStoryDetailFragment;
import ch.valneza.unitystory.ui.UnityStoryDetailFragment_MembersInjector;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A story screen loads its story from the backend stand-in into the web view; what the page script
 * calls on the bridge reaches the handler and listeners the app joined to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryBridgeTest {

    /** A story screen as an app makes one: it says who handles the story's events. */
    public static class TestStoryFragment extends UnityStoryDetailFragment {
        final TestStoryTargetApi targetApi = new TestStoryTargetApi();
        final List<String> events = new ArrayList<>();

        @Override public StoryTargetSpecificDependencies getTargetSpecificDependencies() {
            return new StoryTargetSpecificDependencies(targetApi);
        }

        @Override public UnityArticleCommunityEventsHandler getUnityArticleCommunityEventsHandler() {
            return article -> true;
        }

        @Override public UnityArticleEventsHandler getUnityArticleEventsHandler() {
            return new UnityArticleEventsHandler() {
                @Override public LiveData<ClientData.Community> getArticleCommunityData(UnityArticle article) { return new MutableLiveData<>(); }
                @Override public void setRelatedArticleAdapter(RecyclerView recyclerView) { events.add("related articles"); }
                @Override public boolean downloadFile(String url) { return false; }
                @Override public void openTagScreen(String name, String feed) { events.add("tag " + name + " " + feed); }
                @Override public void openWebsiteUrl(boolean isUnitySDK, String url, Boolean showNativeBrowser, UnityArticle article) { }
                @Override public void openAuthorScreen(String feed, String name, String authorId) { events.add("author " + name + " " + authorId); }
                @Override public void openImage(Image image) { }
                @Override public boolean isUserLoggedIn() { return false; }
                @Override public void openLoginScreen() { }
                @Override public void playVideo(String url, boolean showNativeBrowser) { }
                @Override public void openCommentsPage(String url) { events.add("comments " + url); }
                @Override public void openSlideShow() { }
                @Override public void openReaderFeedback(String emailSubject, String url) { }
            };
        }
    }

    private TestStoryFragment fragment;
    private StoryDetailsJSObject bridge;
    private final List<Integer> lengths = new ArrayList<>();
    private final List<String> positions = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        StoryTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StoryTestSupport.stopBackend();
    }

    @Before
    public void openTheStory() throws Exception {
        StoryTestSupport support = new StoryTestSupport(RuntimeEnvironment.getApplication(),
                new UnityTargetConfig(UnityTenantsGroup.DISCO));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TestStoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("storyId", "1001");
        arguments.putBoolean("shouldFetch", true);
        fragment.setArguments(arguments);
        UnityDomainConfig domain = support.domainConfig;
        UnityStoryDetailFragment_MembersInjector.injectRemoteConfigValues(fragment, support.config);
        UnityStoryDetailFragment_MembersInjector.injectUnityTargetConfig(fragment, support.targetConfig);
        UnityStoryDetailFragment_MembersInjector.injectUnityPreferenceUtils(fragment, support.preferences);
        UnityStoryDetailFragment_MembersInjector.injectTrackingManager(fragment, new UnityTrackingManager(activity));
        UnityStoryDetailFragment_MembersInjector.injectUnityBrivetroManager(fragment, new UnityBrivetroManager(activity,
                domain, new MultilingualHeaderProvider(new UnityUserSessionInfoImpl(), domain)));
        UnityStoryDetailFragment_MembersInjector.injectVideoPortalUseCase(fragment, null);
        UnityStoryDetailFragment_MembersInjector.injectAdStatusController(fragment, new AdStatusController());
        UnityStoryDetailFragment_MembersInjector.injectUnityFBConfigValuesProvider(fragment, support.config);
        fragment.setArticleLengthListener(lengths::add);
        fragment.setReportsPositionElementsListener((elementId, position) -> positions.add(elementId + "=" + position));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The story comes over HTTP; its page is in the web view once the screen has it.
        for (int i = 0; i < 500 && shadowOf(fragment.storyWebClient).getLastLoadDataWithBaseURL() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("the story page was not loaded", shadowOf(fragment.storyWebClient).getLastLoadDataWithBaseURL());
        bridge = (StoryDetailsJSObject) shadowOf(fragment.storyWebClient).getJavascriptInterface("callToAnAndroidFunction");
    }

    @Test
    public void callsFromThePageReachTheHandlerAndListenersOfTheScreen() {
        assertTrue(shadowOf(fragment.storyWebClient).getLastLoadDataWithBaseURL().data.contains("Neuer Bahnhof eröffnet"));

        bridge.openCommentsScreen("https://www.disco.example/1001/comments");
        bridge.openAuthorFeed("https://feed/anna", "Anna Muster", "42");
        bridge.openTagElement("Verkehr", "https://feed/tags?id=7");
        bridge.onArticleLengthComputed(321);
        bridge.onPositionChanged("storyFooter", "640");
        bridge.onScrolledIntoView("storyFooter", "640");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("comments https://www.disco.example/1001/comments", "author Anna Muster 42",
                "tag Verkehr https://feed/tags?id=7", "related articles"), fragment.events);
        assertEquals(List.of(321), lengths);
        assertEquals(List.of("storyFooter=640"), positions);

        // The footer overlay sits at the slot's position and shows once the page says its slot is ready.
        View footer = fragment.storyMainPanel.findViewWithTag("storyFooter");
        assertEquals(640 * fragment.getResources().getDisplayMetrics().density, footer.getTranslationY(), 0.01f);
        assertEquals(View.INVISIBLE, footer.getVisibility());
        bridge.onSlotReady("storyFooter");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    @Test
    public void aPollVoteIsSentAndItsResultHandedBackToThePage() throws Exception {
        bridge.onPollAction("poll-1001", "1");
        String call = null;
        for (int i = 0; i < 500 && (call == null || !call.startsWith("javascript:pollJS")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            call = shadowOf(fragment.storyWebClient).getLastLoadedUrl();
            Thread.sleep(10);
        }
        assertTrue(call, call.startsWith("javascript:pollJS.showPollResult('poll-1001', '1', 1, '"));
        // The votes per answer, {"1":1}, with the characters a JS string can't hold escaped.
        assertTrue(call, call.endsWith("', '\\u007b\\u00221\\u0022:1\\u007d');"));

        // A polls address that answers with something that is no poll (here an image): the page gets
        // no poll results and the app goes on. An exception nobody catches on the main thread, which
        // ends the app on a device, is kept here to be checked.
        List<Throwable> uncaught = new ArrayList<>();
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("api_endpoints", "{\"baseUrl\":\"{backend}/\","
                + "\"story\":\"{backend}/{tenantID}/story/{storyID}\",\"polls\":\"{backend}/img\"}"));
        try {
            bridge.onHtmlLoaded();
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(List.of(), uncaught);
            call = shadowOf(fragment.storyWebClient).getLastLoadedUrl();
            assertFalse(call, call.startsWith("javascript:pollJS"));
        } finally {
            Looper.getMainLooper().getThread().setUncaughtExceptionHandler(null);
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        }
    }
}

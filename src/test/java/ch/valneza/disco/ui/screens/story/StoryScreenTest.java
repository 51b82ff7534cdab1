/*
 * Opens stories from the feed after StartRunner.boot and checks what StoryDetailsFragment does:
 * the HTML it loads, native panels for page slots, bookmarks, sharing, comments, related stories,
 * slideshows, link handling, and the error and offline dialogs. open taps a teaser by its text and
 * waits until the story's web view has data. reportSlot calls the page's JavaScript bridge in the
 * order the page script would, and the fragment then adds that slot's native view to
 * storyMainPanel. shown walks the fragment managers recursively for the visible fragment of a
 * type. find searches the window's views by text or class. Comments pages are fetched over HTTP
 * from the URL the comments web view loaded.
 */
package ch.valneza.disco.ui.screens.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import ch.valneza.disco.DiscoApplication;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;
import ch.valneza.unitystory.ui.StoryDetailsJSObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The story screen, opened from the start by a tap on a teaser, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoryScreenTest {
    /**
     * Shared by every test in the class and also read for the newsletter sign-ups it recorded.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StartRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartRunner.stopBackend(backend);
    }

    @Test
    public void aTeaserOpensItsStoryAndBackReturnsToTheFeedFromWhereItOpensAgain() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        StoryDetailsFragment story = open(activity, "Neuer Bahnhof eröffnet");
        // The HTML handed to the web view, expected to hold both the title and the body text.
        String page = page(story);
        assertTrue(page, page.contains("Neuer Bahnhof eröffnet") && page.contains("Am Sonntag hielt der erste Zug am neuen Bahnhof."));
        // The header's comment count for this story is 2.
        assertEquals("2", ((TextView) story.requireView().findViewById(R.id.fsdcCommentsCountTextView)).getText().toString());

        // The page reports its slots as its script does on load: the bar under the head counts the comments.
        reportSlot(activity, story, "topActionBar");
        assertTrue(StartRunner.texts(story.storyMainPanel).contains("2 Kommentare"));

        // The newsletter element is the feed's newsletter row: an empty address fails, one typed in is signed up.
        reportSlot(activity, story, "newsletter-6");
        story.storyMainPanel.findViewById(R.id.newsletterSignUpButton).performClick();
        StartRunner.settle(activity, 10);
        // The first sign-up is sent with the address field still empty and shows the failure text.
        assertTrue(StartRunner.texts(story.storyMainPanel).contains("Die Anmeldung ist fehlgeschlagen."));
        ((EditText) story.storyMainPanel.findViewById(R.id.newsletterEmailEditText)).setText("leser@example.org");
        story.storyMainPanel.findViewById(R.id.newsletterSignUpButton).performClick();
        StartRunner.settle(activity, 10);
        // The sign-up is expected under newsletter key 1 in the backend's record.
        assertTrue(backend.newsletters.get("1").contains("leser@example.org"));

        story.requireView().findViewById(R.id.fsdcCloseImageView).performClick();
        StartRunner.settle(activity, 10);
        // After close, no visible StoryDetailsFragment remains; the same teaser then opens a story
        // with the same page.
        assertNull(shown(activity, StoryDetailsFragment.class));
        StoryDetailsFragment again = open(activity, "Neuer Bahnhof eröffnet");
        assertTrue(page(again).contains("Neuer Bahnhof eröffnet"));
    }

    @Test
    public void theBookmarkIconStoresTheStoryAndShowsTheNewState() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        StoryDetailsFragment story = open(activity, "Neuer Bahnhof eröffnet");
        ImageView bookmark = story.requireView().findViewById(R.id.fsdcBookmarkImageView);
        // Bookmarks are checked in the app component's bookmark DAO by the story id 1001.
        DiscoApplication app = (DiscoApplication) RuntimeEnvironment.getApplication();

        bookmark.performClick();
        StartRunner.settle(activity, 5);
        assertNotNull(app.appComponent.provideBookmarkDao().getBookmark("1001"));
        // The icon is identified by the drawable resource it was created from: full after storing,
        // plain after removing.
        assertEquals(R.drawable.ic_bookmark_full, shadowOf(bookmark.getDrawable()).getCreatedFromResId());

        // A second tap removes the bookmark again.
        bookmark.performClick();
        StartRunner.settle(activity, 5);
        assertNull(app.appComponent.provideBookmarkDao().getBookmark("1001"));
        assertEquals(R.drawable.ic_bookmark, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareStartsTheChooserWithTheStoryUrl() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        StoryDetailsFragment story = open(activity, "Neuer Bahnhof eröffnet");
        story.requireView().findViewById(R.id.fsdcShareImageView).performClick();

        // The chooser is read right after the tap, with no settle in between.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the story's full web address, ending in its id 1001.
        assertEquals("https://www.disco.example/home/neuer-bahnhof-1001", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void commentsOpenTheStorysCommentsPageAndBackShowsTheStoryAgain() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        StoryDetailsFragment story = open(activity, "Neuer Bahnhof eröffnet");
        story.requireView().findViewById(R.id.fsdcCommentsImageView).performClick();
        StartRunner.settle(activity, 10);
        Fragment comments = shown(activity, ch.valneza.disco.ui.screens.comments.CommentsContainerFragment.class);
        // The comments screen's url argument ends with the story id and comments; the message
        // shows the url on failure.
        assertTrue(comments.requireArguments().getString("url"), comments.requireArguments().getString("url").endsWith("/1001/comments"));
        String page = commentsPage(comments);
        assertTrue(page, page.contains("<b>Beat</b> Endlich fährt der Zug bis ins Dorf.") && page.contains("<b>Mia</b>"));

        // Back through the dispatcher returns to the story that lay under the comments.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StartRunner.settle(activity, 10);
        assertTrue(page(shown(activity, StoryDetailsFragment.class)).contains("Neuer Bahnhof eröffnet"));

        // Another story's comments icon shows that story's comments.
        shown(activity, StoryDetailsFragment.class).requireView().findViewById(R.id.fsdcCloseImageView).performClick();
        StartRunner.settle(activity, 10);
        ((RecyclerView) activity.findViewById(R.id.feedsRecyclerView)).scrollToPosition(5);
        StartRunner.settle(activity, 5);
        StoryDetailsFragment velowege = open(activity, "Die Altstadt bekommt Velowege");
        // Its video plays in the player that fills the video's slot in the page.
        assertTrue(page(velowege), page(velowege).contains("<div id=\"video-clip-2001\" class=\"overlay-slot video\">"));
        // Reporting the video slot makes the fragment add a JWPlayerView whose file is the
        // backend's clip 2001.
        reportSlot(activity, velowege, "video-clip-2001");
        assertEquals(System.getProperty("backend.url") + "/video/2001.mp4",
                ((com.longtailvideo.jwplayer.JWPlayerView) find(velowege.storyMainPanel, com.longtailvideo.jwplayer.JWPlayerView.class)).getFile());
        velowege.requireView().findViewById(R.id.fsdcCommentsImageView).performClick();
        StartRunner.settle(activity, 10);
        page = commentsPage(shown(activity, ch.valneza.disco.ui.screens.comments.CommentsContainerFragment.class));
        // This page has Lena's comment and none from Beat, so the comments follow the story that
        // is open.
        assertTrue(page, page.contains("<b>Lena</b> Dann fahre ich künftig mit dem Velo zur Arbeit.") && !page.contains("Beat"));
    }

    @Test
    public void aRelatedStoryOpens() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        StoryDetailsFragment story = open(activity, "Neuer Bahnhof eröffnet");
        // Reporting the footer slot adds its panel to the story, where the related teaser is then
        // tapped.
        reportSlot(activity, story, "storyFooter");

        StoryDetailsFragment related = open(activity, "Bildstrecke: Der Skiwinter beginnt");
        // A new StoryDetailsFragment instance is shown, not the first one reloaded.
        assertTrue(related != story);
        assertTrue(page(related).contains("slideshow-1"));
    }

    @Test
    public void aSlideshowStoryShowsItsSlidesAndOpensTheGallery() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        StartRunner.settle(activity, 20);
        StoryDetailsFragment story = open(activity, "Bildstrecke: Der Skiwinter beginnt");
        assertTrue(page(story).contains("Bildstrecke: Der Skiwinter beginnt"));

        // A slot numbered past the story's elements has no slideshow: nothing is added for it.
        reportSlot(activity, story, "slideshow-9");
        assertNull(story.storyMainPanel.findViewWithTag("slideshow-9"));

        reportSlot(activity, story, "slideshow-1");
        ViewPager slides = (ViewPager) find(story.storyMainPanel, ViewPager.class);
        // The slideshow for slot 1 has three slides.
        assertEquals(3, slides.getAdapter().getCount());
        // A click on the first slide opens the fullscreen gallery.
        slides.getChildAt(0).performClick();
        StartRunner.settle(activity, 10);
        assertNotNull(shown(activity, app.story.fullscreen.FullscreenStoryFragment.class));

        // Back on the story, a finger's tap on a slide (down, then up) opens the gallery as well.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StartRunner.settle(activity, 10);
        assertNull(shown(activity, app.story.fullscreen.FullscreenStoryFragment.class));
        // Down and up come at the same point, 50 ms apart, so the pair reads as a tap, not a drag.
        long now = SystemClock.uptimeMillis();
        slides.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        slides.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        StartRunner.settle(activity, 10);
        assertNotNull(shown(activity, app.story.fullscreen.FullscreenStoryFragment.class));
    }

    @Test
    public void aLinkInThePageThatNoDeepLinkTakesOpensInTheInAppWebView() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        WebView web = open(activity, "Neuer Bahnhof eröffnet").storyWebClient;

        // The client returns true, taking the link over, and the address opens in a
        // WebViewFragment instead of in the story's web view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://www.example.org/page")));
        StartRunner.settle(activity, 10);
        assertNotNull(shown(activity, ch.valneza.disco.ui.screens.webView.WebViewFragment.class));
    }

    @Test
    public void aLinkInThePageToACategoryOfTheSiteGoesThroughTheDeepLinkDispatch() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        WebView web = open(activity, "Neuer Bahnhof eröffnet").storyWebClient;

        // A link on the site's own host with a category path is taken over too, but leads to that
        // category's feed, with neither a web page nor a story screen shown.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://www.disco.example/sport/fussball")));
        StartRunner.settle(activity, 10);
        assertNull(shown(activity, ch.valneza.disco.ui.screens.webView.WebViewFragment.class));
        assertNull(shown(activity, StoryDetailsFragment.class));
        // Trainerwechsel beim FC is a teaser of the Fussball feed, so finding it shows that the
        // feed is on screen.
        assertNotNull("Fussball's feed not shown", find(activity.getWindow().getDecorView(), "Trainerwechsel beim FC"));
    }

    @Test
    public void aMissingStoryTellsSoAndAPremiumStoryOfflineShowsTheOfflineGuard() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartRunner.boot();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        StartRunner.settle(activity, 20);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        StartRunner.settle(activity, 20);
        tap(activity, "Trainerwechsel beim FC");
        // A story that cannot be loaded shows an AlertDialog with the load error; its positive
        // button dismisses it before the next tap.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Der Artikel konnte nicht geladen werden.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartRunner.settle(activity, 10);

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Empty capabilities on the active network make the device look offline to the app.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        tap(activity, "Derby endet unentschieden");
        // The premium story tapped while offline shows the ABO_plus_OfflineMessage dialog instead
        // of the story.
        AlertDialog guard = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ABO_plus_OfflineMessage),
                ((TextView) guard.findViewById(android.R.id.message)).getText().toString());
    }

    /** Taps the teaser with that title and returns the story screen that it opens. */
    private static StoryDetailsFragment open(FragmentActivity activity, String title) throws Exception {
        tap(activity, title);
        StoryDetailsFragment story = shown(activity, StoryDetailsFragment.class);
        assertNotNull("no story screen for " + title, story);
        // Polls one settle round at a time, at most 50, until the web view has received data;
        // callers read the page right after.
        for (int i = 0; i < 50 && shadowOf(story.storyWebClient).getLastLoadDataWithBaseURL() == null; i++) StartRunner.settle(activity, 1);
        return story;
    }

    /** A tap on the shown view with that text (on the row that listens for it). */
    private static void tap(Activity activity, String text) throws Exception {
        // find walks children from last to first, so when several views share a text, the one
        // drawn on top is found first, such as an open story over the feed behind it.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        StartRunner.settle(activity, 20);
    }

    /**
     * A Class argument matches by instance, anything else by equal TextView text; invisible and
     * gone views are skipped together with all their children.
     */
    private static View find(View view, Object textOrType) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (textOrType instanceof Class ? ((Class<?>) textOrType).isInstance(view)
                : view instanceof TextView && textOrType.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrType);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The last added fragment of that type that is resumed and shows its view. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Gathers every fragment of the activity and, recursively, their children. The loop keeps
        // overwriting found, so the last match in that order wins, and null comes back when none
        // is resumed and shown.
        List<Fragment> all = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), all);
        T found = null;
        for (Fragment fragment : all) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null && fragment.getView().isShown()) found = type.cast(fragment);
        }
        return found;
    }

    private static void collect(List<Fragment> fragments, List<Fragment> into) {
        for (Fragment fragment : fragments) {
            into.add(fragment);
            // Only added fragments are descended into, since a fragment that is not attached has
            // no usable child fragment manager; the others are still listed.
            if (fragment.isAdded()) collect(fragment.getChildFragmentManager().getFragments(), into);
        }
    }

    /** What the comments screen's web view shows: the page at the address it loaded. */
    private static String commentsPage(Fragment comments) throws Exception {
        // The comments web view's last loaded URL is checked to point at the backend before it is
        // fetched.
        String url = shadowOf((WebView) find(comments.requireView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("backend.url") + "/"));
        // Fetches the same URL again and returns its body decoded as UTF-8; try-with-resources
        // closes the stream.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static String page(StoryDetailsFragment story) {
        // Fails with a NullPointerException if the web view has not received data yet, which open
        // waits for.
        return shadowOf(story.storyWebClient).getLastLoadDataWithBaseURL().data;
    }

    /** What the page script does for a slot on load: it reports it, and its overlay shows once the slot has room. */
    private static void reportSlot(Activity activity, StoryDetailsFragment story, String slot) throws Exception {
        // The bridge is the object the fragment registered under the JavaScript name
        // callToAnAndroidFunction.
        StoryDetailsJSObject bridge = (StoryDetailsJSObject) shadowOf(story.storyWebClient).getJavascriptInterface("callToAnAndroidFunction");
        // onScrolledIntoView comes first and onSlotReady second, each followed by a settle, in the
        // order the page script reports a slot; 80 is passed as given.
        bridge.onScrolledIntoView(slot, "80");
        StartRunner.settle(activity, 2);
        bridge.onSlotReady(slot);
        StartRunner.settle(activity, 10);
    }

    /**
     * A main-frame GET request with a user gesture and no headers, not a redirect, for handing a
     * URL straight to the web view client.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}

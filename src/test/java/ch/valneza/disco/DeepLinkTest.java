/*
 * Sends intents to the app the way the system would and checks which screen ends up shown. A
 * booted app receives each intent through follow, which resolves the intent to its activity
 * through the package manager, builds that activity with the intent and lets it settle. If
 * settling yields another intent, follow repeats the same steps with it until none is left, and
 * the last activity built is taken as the main activity. The helpers then read the fragment in the
 * main content container, and the tests check its type or arguments, including a case where the
 * manifest must not resolve an intent at all.
 */
package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.settings.SettingsFragment;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links sent to the running app as the system sends them: to the activity that the manifest resolves. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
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

    /** Boots the app, then sends it the intent. */
    static MainActivity send(Intent intent) throws Exception {
        // The app is booted first so the link reaches a running app, as a deep link sent to an app
        // already in use would.
        StartRunner.boot();
        return follow(intent);
    }

    /** Sends the intent to the activity that the system resolves it to, and follows the hand-overs. */
    static MainActivity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            // The same resolution the system performs is used, so the test covers the manifest's
            // intent filters as well as the activity code.
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Each activity may hand the intent on by starting another activity; settle returns
            // that next intent, and the loop ends once an activity starts nothing.
            intent = StartRunner.settle(activity, 30);
        }
        // The last activity built is expected to be MainActivity; any other type makes the cast
        // throw ClassCastException.
        return (MainActivity) activity;
    }

    static Fragment shownScreen(MainActivity activity) {
        // The main content container holds the screen the top navigator currently shows.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
    }

    static MainActivity link(String url) throws Exception {
        // ACTION_VIEW with the browsable category is the form a browser uses to send a link, so
        // only filters that accept browsable links match.
        return send(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void aCategoryPathOpensTheCategory() throws Exception {
        MainActivity main = link("https://www.disco.example/sport/fussball");
        Fragment feed = shownScreen(main).getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
        // The last path segment, "fussball", is expected as the category id of the feed's
        // argument.
        assertEquals("fussball", ((DomainCategoryItem) feed.requireArguments().getSerializable("feed_url")).getCategoryId());
    }

    @Test
    public void anAuthorPathOpensTheAuthorsFeed() throws Exception {
        MainActivity main = link("https://www.disco.example/author/am/anna-muster");
        Fragment feed = shownScreen(main).getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
        // For an author link the category id is expected as "AppAUTHOR" followed by the first path
        // segment after author, here "am"; the name slug is not part of it.
        assertEquals("AppAUTHORam", ((DomainCategoryItem) feed.requireArguments().getSerializable("feed_url")).getCategoryId());
        // The text check shows the author feed was loaded from the backend, not just opened with
        // the right argument.
        assertTrue(StartRunner.texts(feed.requireView()).contains("Neuer Bahnhof eröffnet"));
    }

    @Test
    public void anUnknownWebsiteLinkOpensInTheWebView() throws Exception {
        MainActivity main = link("https://www.disco.example/impressum");
        // A path that matches no known route is expected to fall back to the web view.
        assertTrue(shownScreen(main) instanceof WebViewFragment);
    }

    @Test
    public void theSystemSendsTheAppOnlyTheLinkFormsThatItOpens() {
        // A bare host without www and the custom scheme are both expected to resolve to no
        // activity, so the system would not hand them to the app.
        for (String url : new String[]{"https://disco.example/story/1002", "disco://story/1002"}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
            assertNull(url, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        }
    }

    @Test
    public void theSystemsNotificationSettingsOpenTheSettings() throws Exception {
        // The system opens an app's notification settings with ACTION_MAIN and the
        // notification-preferences category, addressed to the app's own package.
        MainActivity main = send(new Intent(Intent.ACTION_MAIN).addCategory(android.app.Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue(shownScreen(main) instanceof SettingsFragment);
    }
}

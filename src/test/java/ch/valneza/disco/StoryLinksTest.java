/*
 * Opens stories through the ways the system hands them to the app: a web link, the app's own
 * scheme, a dynamic link that wraps a story URL, and a push message turned into a notification.
 * Each case ends in assertStoryShown. That helper requires the screen DeepLinkTest.shownScreen
 * reports to be a StoryDetailsFragment and the navigator's current story name to equal the
 * expected id. The link cases go through DeepLinkTest.link. The push case boots the app, delivers
 * the message to PushMessagingService and follows the notification's content intent with
 * DeepLinkTest.follow.
 */
package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import backend.BackendServer;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.unity.push.service.PushMessagingService;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links and pushes that open a story, sent to the running app as the system sends them. */
@RunWith(RobolectricTestRunner.class)
public class StoryLinksTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StartRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartRunner.stopBackend(backend);
    }

    private static void assertStoryShown(MainActivity main, String storyId) {
        assertTrue(DeepLinkTest.shownScreen(main) instanceof StoryDetailsFragment);
        // The id is compared with the navigator's current story name, e.g. "1001" for the path
        // /story/1001.
        assertEquals(storyId, main.topNavigatorController.getCurrentStoryName());
    }

    @Test
    public void aStoryLinkOpensTheStory() throws Exception {
        assertStoryShown(DeepLinkTest.link("https://www.disco.example/story/1001"), "1001");
    }

    @Test
    public void theAppsOwnSchemeOpensWhatItsPathNames() throws Exception {
        // Same host and path as the https case but with the custom scheme; the expected id "1001"
        // comes from the path alone.
        assertStoryShown(DeepLinkTest.link("disco://www.disco.example/story/1001"), "1001");
    }

    @Test
    public void aDynamicLinkOpensTheLinkItCarries() throws Exception {
        // The target URL is percent-encoded into the link query parameter, so the expected id 1003
        // is the inner link's, not anything in the outer URL.
        assertStoryShown(DeepLinkTest.link("https://disco.page.link/?link=" + Uri.encode("https://www.disco.example/story/1003")), "1003");
    }

    @Test
    public void aPushShowsANotificationWithAnIconWhoseTapOpensTheStory() throws Exception {
        // The app is started before the push arrives, so the message reaches a running app.
        StartRunner.boot();
        Bundle push = new Bundle();
        push.putString("title", "Eilmeldung");
        push.putString("body", "Neuer Bahnhof eröffnet");
        push.putString("storyId", "1001");
        push.putString("pushId", "77");
        // The bundle's keys become the message's data; deliver yields the intent that starts the
        // service below.
        Intent delivered = FirebaseMessaging.getInstance().deliver(new RemoteMessage(push));
        // create followed by startCommand (flags 0, start id 1) runs the service's handling of
        // that intent once.
        Robolectric.buildService(PushMessagingService.class, delivered).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) needs at least one notification, so the push must have been posted by the time
        // startCommand returns.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // A small icon resource id of 0 would mean no icon resource is set.
        assertNotEquals(0, notification.getSmallIcon().getResId());
        // The saved intent inside the content PendingIntent is what a tap sends; following it must
        // show story 1001, the push's storyId.
        assertStoryShown(DeepLinkTest.follow(shadowOf(notification.contentIntent).getSavedIntent()), "1001");
    }
}

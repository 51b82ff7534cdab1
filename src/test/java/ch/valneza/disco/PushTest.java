/*
 * Checks push messaging from the start. After boot, the backend's receiver manager must hold a
 * registration for the device's messaging token. A push posted through the messaging service must
 * then yield a notification whose tap leads to the main screen. PromptsTest also uses
 * receiverManager to read the groups that a device subscribed to.
 */
package ch.valneza.disco;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import backend.BackendServer;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.main.MainFragment;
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

/** Push from the start: registration with the receiver manager of the stand-in, and a push that arrives. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StartRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartRunner.stopBackend(backend);
    }

    /** What the stand-in's receiver manager answers for this device's token. */
    static String receiverManager(String call) throws Exception {
        // The token identifies this device in the query; the answer is the whole response body,
        // read as UTF-8 text.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        try (InputStream in = new URL(System.getProperty("backend.url") + "/push/" + call + "?token=" + token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theAppRegistersItsTokenAtTheStart() throws Exception {
        StartRunner.boot();
        // Any answer other than a zero count passes; the exact number of registrations is not
        // checked.
        assertNotEquals("<registrations>0</registrations>", receiverManager("registrations"));

        // A push without a story: its notification's tap opens the app where it is, without a story screen.
        Bundle push = new Bundle();
        push.putString("title", "Eilmeldung");
        push.putString("body", "Heute Abend Feuerwerk");
        // The messaging service is built with the intent that deliver returns for the message,
        // then created and started once with flags 0 and start id 1.
        Robolectric.buildService(PushMessagingService.class, FirebaseMessaging.getInstance().deliver(new RemoteMessage(push))).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The tap is simulated by taking the intent saved in the first listed notification's
        // PendingIntent and following it with DeepLinkTest.follow.
        MainActivity main = DeepLinkTest.follow(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        assertTrue(DeepLinkTest.shownScreen(main) instanceof MainFragment);
    }

}

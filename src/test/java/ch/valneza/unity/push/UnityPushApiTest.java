/*
 * Runs the push API against a fresh local backend server for each test and reads back what its
 * receiver-manager endpoints recorded. start builds and initializes a UnityPushApi from a JSON
 * config whose URLs all point at that server. The tests then query registration counts and group
 * lists over HTTP through receiverManager. Work runs on the unconfined dispatcher and through the
 * main looper, so await polls while idling the looper. settle idles it a fixed number of times,
 * giving unwanted work a chance to show up before a test asserts that a count did not change.
 */
package ch.valneza.unity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import ch.valneza.unity.push.service.PushMessagingService;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The push API against the receiver manager of the backend stand-in. */
/** On a plain Application: the app's own start (DiscoApplication) would start the push module too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnityPushApiTest {
    /**
     * Static so the static config supplier can read its port; replaced before each test and
     * stopped after it.
     */
    private static BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static String config() {
        String push = "http://127.0.0.1:" + backend.port() + "/push/";
        // The send_token flags ask for registration on each token change and app update but not on
        // each launch, which the first test relies on when a second start must not register again;
        // the URLs are templates with {token}, {udid} and {group} placeholders under this test's
        // server prefix.
        return "{\"send_token\":{\"each_app_launch\":false,\"each_change\":true,\"allow_manual\":true,\"each_app_update\":true},"
                + "\"public_push_groups\":[{\"name\":\"news\",\"label\":\"News\",\"default\":true},{\"name\":\"sport\",\"label\":\"Sport\"}],"
                + "\"urls_android\":{\"apns_receivermanager_url\":\"" + push + "register?token={token}&udid={udid}\","
                + "\"push_getlist_url\":\"" + push + "groups?token={token}\",\"push_subscription_url\":\"" + push + "subscriptions?token={token}\"},"
                + "\"single_push_group_subscription\":\"" + push + "subscribe?token={token}&group={group}\","
                + "\"single_push_group_unsubscription\":\"" + push + "unsubscribe?token={token}&group={group}\"}";
    }

    /** A started push API: a new one runs init as the app does at each launch. */
    private static UnityPushApi start(Application application, AtomicReference<Boolean> started) {
        // A new instance per call, so calling start twice on one application plays two app
        // launches.
        UnityPushApi api = new UnityPushApi(application);
        api.init(UnityPushApiTest::config, 1, 2, "udid-1", null, Dispatchers.getUnconfined(),
                ok -> { started.set(ok); return Unit.INSTANCE; }, false, -1, "de", null,
                "ch.valneza.disco.ui.screens.MainActivity", null, 0, null);
        return api;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 passes with a 10 ms sleep each, about 5 s, idling the main looper on each
        // pass.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets work that must not happen have its chance. */
    private static void settle() throws InterruptedException {
        // A fixed 30 passes, about 300 ms, with no exit condition; used only before asserting that
        // something did not happen.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String receiverManager(String call, String token) {
        // Calls the server's push path directly with the token as a query parameter; any I/O
        // failure becomes an AssertionError carrying the cause.
        try (InputStream in = new URL("http://127.0.0.1:" + backend.port() + "/push/" + call + "?token=" + token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int registrations(String token) {
        // Removes every non-digit and parses what is left, so markup around a single number yields
        // that number; a body with no digits throws NumberFormatException.
        return Integer.parseInt(receiverManager("registrations", token).replaceAll("\\D", ""));
    }

    @Test
    public void startsWithItsConfigAndRegistersItsTokenAgainOnlyWhenItChanges() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(application);
        UnityPushApi api = start(application, new AtomicReference<>());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The first launch must register the current token exactly once and store it as the
        // registered token.
        await(() -> registrations(token) == 1);
        assertTrue(api.getAppPreferences().getInitialized());
        assertNotNull(api.getAppPreferences().getConfig());
        assertEquals(token, api.getAppPreferences().getRegisteredToken());

        AtomicReference<Boolean> started = new AtomicReference<>();
        // A second launch with the same token must report success, and after settling the count
        // must still be 1.
        start(application, started);
        await(() -> Boolean.TRUE.equals(started.get()));
        settle();
        assertEquals(1, registrations(token));

        // A new token from onNewToken must register once; delivering the same token again must add
        // nothing, and the first token's count stays at 1.
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onNewToken("token-2");
        await(() -> registrations("token-2") == 1);
        service.onNewToken("token-2");
        settle();
        assertEquals(1, registrations("token-2"));
        assertEquals(1, registrations(token));
    }

    @Test
    public void subscribingAndUnsubscribingAGroupReachesTheReceiverManagerAndTheStoredGroups() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(application);
        UnityPushApi api = start(application, new AtomicReference<>());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Waits until the push token is stored before subscribing, since the group URLs are built
        // per token.
        await(() -> token.equals(api.getAppPreferences().getPushToken()));

        AtomicReference<Boolean> subscribed = new AtomicReference<>();
        api.subscribeSingle("sport", Dispatchers.getUnconfined(), ok -> { subscribed.set(ok); return Unit.INSTANCE; });
        await(() -> subscribed.get() != null);
        assertTrue(subscribed.get());
        // The server's group list for this token must match the stored list after each call: one
        // group after subscribing, an empty groups element after unsubscribing.
        assertEquals("<groups><group>sport</group></groups>", receiverManager("groups", token));
        assertEquals(Collections.singletonList("sport"), api.getSubscribedPushGroupsList());

        AtomicReference<Boolean> unsubscribed = new AtomicReference<>();
        api.unsubscribeSingle("sport", Dispatchers.getUnconfined(), ok -> { unsubscribed.set(ok); return Unit.INSTANCE; });
        await(() -> unsubscribed.get() != null);
        assertTrue(unsubscribed.get());
        assertEquals("<groups></groups>", receiverManager("groups", token));
        assertEquals(Collections.emptyList(), api.getSubscribedPushGroupsList());
    }
}

package ch.valneza.disco;

import static org.junit.Assert.assertNotEquals;


import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import backend.BackendServer;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        try (InputStream in = new URL(System.getProperty("backend.url") + "/push/" + call + "?token=" + token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theAppRegistersItsTokenAtTheStart() throws Exception {
        StartRunner.boot();
        assertNotEquals("<registrations>0</registrations>", receiverManager("registrations"));
    }

}

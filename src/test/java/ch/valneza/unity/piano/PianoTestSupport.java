/*
 * Shared fixtures for the Piano tests. startBackend serves stub data on a free port and publishes
 * its URL both in static fields and in the backend.url system property. remoteConfig loads the
 * app's remote-config defaults into a FirebaseConfigValuesProvider, and startPiano builds a
 * PianoServiceLocator wired to those values. Its OIDC listener records each login and logout in
 * the static oidcEvents list, which tests poll with await while the Robolectric main looper is run
 * by hand. All of this state is static, so startBackend must run before backendUrl or startPiano
 * are used.
 */
package ch.valneza.unity.piano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.Serializable;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.piano.api.PianoConfigStringsProvider;
import ch.valneza.unity.piano.api.PianoOIDCStateListener;
import ch.valneza.unity.piano.config.OIDCApiType;
import ch.valneza.unity.piano.config.PianoApiType;
import ch.valneza.unity.piano.config.PianoConfigParameters;
import ch.valneza.unity.piano.config.PianoTarget;
import ch.valneza.unity.piano.di.PianoServiceLocator;
import ch.valneza.unity.piano.model.analytics.PianoEventData;
import ch.valneza.unity.piano.ui.PianoOverlayListener;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.piano.android.composer.model.events.ShowTemplate;
import okhttp3.OkHttpClient;

/** The backend stand-in, the remote-config defaults and a Piano module of its own for each test. */
public final class PianoTestSupport {
    /**
     * Null until startBackend runs; PianoTest stops the server through this field in its class
     * teardown.
     */
    public static BackendServer backend;
    public static String backendUrl;
    /** The login and logout calls Piano made to the app. */
    public static final List<String> oidcEvents = new CopyOnWriteArrayList<>();

    private PianoTestSupport() {
    }

    public static void startBackend() throws Exception {
        // Port 0 lets the server choose a free port; port() then gives the real number used to
        // build the URL.
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
        backendUrl = "http://127.0.0.1:" + backend.port();
        System.setProperty("backend.url", backendUrl);
    }

    public static FirebaseConfigValuesProvider remoteConfig(Application app) {
        // FirebaseRemoteConfig.getInstance needs a default FirebaseApp, so one is initialized on
        // this application first.
        FirebaseApp.initializeApp(app);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        return new FirebaseConfigValuesProvider(remoteConfig, new ObjectToStringConverter());
    }

    /** A Piano module configured from the remote config, in prod, with listeners that log the login calls. */
    public static PianoServiceLocator startPiano(Application app) {
        FirebaseConfigValuesProvider config = remoteConfig(app);
        // Cleared before the module is built, so each test sees only the events of its own module,
        // including any raised during init.
        oidcEvents.clear();
        PianoServiceLocator piano = new PianoServiceLocator();
        // Each getter forwards to the remote-config values; onUpdate and the update listener do
        // nothing, so later config changes never reach the module.
        piano.init(app, new PianoConfigStringsProvider() {
            @Override public void onUpdate() { }
            @Override public String getPaywallServiceId() { return config.getPaywallServiceId(); }
            @Override public String getPianoOIDCConfigString() { return config.getOIDCConfig(); }
            @Override public String getPianoFBConfigString() { return config.getPianoConfig(); }
            @Override public String getPianoTermIdToProductIdMap() { return config.getPianoTermIdMap(); }
            @Override public boolean getTokenAlwaysRefreshStatus() { return config.getTokenAlwaysRefresh(); }
            @Override public String getPianoAdditionalCss() { return null; }
            @Override public void setOnConfigUpdatedListener(OnConfigUpdatedListener listener) { }
        }, new PianoOIDCStateListener() {
            @Override public String getC1SessionId() { return null; }
            @Override public boolean isForceOIDCActivated() { return false; }
            @Override public void onUserMigrated() { }
            @Override public void onLogin() { oidcEvents.add("login"); }
            @Override public void onLogout(boolean isForce, String email) { oidcEvents.add("logout " + isForce + " " + email); }
        }, new PianoOverlayListener() {
            @Override public void closeOverlay() { }
            @Override public void openInAppOffers() { }
            @Override public void openLogin() { }
            @Override public void goToUrl(String url) { }
            @Override public void openRegistrationScreen() { }
            @Override public void handleJSCustomEvent(PianoEventData eventData) { }
            @Override public <T extends Serializable> void onBackPressed(boolean fromLogic, ShowTemplate template, T content) { }
            @Override public void closeOverlayWithContentItBlocks(Serializable content) { }
        }, () -> false, new PianoConfigParameters(PianoApiType.prod, OIDCApiType.prod, PianoTarget.bzm), new OkHttpClient());
        return piano;
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 250 passes with a 20 ms sleep each, about 5 s in all; each pass idles the
        // main looper so posted callbacks run, and the sleep gives background work time to finish.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle after the loop, then the assertion fails the test if the condition still
        // does not hold, instead of returning silently.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Exercises the Piano paywall module under Robolectric against a local backend server that is
 * started once for the whole class. The first test builds the paywall initializer from the
 * remote-config defaults and checks the values it exposes. The other two start a fresh Piano
 * module and drive an OIDC authorization-code login through the server over plain HTTP. They then
 * end the session either by an explicit logout or by a token refresh the server rejects. Login
 * state changes are observed through the shared oidcEvents list, and await runs the main looper
 * until the expected entry appears.
 */
package ch.valneza.unity.piano;

import static ch.valneza.unity.piano.PianoTestSupport.await;
import static ch.valneza.unity.piano.PianoTestSupport.backendUrl;
import static ch.valneza.unity.piano.PianoTestSupport.oidcEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider;
import ch.valneza.unity.piano.di.PianoServiceLocator;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints;
import ch.valneza.unity.sdk.model.data.firebase.RootURLs;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Piano's start and the OIDC login against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PianoTest {
    /**
     * Holds the browser session cookie from sign-in, so a later logout request from browse reaches
     * the same server session. JUnit creates a new test instance per method, so this starts as
     * null in each test.
     */
    private String sessionCookie;

    /**
     * Runs once before any test, so backendUrl is set before tests build URLs from it and all
     * tests share one server and port.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        PianoTestSupport.startBackend();
    }

    /**
     * Also clears the backend.url property that startBackend set, so later test classes in the
     * same JVM do not read a dead address.
     */
    @AfterClass
    public static void stopBackend() {
        PianoTestSupport.backend.stop();
        System.clearProperty("backend.url");
    }

    /** Opens the URL as the browser would, without following redirects. */
    private HttpURLConnection browse(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The 302 and its Location header, which carries the code to the app's custom scheme, must
        // be read directly; following it would try to open that scheme.
        connection.setInstanceFollowRedirects(false);
        if (sessionCookie != null) {
            connection.setRequestProperty("Cookie", sessionCookie);
        }
        // Reading the response code sends the request before returning, so callers can read
        // headers without another call.
        connection.getResponseCode();
        return connection;
    }

    /** Checks the login URL, signs the reader in at the stand-in and hands the redirect with the code back. */
    private OIDCLoginController logIn(PianoServiceLocator piano) throws Exception {
        Uri login = Uri.parse(piano.provideOIDCParametersProvider().getOIDCLoginUrl(null));
        // Clearing the query compares only scheme, host and path, since the PKCE challenge and
        // state differ on every run and are checked separately below.
        assertEquals(backendUrl + "/piano/oidc/login", login.buildUpon().clearQuery().build().toString());
        assertEquals("ch.valneza.disco://oidc/login", login.getQueryParameter("redirect_uri"));
        assertEquals("app", login.getQueryParameter("source_client"));
        assertEquals("code", login.getQueryParameter("response_type"));
        assertNotNull(login.getQueryParameter("code_challenge"));
        assertNotNull(login.getQueryParameter("state"));

        // The email parameter lets the server sign that user in at once and answer with a redirect
        // instead of a form.
        HttpURLConnection signIn = browse(login.buildUpon().appendQueryParameter("email", "reader@example.com").build().toString());
        assertEquals(302, signIn.getResponseCode());
        // Keeps only the name=value part before the first semicolon, which is the form a Cookie
        // request header takes; if no Set-Cookie header comes back, getHeaderField returns null
        // and the test fails here.
        sessionCookie = signIn.getHeaderField("Set-Cookie").split(";")[0];
        Uri redirect = Uri.parse(signIn.getHeaderField("Location"));
        assertNotNull(redirect.getQueryParameter("code"));

        OIDCLoginController oidc = piano.provideOIDCLoginController();
        // Checked before the code is handed over, so the logged-in state asserted afterwards can
        // only come from this exchange.
        assertFalse(oidc.isUserLoggedIn());
        // The redirect is passed as the app would pass the deep link; the token exchange finishes
        // asynchronously, so the login event is awaited before any state is checked.
        oidc.onLoginSuccess(redirect);
        await(() -> oidcEvents.contains("login"));
        assertTrue(oidc.isUserLoggedIn());
        assertEquals("reader@example.com", oidc.getOidcUserData().getEmail());
        return oidc;
    }

    @Test
    public void pianoStartsWithItsConfigFromRemoteConfig() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseConfigValuesProvider values = PianoTestSupport.remoteConfig(app);
        UnityDataConfig dataConfig = new UnityDataConfig(new ApiEndpoints(), new RootURLs(), 1, "",
                Collections.emptyList(), "", "news-", null, null, "x-app-platform", null, null);
        FirebaseConfigManager configManager = new FirebaseConfigManager(
                new UnityFBConfigRepository(FirebaseRemoteConfig.getInstance()), new ApplicationStateManager());

        PaywallPianoInitializer initializer = new PaywallPianoInitializer(app, new OkHttpClient(), values,
                configManager, new UnityPreferenceUtils(app, dataConfig), new TagiPreferences(app));

        // No separate init call is made, so Piano must already be initialized once the constructor
        // returns.
        assertTrue(initializer.isPianoInitialized());
        PianoRemoteConfigParametersProvider config = initializer.provideRemoteConfigParameters();
        assertEquals("disco", config.getPaywallServiceId());
        assertEquals("DiscoApp", config.getCurrentPianoFBConfigInfo().getAid());
        // The expected URL is built from backendUrl, so this passes only if the OIDC config
        // resolved in this run points at the local server's port.
        assertEquals(backendUrl + "/piano/oidc/token", config.getCurrentOIDCLoginConfig().getSession().getTokenRefresh());
        assertTrue(config.isOIDCActive());
    }

    @Test
    public void oidcLoginWithCodeAndLogout() throws Exception {
        PianoServiceLocator piano = PianoTestSupport.startPiano(RuntimeEnvironment.getApplication());
        OIDCLoginController oidc = logIn(piano);
        // A non-empty refresh token shows the code exchange stored one; the logout below must
        // reset it to the empty string.
        assertFalse(oidc.getRefreshToken().isEmpty());

        // false is the isForce flag, which the listener echoes as the second word of the logout
        // event.
        oidc.onLogout(false);
        await(() -> oidcEvents.contains("logout false reader@example.com"));
        assertFalse(oidc.isUserLoggedIn());
        assertEquals("", oidc.getRefreshToken());
        // A second module on the same application reads stored state, so this checks that logout
        // cleared what was persisted and not just the controller's memory.
        assertFalse(PianoTestSupport.startPiano(RuntimeEnvironment.getApplication()).provideOIDCLoginController().isUserLoggedIn());
    }

    @Test
    public void refreshAnsweredWith400LogsOut() throws Exception {
        PianoServiceLocator piano = PianoTestSupport.startPiano(RuntimeEnvironment.getApplication());
        OIDCLoginController oidc = logIn(piano);

        // Signing out in the browser revokes the session's refresh token.
        assertEquals(302, browse(piano.provideOIDCParametersProvider().getOIDCLogoutUrl()).getResponseCode());
        // checkRefreshToken is a suspend function; runBlocking runs it on this thread and waits,
        // and the lambda passes on the continuation that a suspend function takes as its last
        // parameter when called from Java.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> oidc.checkRefreshToken(continuation));

        // After the server refuses the revoked refresh token, the controller logs out with isForce
        // true, which shows up as the logout true event.
        await(() -> oidcEvents.contains("logout true reader@example.com"));
        assertFalse(oidc.isUserLoggedIn());
        assertEquals("", oidc.getRefreshToken());
    }
}

/*
 * Checks where openExternalBrowser sends a URL: to a deep-link handler that returns true for it,
 * else to a Custom Tab intent, else, when the navigator is pinned to Chrome and only another
 * browser resolves the URL, to a plain ACTION_VIEW intent. Each test builds a navigator over a
 * Robolectric activity and a dispatcher with one handler that records the URIs it claims. It then
 * reads the activity's next started intent through its shadow. App runs as the test application
 * and returns itself as its own component, building the web-view and user-agent helpers from one
 * fixed domain config.
 */
package ch.valneza.unity.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import ch.valneza.unity.domain.config.TTSConfig;
import ch.valneza.unity.domain.config.TTSHeaderReadOrder;
import ch.valneza.unity.domain.config.UnityApgGeoConfig;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.config.UnityTdaConfig;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.TenantWebViewHeadersProviderImpl;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfoImpl;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.domain.usecases.app.UserAgentUtils;
import ch.valneza.unity.domain.usecases.app.WebViewUtils;
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider;
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints;
import ch.valneza.unity.sdk.model.data.firebase.RootURLs;
import ch.valneza.unity.ui.base.UnityBaseApplication;
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A URL goes to the deep-link handler that claims it, else to a Custom Tab, else to ACTION_VIEW. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UnityAppNavigatorTest.App.class)
public class UnityAppNavigatorTest {

    /**
     * One domain config passed to every helper App builds, so WebViewUtils, the header provider
     * and UserAgentUtils all see the same settings.
     */
    static final UnityDomainConfig DOMAIN = new UnityDomainConfig("Disco", "1.0", "1", false, "disco",
            Locale.GERMAN, Locale.GERMAN, new UnityTdaConfig("app", "disco", ""), new UnityApgGeoConfig("", ""), "",
            new TTSConfig(TTSHeaderReadOrder.ELEMENTS_DEFAULT), false, null);

    public static class App extends UnityBaseApplication implements UnityBaseApplication.UnityBaseComponent {
        @Override public UnityBaseComponent provideUnityBaseComponent() { return this; }

        @Override public WebViewUtils provideWebViewUtils() {
            // A single session object goes to both WebViewUtils and the header provider, so they
            // read the same session.
            UnityUserSessionInfoImpl session = new UnityUserSessionInfoImpl();
            return new WebViewUtils(DOMAIN, this, session, new MultilingualHeaderProvider(session, DOMAIN),
                    new TenantWebViewHeadersProviderImpl());
        }

        @Override public UserAgentUtils provideUserAgentUtils() {
            return new UserAgentUtils(this, new DeviceConfiguration(this), DOMAIN);
        }
    }

    /**
     * JUnit creates a new instance of this class for each test, so every test starts with a fresh
     * activity and an empty claimed list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Uri> claimed = new ArrayList<>();

    /**
     * pinToChrome is passed straight to the navigator; the abstract members of UnityAppNavigator
     * are filled with empty bodies or null only so the anonymous subclass can be created.
     */
    private UnityAppNavigator navigator(boolean pinToChrome) {
        App app = (App) RuntimeEnvironment.getApplication();
        // FirebaseRemoteConfig.getInstance() below needs a default FirebaseApp, so it is
        // initialised first.
        FirebaseApp.initializeApp(app);
        UnityDataConfig dataConfig = new UnityDataConfig(new ApiEndpoints(), new RootURLs(), 1, "",
                Collections.emptyList(), "", "news-", null, null, null, null, null);
        UnityFBConfigValuesProvider config = new UnityFBConfigValuesProvider(new ObjectToStringConverter(),
                FirebaseRemoteConfig.getInstance(), dataConfig, new UnityPreferenceUtils(app, dataConfig));
        // The handler claims the app's own links only.
        DeepLinkDispatcher dispatcher = new DeepLinkDispatcher(Collections.singletonList((nav, context, uri, callback) -> {
            if (!"app.example".equals(uri.getHost())) return false;
            callback.invoke();
            claimed.add(uri);
            return true;
        }));
        return new UnityAppNavigator(activity, dispatcher, new UrlParamsProcessor(config, app), pinToChrome) {
            @Override public String getCurrentStoryId() { return null; }
            @Override public void openCategory(String categoryId, Bundle bundle) { }
            @Override public void openInternalBrowser(String url, boolean closeButton, Boolean hideBackButton) { }
            @Override public void openPushSettingsDialog() { }
        };
    }

    @Test
    public void claimedUrlGoesToItsHandler() {
        // The host app.example matches, so the handler records the URI; the next assertion shows
        // that no activity was started as well.
        navigator(false).openExternalBrowser("https://app.example/story/1", true, true, false);

        assertEquals(Collections.singletonList(Uri.parse("https://app.example/story/1")), claimed);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherUrlOpensCustomTab() {
        navigator(false).openExternalBrowser("https://news.example/a", true, true, false);

        // The shadow returns the next intent the activity started, or null if none was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://news.example/a", started.getDataString());
        // The session extra marks a Custom Tab launch; the last test checks for its absence to
        // tell a plain browser intent apart.
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue(claimed.isEmpty());
    }

    @Test
    public void withoutChromeTheBrowserOpensIt() {
        // Only a plain browser is installed, so the tab pinned to Chrome cannot open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, Robolectric starts only intents that resolve to a registered
        // activity, and this ResolveInfo in package org.example.browser is the only one registered
        // for an ACTION_VIEW of the test URL.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/a")), browser);

        // Pinned to Chrome, the Custom Tab has nowhere to open, so the intent expected below is a
        // plain ACTION_VIEW for the same address without the session extra.
        navigator(true).openExternalBrowser("https://news.example/a", true, true, false);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://news.example/a", started.getDataString());
        assertFalse(started.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}

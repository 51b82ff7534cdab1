package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Map;

import backend.BackendServer;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.pelroTix.PelroTixFragment;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment;
import ch.valneza.unity.piano.api.Piano;
import ch.valneza.unity.piano.di.PianoServiceLocator;
import ch.valneza.unity.piano.ui.PianoContainerFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Paywall, sign-in, account screen, shop and onboarding, each from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaywallJobsTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("backend.url");
        backend.stop();
    }

    /** Piano's module is one per process: each test's app starts with a fresh one, as a new process would. */
    @Before
    public void freshPiano() {
        for (java.lang.reflect.Field field : PianoServiceLocator.class.getDeclaredFields()) {
            if (!field.getType().isPrimitive()) ReflectionHelpers.setField(Piano.INSTANCE.getServiceLocator(), field.getName(), null);
        }
        Piano.INSTANCE.getServiceLocator().setInitialized(false);
    }

    @Test
    public void entitlementsAreLoadedAtStart() throws Exception {
        Activity shown = StartRunner.boot();
        String entitlement = shown.getSharedPreferences("OIDCPrefs", Context.MODE_PRIVATE).getString("piano_entitlement", "");
        // The stand-in's entitlement: a JWT that grants nothing.
        assertTrue(entitlement, entitlement.split("\\.").length >= 2);
    }

    @Test
    public void premiumStoryIsCoveredByThePianoTemplate() throws Exception {
        Activity shown = StartRunner.boot();
        Fragment main = shownScreen(shown);
        ((com.google.android.material.tabs.TabLayout) main.requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        StartRunner.settle(shown, 20);
        tap(main.requireView(), "Derby endet unentschieden");
        StartRunner.settle(shown, 30);
        Fragment overlay = shownScreen(shown);
        assertTrue(String.valueOf(overlay), overlay instanceof PianoContainerFragment);
        assertEquals(System.getProperty("backend.url") + "/piano/template?templateId=OTPAYWALL01", shownPage(shown));
        // The story lies under the template, which stays: the stand-in's entitlement grants nothing.
        assertTrue(((FragmentActivity) shown).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ch.valneza.disco.ui.screens.story.StoryDetailsFragment));
        StartRunner.settle(shown, 30);
        assertEquals(overlay, shownScreen(shown));

        // The template's login button reaches the overlay's listener, which sends the reader to the sign-in.
        android.webkit.WebView template = find(overlay.requireView(), android.webkit.WebView.class);
        Object bridge = org.robolectric.Shadows.shadowOf(template).getJavascriptInterface(PianoContainerFragment.BRIDGE);
        bridge.getClass().getMethod("login").invoke(bridge);
        Intent browser = StartRunner.settle(shown, 10);
        assertTrue(String.valueOf(browser), String.valueOf(browser.getData()).startsWith(System.getProperty("backend.url") + "/piano/oidc/login?"));
    }

    @Test
    public void premiumStoryIsWalledByTheC1PaywallWhenOidcIsOff() throws Exception {
        Activity shown = StartRunner.boot();
        withoutOidc();
        try {
            // A free story opens in full.
            tap(shownScreen(shown).requireView(), "Neuer Bahnhof eröffnet");
            StartRunner.settle(shown, 30);
            assertTrue(String.valueOf(shownScreen(shown)), shownScreen(shown) instanceof ch.valneza.disco.ui.screens.story.StoryDetailsFragment);
            shown.onBackPressed();
            StartRunner.settle(shown, 10);

            // A guest's premium story: the paywall answers with its login overlay over the story.
            ((com.google.android.material.tabs.TabLayout) shownScreen(shown).requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
            StartRunner.settle(shown, 20);
            tap(shownScreen(shown).requireView(), "Derby endet unentschieden");
            StartRunner.settle(shown, 30);
            assertTrue(String.valueOf(shownScreen(shown)), shownScreen(shown) instanceof ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment);

            // Signed in on the overlay's login page, the reader still has no subscription: the story stays walled.
            submit(shown, find(shownScreen(shown).requireView(), android.webkit.WebView.class), "leser@example.com", "geheim");
            assertEquals("Mein Konto", accountEntry(shown));
            tap(shownScreen(shown).requireView(), "Derby endet unentschieden");
            StartRunner.settle(shown, 30);
            assertTrue(String.valueOf(shownScreen(shown)), shownScreen(shown) instanceof ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment);
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        }
    }

    @Test
    public void oidcLoginComesBackFromTheBrowserAndLogoutEndsIt() throws Exception {
        Activity shown = StartRunner.boot();
        assertEquals("Anmelden", accountEntry(shown));

        // The menu's account entry sends a guest to the sign-in page in the browser.
        Intent browser = tapAccountEntry(shown);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String redirect = browse(browser.getData() + "&email=leser@example.com");
        assertTrue(redirect, redirect.startsWith("ch.valneza.disco://oidc/login?code="));

        // The browser's redirect comes back into the running app, which signs in.
        comeBack(shown, redirect);
        assertEquals("Mein Konto", accountEntry(shown));

        // The support mail tells that the session holds its tokens, never the tokens themselves.
        shownScreen(shown).requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(shown, 10);
        shown.findViewById(R.id.settingsButton).performClick();
        StartRunner.settle(shown, 10);
        shown.findViewById(R.id.fsSupportTextView).performClick();
        Intent email = org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        java.util.regex.Matcher providers = java.util.regex.Pattern.compile("Providers: ([A-Za-z0-9+/=]+)").matcher(email.getCharSequenceExtra(Intent.EXTRA_TEXT));
        assertTrue(providers.find());
        String paywallInfo = new String(java.util.Base64.getDecoder().decode(providers.group(1)), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(paywallInfo, paywallInfo.contains("login: OIDC;") && paywallInfo.contains("Piano ID token: present, refresh token: present,"));
        shown.onBackPressed();
        StartRunner.settle(shown, 10);
        shown.onBackPressed();
        StartRunner.settle(shown, 10);

        // A signed-in user's account entry opens the account screen; its logout ends the session in the browser too.
        assertEquals(null, tapAccountEntry(shown));
        Fragment account = shownScreen(shown);
        assertTrue(account instanceof PelroTixFragment);
        assertEquals("[Abo kaufen, Mein Konto, Bonusprogramm, Bonusprogramm: mein Profil, Abmelden]",
                String.valueOf(StartRunner.texts(account.requireView()).subList(0, 5)));
        account.requireView().findViewById(R.id.tv_Logout).performClick();
        Intent logout = StartRunner.settle(shown, 20);
        assertTrue(String.valueOf(logout.getData()), String.valueOf(logout.getData()).startsWith(System.getProperty("backend.url") + "/piano/oidc/logout"));
        comeBack(shown, browse(logout.getData().toString()));
        assertEquals("Anmelden", accountEntry(shown));
    }

    @Test
    public void reLoginPromptShowsWhenTheSignInDropsTheUser() throws Exception {
        Activity shown = StartRunner.boot();
        comeBack(shown, browse(tapAccountEntry(shown).getData() + "&email=leser@example.com"));

        // The reader signs out on the website, in the browser that holds the sign-in's session.
        HttpURLConnection website = (HttpURLConnection) new URL(System.getProperty("backend.url") + "/piano/oidc/logout").openConnection();
        website.setInstanceFollowRedirects(false);
        website.setRequestProperty("Cookie", "piano_session=leser%40example.com");
        assertEquals(302, website.getResponseCode());

        // The token's next refresh, shortly before it expires, is refused: the app signs out and offers to sign in again.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(58));
        StartRunner.settle(shown, 30);
        Fragment prompt = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("AppReviewPromptDialogFragment");
        assertTrue(String.valueOf(prompt), prompt instanceof app.dialog.ReLoginPromptDialog);
        assertTrue(StartRunner.texts(prompt.requireView()).containsAll(java.util.List.of("Sie wurden abgemeldet", "Wieder anmelden")));
        tap(prompt.requireView(), "Wieder anmelden");
        Intent browser = StartRunner.settle(shown, 10);
        assertTrue(String.valueOf(browser.getData()), String.valueOf(browser.getData()).contains("email_force=leser%40example.com"));
        assertEquals("Anmelden", accountEntry(shown));
    }

    @Test
    public void accountScreenLinksOpen() throws Exception {
        Activity shown = StartRunner.boot();
        comeBack(shown, browse(tapAccountEntry(shown).getData() + "&email=leser@example.com"));
        tapAccountEntry(shown);
        Fragment account = shownScreen(shown);
        // "Mein Konto" and "Bonusprogramm" open their pages in the app's web view.
        account.requireView().findViewById(R.id.aplPaywallAccountStatusButton).performClick();
        StartRunner.settle(shown, 10);
        assertEquals(System.getProperty("backend.url") + "/account", shownPage(shown));
        shown.onBackPressed();
        StartRunner.settle(shown, 10);
        account.requireView().findViewById(R.id.aplCarteBlancheLinkTextView).performClick();
        StartRunner.settle(shown, 10);
        assertEquals(System.getProperty("backend.url") + "/account/bonus?app=android", shownPage(shown));
    }

    @Test
    public void shopListsTheProductsAndABuyEndsUnpaid() throws Exception {
        Activity shown = StartRunner.boot();
        comeBack(shown, browse(tapAccountEntry(shown).getData() + "&email=leser@example.com"));
        tapAccountEntry(shown);
        shownScreen(shown).requireView().findViewById(R.id.aplPaywallAccountAboButton).performClick();
        StartRunner.settle(shown, 10);
        java.util.List<String> texts = StartRunner.texts(shownScreen(shown).requireView());
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("Digital-Abo|CHF|19.00|Kaufen"));

        // Each card comes on screen as the reader scrolls to it; a buy asks Google Play, which can't sell here: the product stays on sale, nothing is bought.
        android.view.View buy = null;
        for (android.view.View view : all(shownScreen(shown).requireView())) {
            if (view.getId() != R.id.aidnBuyButtonTextView) continue;
            buy = view;
            buy.requestRectangleOnScreen(new android.graphics.Rect(0, 0, buy.getWidth(), buy.getHeight()), true);
            assertTrue(buy.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        int launched = com.android.billingclient.api.BillingClient.launchedFlows.size();
        buy.performClick();
        StartRunner.settle(shown, 10);
        assertEquals(launched + 1, com.android.billingclient.api.BillingClient.launchedFlows.size());
        assertEquals("disco.abo.adfree", com.android.billingclient.api.BillingClient.launchedFlows.get(launched).getSkuDetails().getSku());
        texts = StartRunner.texts(shownScreen(shown).requireView());
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("Digital-Abo|CHF|19.00|Kaufen"));
        assertFalse(texts.contains("Gekauft"));
    }

    @Test
    public void onboardingShowsWhenItsSettingSaysSo() throws Exception {
        String campaign = "{\"title\":\"Jetzt abonnieren\",\"text\":\"Alle Artikel lesen\",\"closeButtonTitle\":\"Später\"";
        try {
            // A campaign without a date is none: the first start offers nothing.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("abo_onboarding", campaign + "}"));
            Activity shown = StartRunner.boot();
            StartRunner.settle(shown, 20);
            assertFalse(shownScreen(shown) instanceof AboOnBoardingFragment);
            // The remote config gets a dated campaign: the next start offers it, once Google Play has answered.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("abo_onboarding", campaign + ",\"date\":\"2026-12-01\"}"));
            shown = StartRunner.boot();
            StartRunner.settle(shown, 20);
            assertTrue(shownScreen(shown) instanceof AboOnBoardingFragment);
            assertTrue(StartRunner.texts(shownScreen(shown).requireView()).containsAll(java.util.List.of("Jetzt abonnieren", "Alle Artikel lesen", "Später")));
            // A later start with an undated campaign offers nothing either.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("abo_onboarding", campaign + "}"));
            shown = StartRunner.boot();
            StartRunner.settle(shown, 20);
            assertFalse(shownScreen(shown) instanceof AboOnBoardingFragment);
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("abo_onboarding", ""));
        }
    }

    @Test
    public void loginScreenSignsInThroughThePaywallsLoginPageWhenOidcIsOff() throws Exception {
        Activity shown = StartRunner.boot();
        withoutOidc();
        try {
            android.webkit.WebView page = openLoginScreen(shown);
            assertTrue(submit(shown, page, "leser@example.com", "geheim").contains("Angemeldet"));
            // The page's session cookie is a login once the paywall knows the session; the screen closes.
            assertFalse(shownScreen(shown) instanceof ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment);
            assertEquals("Mein Konto", accountEntry(shown));
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        }
    }

    @Test
    public void wrongPasswordKeepsTheLoginPageWithItsError() throws Exception {
        Activity shown = StartRunner.boot();
        withoutOidc();
        try {
            android.webkit.WebView page = openLoginScreen(shown);
            assertTrue(submit(shown, page, "leser@example.com", "falsch").contains("E-Mail oder Passwort ist falsch."));
            assertTrue(shownScreen(shown) instanceof ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment);
            shown.onBackPressed();
            StartRunner.settle(shown, 10);
            assertEquals("Anmelden", accountEntry(shown));
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        }
    }

    /** The remote config turns the OIDC login flow off: the app's own login screen serves. */
    private static void withoutOidc() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("piano_oidc_config",
                "{\"staging\":{\"useOIDCLoginFlow\":false},\"prod\":{\"useOIDCLoginFlow\":false}}"));
    }

    /** A guest's account entry opens the login screen, whose web view loads the paywall's login page. */
    private static android.webkit.WebView openLoginScreen(Activity shown) throws Exception {
        assertEquals(null, tapAccountEntry(shown));
        assertTrue(String.valueOf(shownScreen(shown)), shownScreen(shown) instanceof ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment);
        assertEquals(System.getProperty("backend.url") + "/paywall/login", shownPage(shown));
        return find(shownScreen(shown).requireView(), android.webkit.WebView.class);
    }

    /** What the web view does with the form: posts it, keeps the cookie it gets and finishes the page; returns the page. */
    private static String submit(Activity shown, android.webkit.WebView page, String email, String password) throws Exception {
        String url = org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl();
        HttpURLConnection form = (HttpURLConnection) new URL(url).openConnection();
        form.setDoOutput(true);
        form.getOutputStream().write(("email=" + java.net.URLEncoder.encode(email, "UTF-8") + "&password=" + password).getBytes());
        String body = new String((form.getResponseCode() < 400 ? form.getInputStream() : form.getErrorStream()).readAllBytes(), "UTF-8");
        if (form.getHeaderField("Set-Cookie") != null) android.webkit.CookieManager.getInstance().setCookie(url, form.getHeaderField("Set-Cookie"));
        org.robolectric.Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, url);
        StartRunner.settle(shown, 20);
        return body;
    }

    /** The menu's account entry, as the menu shows it. */
    private static String accountEntry(Activity shown) throws Exception {
        Fragment main = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        main.requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(shown, 10);
        String text = ((android.widget.TextView) shown.findViewById(R.id.accountText)).getText().toString();
        shown.onBackPressed();
        StartRunner.settle(shown, 10);
        return text;
    }

    /** Opens the menu and taps its account entry; returns the activity it starts (the browser), if any. */
    private static Intent tapAccountEntry(Activity shown) throws Exception {
        Fragment main = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        main.requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(shown, 10);
        shown.findViewById(R.id.accountLayout).performClick();
        return StartRunner.settle(shown, 20);
    }

    /** What the browser does with the page: the address it is redirected to. */
    private static String browse(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        try {
            assertEquals(302, connection.getResponseCode());
            return connection.getHeaderField("Location");
        } finally {
            connection.disconnect();
        }
    }

    /** The system hands the browser's redirect to the activity that the manifest names for it, which is running. */
    private static void comeBack(Activity shown, String redirect) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = shown.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shown, intent);
        StartRunner.settle(shown, 30);
    }

    /** Taps the view that holds the text, as a reader does. */
    private static void tap(android.view.View root, String text) {
        android.view.View view = null;
        for (android.view.View candidate : all(root)) {
            if (candidate instanceof android.widget.TextView && text.equals(((android.widget.TextView) candidate).getText().toString())) view = candidate;
        }
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (android.view.View) view.getParent();
        view.performClick();
    }

    private static java.util.List<android.view.View> all(android.view.View view) {
        java.util.List<android.view.View> views = new java.util.ArrayList<>(java.util.List.of(view));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.addAll(all(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    /** The address that the shown screen's web view loaded. */
    private static String shownPage(Activity shown) {
        android.webkit.WebView webView = find(shownScreen(shown).requireView(), android.webkit.WebView.class);
        return org.robolectric.Shadows.shadowOf(webView).getLastLoadedUrl();
    }

    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The fragment of the top navigator's current screen. */
    private static Fragment shownScreen(Activity shown) {
        return ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
    }
}

/*
 * Wires the in-app purchase and paywall objects against a backend that is started once for the
 * class, then checks what the user gets in four cases. The cases are no purchase, purchases
 * delivered by the billing client, a composer request for a tagged article, and a premium story
 * while offline. setUp builds fresh objects for each test around one generated RSA key pair, whose
 * public half InAppManager receives as its licence key. Purchases signed with the private half
 * pass verification and others do not. PaywallUserStatusController is the shared user state read
 * by the assertions and by the status provider passed to the composer.
 */
package ch.valneza.unity.paywall;

import static ch.valneza.unity.piano.PianoTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.paywall.ui.PaywallNetworkGuard;

import androidx.appcompat.app.AppCompatActivity;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.CommonPreferences;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.inapp.data.AboProductsDataProvider;
import ch.valneza.unity.inapp.data.InAppPreferenceUtils;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.piano.DiscoPianoComposeController;
import ch.valneza.unity.paywall.domain.piano.PianoUserStatusProvider;
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils;
import ch.valneza.unity.piano.PianoTestSupport;
import ch.valneza.unity.piano.di.PianoServiceLocator;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints;
import ch.valneza.unity.sdk.model.data.firebase.RootURLs;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import d.b.a.j.g.dialog.DialogHelper;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the user has paid for, with Google Play answering no purchases unless the test makes one. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * Private half of the key pair made in setUp; purchase signs with it the way Google Play signs
     * real purchases.
     */
    private PrivateKey googlePlayKey;
    private InAppManager inAppManager;
    /**
     * Combines in-app passes, subscriptions and entitlements into the answers the tests assert,
     * and is also read back by the status provider built in setUp.
     */
    private PaywallUserStatusController status;
    private PianoEntitlementController entitlements;
    private PianoPaywallUtils pianoPaywallUtils;
    private DiscoPianoComposeController composer;

    /**
     * Every test in the class uses the same backend, so it is started once here rather than before
     * each test.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        PianoTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // The backend.url system property is removed after stopping, so it does not carry over to
        // later test classes in the same JVM.
        PianoTestSupport.backend.stop();
        System.clearProperty("backend.url");
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseConfigValuesProvider config = PianoTestSupport.remoteConfig(app);
        PianoServiceLocator piano = PianoTestSupport.startPiano(app);
        // CommonPreferences is initialised before MonthlyPassChecker is built, because that
        // checker reads from it.
        CommonPreferences.INSTANCE.init(app);
        UnityPreferenceUtils preferences = new UnityPreferenceUtils(app, new UnityDataConfig(new ApiEndpoints(), new RootURLs(), 1, "",
                Collections.emptyList(), "", "news-", null, null, "x-app-platform", null, null));
        FirebaseConfigManager configManager = new FirebaseConfigManager(
                new UnityFBConfigRepository(FirebaseRemoteConfig.getInstance()), new ApplicationStateManager());
        // The activity is only created, not started, and serves as the context for the product
        // data provider and InAppManager.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // The key pair Google Play would sign this app's purchases with; the app holds the public key.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        googlePlayKey = keys.getPrivate();
        // The public key is passed as its X.509 encoding in Base64 without line breaks, the form a
        // Play licence key takes.
        String licenceKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        MonthlyPassChecker monthly = new MonthlyPassChecker();
        DailyPassChecker daily = new DailyPassChecker(app);
        AboProductsManager products = new AboProductsManager(new AboProductsDataProvider(activity, configManager, config),
                new ObjectToStringConverter(), monthly);
        // The last argument supplies the licence key on demand; returning the test key makes
        // signature checks accept purchases signed with googlePlayKey.
        inAppManager = new InAppManager(activity, daily, monthly, new AdFreePassChecker(app), products, () -> licenceKey);
        PaywallUtils paywallUtils = new PaywallUtils(new TagiPreferences(app), app, new PaywallStateListenersUpdater(), null, null);
        PaywallSystemManager system = new PaywallSystemManager(paywallUtils, piano.provideRemoteConfigParameters(),
                new PaywallCredentialsProvider(app, config, new TargetConfig(app, preferences), () -> "ch.valneza.disco"),
                preferences, piano.provideOIDCParametersProvider());
        entitlements = piano.providePianoEntitlementController();
        // The provider built below reads this field at call time, so status must be assigned
        // before any provider method is used.
        status = new PaywallUserStatusController(inAppManager, paywallUtils, daily, system, piano.provideOIDCLoginController(),
                products, entitlements, new InAppPreferenceUtils(app));
        pianoPaywallUtils = new PianoPaywallUtils(paywallUtils, new PianoUserStatusProvider() {
            @Override public String getDeviceId() { return "device-1"; }
            // The receipt is the purchase token only when access comes from an in-app
            // subscription, and an empty string otherwise.
            @Override public String getReceipt() { return status.isInAppSubscription() ? status.getSubscriptionPurchaseToken() : ""; }
            @Override public boolean hasSubscription() { return status.isHaveInAppAccess(); }
            @Override public boolean isEPaper() { return false; }
            @Override public boolean isAdFree() { return status.isAdFree(); }
            @Override public Boolean isOldMobileAboSubscription() { return status.isOldMobileAboSubscription(); }
            @Override public Boolean isPurchaseSynchronized() { return status.isPurchaseSynchronized(); }
        }, piano.provideOIDCLoginController(), system);
        composer = new DiscoPianoComposeController(piano.providePianoComposeController(), pianoPaywallUtils, new NetworkUtils(app));
        // Idling the main looper runs work the constructors posted, so each test starts from a
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A purchase as Google Play reports it, signed with the given key. */
    private static Purchase purchase(String productId, PrivateKey key) throws Exception {
        // The JSON follows the shape of a Play purchase dated one day back, with orderId and token
        // built from the product id, so disco.abo.monthly gets token-disco.abo.monthly.
        String json = "{\"orderId\":\"GPA.1-" + productId + "\",\"packageName\":\"ch.valneza.disco\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":" + (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
                + ",\"purchaseToken\":\"token-" + productId + "\",\"autoRenewing\":true}";
        // Signs the exact JSON bytes with SHA1withRSA, the scheme of Play purchase signatures, so
        // any change to the text after signing would fail verification.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(json.getBytes());
        // Purchase takes the original JSON and its Base64 signature in the form the billing
        // library reports them.
        return new Purchase(json, Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
    }

    @Test
    public void withoutPurchaseTheUserIsUnpaidAndNotEntitled() throws Exception {
        // Without any purchase, the monthly subscription is still offered.
        assertEquals(Boolean.TRUE, inAppManager.isMonthlySubscriptionAvailable());
        List<Boolean> loads = new CopyOnWriteArrayList<>();
        // Entitlement loading completes asynchronously, so this listener records completion and
        // await below waits until it has fired.
        entitlements.addEntitlementLoadingListener(changed -> {
            loads.add(changed);
            return Unit.INSTANCE;
        });
        entitlements.loadEntitlement(pianoPaywallUtils.providerEntitlementLoadingParameters());
        await(() -> !loads.isEmpty());

        // No entitlements come back, no status flag is set, and there is no product id.
        assertTrue(entitlements.getEntitlement().getEntitlements().isEmpty());
        assertFalse(status.isUserWebSubscriber());
        assertFalse(status.isHaveInAppAccess());
        assertFalse(status.isUserHaveAnySubscription());
        assertFalse(status.isAdFree());
        assertNull(status.getProductAppId());
    }

    @Test
    public void aPurchaseSetUpByTheTestMakesTheUserPaid() throws Exception {
        List<String> updates = new CopyOnWriteArrayList<>();
        // Counts status notifications; the batch of purchases below must produce exactly one.
        status.addListener(() -> {
            updates.add("update");
            return Unit.INSTANCE;
        });
        // An unrelated private key, whose signatures cannot verify against the licence key handed
        // to InAppManager.
        PrivateKey otherKey = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();

        // Response code 0 is the billing client's OK. Three purchases arrive together: monthly and
        // ad-free signed with the app's key, and the day pass signed with the other key.
        inAppManager.onPurchasesUpdated(new BillingResult(0), List.of(purchase("disco.abo.monthly", googlePlayKey),
                purchase("disco.abo.adfree", googlePlayKey), purchase("disco.abo.daypass", otherKey)));

        // One notification for the whole batch, not one per purchase.
        assertEquals(1, updates.size());
        assertTrue(status.isInAppSubscription());
        assertTrue(status.isHaveInAppAccess());
        assertTrue(status.isUserHaveAnySubscription());
        assertTrue(status.isAdFree());
        // The monthly subscription, not the ad-free pass, is the reported product and supplies the
        // token.
        assertEquals("disco.abo.monthly", status.getProductAppId());
        assertEquals("token-disco.abo.monthly", status.getSubscriptionPurchaseToken());
        // Not signed with the app's key: ignored.
        assertFalse(status.isDailyPassActive());
    }

    @Test
    public void aComposerRequestForAnArticleCarriesItsTags() throws Exception {
        // Only the id and the tag list are filled, and the tag named premium is the one that must
        // decide the template.
        UnityArticle article = new Gson().fromJson("{\"id\":\"1002\",\"content\":{\"meta\":{\"tags\":"
                + "[{\"id\":1,\"name\":\"Sport\"},{\"id\":2,\"name\":\"premium\"}]}}}", UnityArticle.class);
        // The device is online.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A capability set with INTERNET, attached to the active network, makes the device read as
        // online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        List<String> templates = new CopyOnWriteArrayList<>();
        // An error is recorded as failed, so a failing request shows up as a wrong first entry
        // rather than as a timeout.
        composer.setPianoErrorListener(failed -> {
            templates.add("failed");
            return Unit.INSTANCE;
        });

        // Each event's template id is collected in arrival order, and only the first one is
        // checked.
        composer.executeForArticle(article, event -> {
            templates.add(event.eventData.getTemplateId());
            return Unit.INSTANCE;
        });

        // The composer stand-in answers the paywall template for the tag "premium".
        await(() -> !templates.isEmpty());
        // If this entry reads failed, the error listener fired instead of a template arriving.
        assertEquals("OTPAYWALL01", templates.get(0));
    }

    @Test
    public void offlineAPremiumStoryOpensOnlyForSubscribers() {
        Application app = RuntimeEnvironment.getApplication();
        // The device is offline.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A capability set with nothing added leaves the active network without internet, so the
        // device reads as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaywallNetworkGuard guard = new PaywallNetworkGuard(new NetworkUtils(app), new DialogHelper(activity), status,
                new PaywallConfig(PianoTestSupport.remoteConfig(app)));

        // An article with no premium setting opens even while offline.
        assertTrue(guard.checkStoryAccess(new Gson().fromJson("{\"id\":\"1\"}", UnityArticle.class)));
        // Google Play answers no purchases: the premium story stays closed.
        assertFalse(guard.checkStoryAccess(new Gson().fromJson("{\"id\":\"2\",\"settings\":{\"premium\":true}}", UnityArticle.class)));
    }
}

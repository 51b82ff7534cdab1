package app.analytics.firebase.factory;

import android.content.Context;

import app.target.TargetHardcodedValues;

import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import com.alvi.analytics.IAnalyticsSdk;

import h.a.a;

/**
 * Builds a FirebaseTrackerController from fourteen sources. The fields are sorted by name. The
 * constructor, the locals in get() and the final call all follow the controller's argument order
 * instead.
 */
public final class FirebaseTrackerControllerFactory implements a<FirebaseTrackerController> {

    public final a<AppStatusProvider> appStatusProvider;

    public final a<IAnalyticsSdk> analyticsSdkProvider;

    public final a<FirebaseCampaignParametersStorage> campaignsStorageProvider;

    public final a<Context> contextProvider;

    public final a<DiscoPreferences> discoPreferencesProvider;

    public final a<LocalAppEventsUtils> localAppEventsTrackerProvider;

    public final a<PaywallPianoInitializer> paywallPianoInitializerProvider;

    public final a<PaywallSystemManager> paywallSystemManagerProvider;

    public final a<PaywallUserStatusController> paywallUserStatusControllerProvider;

    public final a<PaywallUtils> paywallUtilsProvider;

    public final a<UnityPreferenceUtils> preferenceUtilsProvider;

    public final a<TargetHardcodedValues> targetHardcodedValuesProvider;

    public final a<UnityBrivetroManager> unityBrivetroManagerProvider;

    public final a<UserStatusProvider> userStatusProvider;

    /**
     * iAnalyticsSdkProvider is stored as analyticsSdkProvider, and every other parameter keeps its
     * field's name. localAppEventsTrackerProvider supplies a LocalAppEventsUtils, and
     * campaignsStorageProvider supplies a FirebaseCampaignParametersStorage.
     */
    public FirebaseTrackerControllerFactory(a<UserStatusProvider> userStatusProvider, a<PaywallUserStatusController> paywallUserStatusControllerProvider, a<TargetHardcodedValues> targetHardcodedValuesProvider, a<PaywallUtils> paywallUtilsProvider, a<IAnalyticsSdk> iAnalyticsSdkProvider, a<AppStatusProvider> appStatusProvider, a<UnityPreferenceUtils> preferenceUtilsProvider, a<Context> contextProvider, a<UnityBrivetroManager> unityBrivetroManagerProvider, a<LocalAppEventsUtils> localAppEventsTrackerProvider, a<FirebaseCampaignParametersStorage> campaignsStorageProvider, a<PaywallPianoInitializer> paywallPianoInitializerProvider, a<PaywallSystemManager> paywallSystemManagerProvider, a<DiscoPreferences> discoPreferencesProvider) {
        this.userStatusProvider = userStatusProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
        this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
        this.paywallUtilsProvider = paywallUtilsProvider;
        this.analyticsSdkProvider = iAnalyticsSdkProvider;
        this.appStatusProvider = appStatusProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.contextProvider = contextProvider;
        this.unityBrivetroManagerProvider = unityBrivetroManagerProvider;
        this.localAppEventsTrackerProvider = localAppEventsTrackerProvider;
        this.campaignsStorageProvider = campaignsStorageProvider;
        this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
        this.paywallSystemManagerProvider = paywallSystemManagerProvider;
        this.discoPreferencesProvider = discoPreferencesProvider;
    }

    /**
     * Every call builds a new controller and caches nothing. Each source alone decides whether it
     * hands back a shared object or a fresh one.
     */
    @Override
    public final FirebaseTrackerController get() {
        // The sources are resolved one by one in constructor-argument order. If any get() throws,
        // no controller is created, even though the sources resolved earlier in this call have
        // already been obtained.
        UserStatusProvider userStatusProvider = this.userStatusProvider.get();
        PaywallUserStatusController paywallUserStatusController = this.paywallUserStatusControllerProvider.get();
        TargetHardcodedValues targetHardcodedValues = this.targetHardcodedValuesProvider.get();
        PaywallUtils paywallUtils = this.paywallUtilsProvider.get();
        IAnalyticsSdk iAnalyticsSdk = this.analyticsSdkProvider.get();
        AppStatusProvider appStatusProvider = this.appStatusProvider.get();
        UnityPreferenceUtils unityPreferenceUtils = this.preferenceUtilsProvider.get();
        Context context = this.contextProvider.get();
        UnityBrivetroManager unityBrivetroManager = this.unityBrivetroManagerProvider.get();
        LocalAppEventsUtils localAppEventsUtils = this.localAppEventsTrackerProvider.get();
        FirebaseCampaignParametersStorage firebaseCampaignParametersStorage = this.campaignsStorageProvider.get();
        PaywallPianoInitializer paywallPianoInitializer = this.paywallPianoInitializerProvider.get();
        PaywallSystemManager paywallSystemManager = this.paywallSystemManagerProvider.get();
        DiscoPreferences discoPreferences = this.discoPreferencesProvider.get();
        return new FirebaseTrackerController(userStatusProvider, paywallUserStatusController, targetHardcodedValues, paywallUtils, iAnalyticsSdk, appStatusProvider, unityPreferenceUtils, context, unityBrivetroManager, localAppEventsUtils, firebaseCampaignParametersStorage, paywallPianoInitializer, paywallSystemManager, discoPreferences);
    }
}

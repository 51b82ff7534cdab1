/*
 * Assembles a FirebaseTrackerController from fourteen collaborators kept as Providers.
 * Construction only stores the providers. get() resolves each one into a local variable in
 * constructor-parameter order, then hands all fourteen to the controller's constructor in that
 * same order. Nothing is cached between calls, so every get() yields a new controller and asks
 * each provider again, including the ones for the campaign-parameter storage and the Context.
 */
package app.analytics.firebase.factory;

import android.content.Context;

import shared.target.config.values.TargetHardcodedValues;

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

import javax.inject.Provider;

public final class FirebaseTrackerControllerFactory implements Provider<FirebaseTrackerController> {

    /**
     * The wrapped type is itself named a provider: this field's get() returns an
     * AppStatusProvider, not a status value.
     */
    public final Provider<AppStatusProvider> appStatusProvider;

    /**
     * Stored from the iAnalyticsSdkProvider parameter; it feeds the fifth constructor argument.
     */
    public final Provider<IAnalyticsSdk> analyticsSdkProvider;

    /**
     * Resolved on each get(); the storage it yields is passed as the eleventh argument.
     */
    public final Provider<FirebaseCampaignParametersStorage> campaignsStorageProvider;

    public final Provider<Context> contextProvider;

    public final Provider<DiscoPreferences> discoPreferencesProvider;

    /**
     * Supplies a LocalAppEventsUtils, the controller's tenth argument.
     */
    public final Provider<LocalAppEventsUtils> localAppEventsTrackerProvider;

    public final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

    public final Provider<PaywallSystemManager> paywallSystemManagerProvider;

    public final Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;

    public final Provider<PaywallUtils> paywallUtilsProvider;

    public final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

    public final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

    public final Provider<UnityBrivetroManager> unityBrivetroManagerProvider;

    /**
     * Like appStatusProvider, this wraps a provider type; its get() returns a UserStatusProvider
     * instance.
     */
    public final Provider<UserStatusProvider> userStatusProvider;

    /**
     * The parameter order here equals the argument order in get(), while the fields are declared
     * in name order, so keep new dependencies aligned with this parameter list and with the
     * controller's constructor.
     */
    public FirebaseTrackerControllerFactory(Provider<UserStatusProvider> userStatusProvider, Provider<PaywallUserStatusController> paywallUserStatusControllerProvider, Provider<TargetHardcodedValues> targetHardcodedValuesProvider, Provider<PaywallUtils> paywallUtilsProvider, Provider<IAnalyticsSdk> iAnalyticsSdkProvider, Provider<AppStatusProvider> appStatusProvider, Provider<UnityPreferenceUtils> preferenceUtilsProvider, Provider<Context> contextProvider, Provider<UnityBrivetroManager> unityBrivetroManagerProvider, Provider<LocalAppEventsUtils> localAppEventsTrackerProvider, Provider<FirebaseCampaignParametersStorage> campaignsStorageProvider, Provider<PaywallPianoInitializer> paywallPianoInitializerProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider, Provider<DiscoPreferences> discoPreferencesProvider) {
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

    @Override
    public final FirebaseTrackerController get() {
        // This local shares its name with the field, so from here on userStatusProvider means the
        // resolved UserStatusProvider and the field is reachable only as this.userStatusProvider.
        // The local appStatusProvider below shadows its field the same way.
        UserStatusProvider userStatusProvider = this.userStatusProvider.get();
        PaywallUserStatusController paywallUserStatusController = this.paywallUserStatusControllerProvider.get();
        TargetHardcodedValues targetHardcodedValues = this.targetHardcodedValuesProvider.get();
        PaywallUtils paywallUtils = this.paywallUtilsProvider.get();
        IAnalyticsSdk iAnalyticsSdk = this.analyticsSdkProvider.get();
        AppStatusProvider appStatusProvider = this.appStatusProvider.get();
        UnityPreferenceUtils unityPreferenceUtils = this.preferenceUtilsProvider.get();
        // Context is fetched per call like every other dependency, so the controller holds
        // whichever Context the provider returns at that moment.
        Context context = this.contextProvider.get();
        UnityBrivetroManager unityBrivetroManager = this.unityBrivetroManagerProvider.get();
        LocalAppEventsUtils localAppEventsUtils = this.localAppEventsTrackerProvider.get();
        FirebaseCampaignParametersStorage firebaseCampaignParametersStorage = this.campaignsStorageProvider.get();
        PaywallPianoInitializer paywallPianoInitializer = this.paywallPianoInitializerProvider.get();
        PaywallSystemManager paywallSystemManager = this.paywallSystemManagerProvider.get();
        DiscoPreferences discoPreferences = this.discoPreferencesProvider.get();
        // All providers have been resolved by this point; an exception thrown by any of them
        // surfaces before the controller is created, so no partially built controller is returned.
        return new FirebaseTrackerController(userStatusProvider, paywallUserStatusController, targetHardcodedValues, paywallUtils, iAnalyticsSdk, appStatusProvider, unityPreferenceUtils, context, unityBrivetroManager, localAppEventsUtils, firebaseCampaignParametersStorage, paywallPianoInitializer, paywallSystemManager, discoPreferences);
    }
}

package app.di.factories;

import android.content.Context;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.domain.AdStatusController;

import app.disco.factory.PaywallDependencies;

/**
 * Builds a SupportEmailBuilder from eleven providers. The factory holds no built instance, so
 * every get() returns a fresh builder. Any sharing of the dependencies must come from the
 * providers themselves.
 */
public final class PaywallDependenciesFactory implements h.a.a<SupportEmailBuilder> {
    public final h.a.a<Context> contextProvider;

    public final h.a.a<UnityDomainConfig> unityDomainConfigProvider;

    public final h.a.a<StringProvider> stringsProvider;

    public final h.a.a<UnityPushApi> pushApiProvider;

    public final h.a.a<FirebaseConfigValuesProvider> configValuesProvider;

    public final h.a.a<UserStatusProvider> userStatusProvider;

    public final h.a.a<LocalAppEventsUtils> localAppEventsUtilsProvider;

    public final h.a.a<MonthlyPassChecker> monthlyPassCheckerProvider;

    public final h.a.a<AboProductsManager> aboProductsManagerProvider;

    public final h.a.a<AdStatusController> adsStatusControllerProvider;

    public final h.a.a<PaywallDependencies> pelroTixUtilsProvider;

    /**
     * Only stores the providers. None of them is resolved here, so constructing the factory never
     * builds a dependency. Resolution waits until get().
     */
    public PaywallDependenciesFactory(h.a.a<Context> contextProvider,
            h.a.a<UnityDomainConfig> unityDomainConfigProvider,
            h.a.a<StringProvider> stringsProvider, h.a.a<UnityPushApi> pushApiProvider,
            h.a.a<FirebaseConfigValuesProvider> configValuesProvider,
            h.a.a<UserStatusProvider> userStatusProvider,
            h.a.a<LocalAppEventsUtils> localAppEventsUtilsProvider,
            h.a.a<MonthlyPassChecker> monthlyPassCheckerProvider,
            h.a.a<AboProductsManager> aboProductsManagerProvider,
            h.a.a<AdStatusController> adsStatusControllerProvider,
            h.a.a<PaywallDependencies> pelroTixUtilsProvider) {
        this.contextProvider = contextProvider;
        this.unityDomainConfigProvider = unityDomainConfigProvider;
        this.stringsProvider = stringsProvider;
        this.pushApiProvider = pushApiProvider;
        this.configValuesProvider = configValuesProvider;
        this.userStatusProvider = userStatusProvider;
        this.localAppEventsUtilsProvider = localAppEventsUtilsProvider;
        this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
        this.aboProductsManagerProvider = aboProductsManagerProvider;
        this.adsStatusControllerProvider = adsStatusControllerProvider;
        this.pelroTixUtilsProvider = pelroTixUtilsProvider;
    }

    @Override
    public SupportEmailBuilder get() {
        // Each provider is resolved exactly once per call, left to right in argument order. If any
        // one fails, the call aborts before the builder exists.
        return new SupportEmailBuilder(contextProvider.get(), unityDomainConfigProvider.get(), stringsProvider.get(), pushApiProvider.get(), configValuesProvider.get(), userStatusProvider.get(), localAppEventsUtilsProvider.get(), monthlyPassCheckerProvider.get(), aboProductsManagerProvider.get(), adsStatusControllerProvider.get(), pelroTixUtilsProvider.get());
    }
}

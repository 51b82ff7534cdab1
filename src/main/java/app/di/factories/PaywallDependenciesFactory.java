/*
 * Supplies a SupportEmailBuilder by resolving eleven injected providers and passing their results
 * to the builder constructor. These cover app context, domain config, strings, the push API,
 * remote config values, user status, local event utilities, monthly pass checking, subscription
 * products, ad status and PaywallDependencies. The constructor only stores the providers, so
 * nothing is resolved until get() runs. Every get() call resolves each provider once and returns a
 * new builder, so any sharing of instances is decided by the providers, not here.
 */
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

public final class PaywallDependenciesFactory implements javax.inject.Provider<SupportEmailBuilder> {
    /**
     * The factory keeps only the provider; the resolved Context is handed to the builder and not
     * stored here.
     */
    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<UnityDomainConfig> unityDomainConfigProvider;

    public final javax.inject.Provider<StringProvider> stringsProvider;

    public final javax.inject.Provider<UnityPushApi> pushApiProvider;

    public final javax.inject.Provider<FirebaseConfigValuesProvider> configValuesProvider;

    public final javax.inject.Provider<UserStatusProvider> userStatusProvider;

    public final javax.inject.Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;

    public final javax.inject.Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

    public final javax.inject.Provider<AboProductsManager> aboProductsManagerProvider;

    public final javax.inject.Provider<AdStatusController> adsStatusControllerProvider;

    public final javax.inject.Provider<PaywallDependencies> pelroTixUtilsProvider;

    /**
     * Holds the providers unevaluated, so no dependency is created when the factory is built, only
     * when get() asks for a builder.
     */
    public PaywallDependenciesFactory(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<UnityDomainConfig> unityDomainConfigProvider,
            javax.inject.Provider<StringProvider> stringsProvider, javax.inject.Provider<UnityPushApi> pushApiProvider,
            javax.inject.Provider<FirebaseConfigValuesProvider> configValuesProvider,
            javax.inject.Provider<UserStatusProvider> userStatusProvider,
            javax.inject.Provider<LocalAppEventsUtils> localAppEventsUtilsProvider,
            javax.inject.Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
            javax.inject.Provider<AboProductsManager> aboProductsManagerProvider,
            javax.inject.Provider<AdStatusController> adsStatusControllerProvider,
            javax.inject.Provider<PaywallDependencies> pelroTixUtilsProvider) {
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

    /**
     * Java evaluates these arguments left to right, so the eleven providers are resolved in
     * constructor order; if one throws, later providers are not called and no builder is created.
     */
    @Override
    public SupportEmailBuilder get() {
        return new SupportEmailBuilder(contextProvider.get(), unityDomainConfigProvider.get(), stringsProvider.get(), pushApiProvider.get(), configValuesProvider.get(), userStatusProvider.get(), localAppEventsUtilsProvider.get(), monthlyPassCheckerProvider.get(), aboProductsManagerProvider.get(), adsStatusControllerProvider.get(), pelroTixUtilsProvider.get());
    }
}

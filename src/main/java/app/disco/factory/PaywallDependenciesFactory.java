/*
 * Provider that assembles a new PaywallDependencies on each get(). It holds one provider per
 * collaborator and, at call time, pulls one value from each in a fixed order before passing them
 * to the constructor. Whether those values are shared or freshly made depends on the providers
 * given, not on this class. Because get() returns Object, callers must cast the result to
 * PaywallDependencies.
 */
package app.disco.factory;

import ch.valneza.unity.paywall.logging.PaywallEventsLogger;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.events.PianoEventsLogger;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

public final class PaywallDependenciesFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OIDCLoginController> oidcControllerSource;
    public final javax.inject.Provider<PaywallEventsLogger> paywallLoggerSource;
    public final javax.inject.Provider<PaywallSystemManager> paywallManagerSource;
    public final javax.inject.Provider<PaywallUtils> paywallUtilsSource;
    public final javax.inject.Provider<PianoEntitlementController> entitlementSource;
    public final javax.inject.Provider<PianoEventsLogger> pianoLoggerSource;
    public final javax.inject.Provider<UnityPreferenceUtils> preferencesSource;
    public final javax.inject.Provider<StringProvider> stringProviderSource;

    /**
     * Takes providers in the PaywallDependencies constructor's parameter order, not field order.
     * Nothing is fetched until get(), so building this factory never touches the providers.
     */
    public PaywallDependenciesFactory(javax.inject.Provider<StringProvider> stringProviderSource, javax.inject.Provider<PaywallUtils> paywallUtilsSource, javax.inject.Provider<OIDCLoginController> oidcControllerSource, javax.inject.Provider<PaywallEventsLogger> paywallLoggerSource, javax.inject.Provider<PianoEntitlementController> entitlementSource, javax.inject.Provider<PianoEventsLogger> pianoLoggerSource, javax.inject.Provider<UnityPreferenceUtils> preferencesSource, javax.inject.Provider<PaywallSystemManager> paywallManagerSource) {
        this.stringProviderSource = stringProviderSource;
        this.paywallUtilsSource = paywallUtilsSource;
        this.oidcControllerSource = oidcControllerSource;
        this.paywallLoggerSource = paywallLoggerSource;
        this.entitlementSource = entitlementSource;
        this.pianoLoggerSource = pianoLoggerSource;
        this.preferencesSource = preferencesSource;
        this.paywallManagerSource = paywallManagerSource;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Providers are queried in this order. An exception from any of them aborts the build, and
        // a null value makes the PaywallDependencies constructor's checks throw.
        StringProvider stringProvider = this.stringProviderSource.get();
        PaywallUtils paywallUtils = this.paywallUtilsSource.get();
        OIDCLoginController oidcLoginController = this.oidcControllerSource.get();
        PaywallEventsLogger paywallEventsLogger = this.paywallLoggerSource.get();
        PianoEntitlementController pianoEntitlementController = this.entitlementSource.get();
        PianoEventsLogger pianoEventsLogger = this.pianoLoggerSource.get();
        UnityPreferenceUtils unityPreferenceUtils = this.preferencesSource.get();
        PaywallSystemManager paywallSystemManager = this.paywallManagerSource.get();
        // Arguments are passed positionally in the PaywallDependencies constructor's order; a
        // change to that constructor must be mirrored here.
        return new PaywallDependencies(stringProvider, paywallUtils, oidcLoginController, paywallEventsLogger, pianoEntitlementController, pianoEventsLogger, unityPreferenceUtils, paywallSystemManager);
    }
}

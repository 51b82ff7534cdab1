package app.disco.factory;

import app.paywall.events.PaywallEventsLogger;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.events.PianoEventsLogger;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

/**
 * Builds a fresh PaywallDependencies on every get(), pulling each collaborator from its own source
 * at that moment.
 */
public final class PaywallDependenciesFactory implements h.a.a {
    public final h.a.a<OIDCLoginController> oidcControllerSource;
    public final h.a.a<PaywallEventsLogger> paywallLoggerSource;
    public final h.a.a<PaywallSystemManager> paywallManagerSource;
    public final h.a.a<PaywallUtils> paywallUtilsSource;
    public final h.a.a<PianoEntitlementController> entitlementSource;
    public final h.a.a<PianoEventsLogger> pianoLoggerSource;
    public final h.a.a<UnityPreferenceUtils> preferencesSource;
    public final h.a.a<StringProvider> stringProviderSource;

    /**
     * Parameter order follows the PaywallDependencies constructor, not the field declaration
     * order. The string provider comes first and the paywall manager last. Keep the two orders
     * aligned when adding a dependency.
     */
    public PaywallDependenciesFactory(h.a.a<StringProvider> stringProviderSource, h.a.a<PaywallUtils> paywallUtilsSource, h.a.a<OIDCLoginController> oidcControllerSource, h.a.a<PaywallEventsLogger> paywallLoggerSource, h.a.a<PianoEntitlementController> entitlementSource, h.a.a<PianoEventsLogger> pianoLoggerSource, h.a.a<UnityPreferenceUtils> preferencesSource, h.a.a<PaywallSystemManager> paywallManagerSource) {
        this.stringProviderSource = stringProviderSource;
        this.paywallUtilsSource = paywallUtilsSource;
        this.oidcControllerSource = oidcControllerSource;
        this.paywallLoggerSource = paywallLoggerSource;
        this.entitlementSource = entitlementSource;
        this.pianoLoggerSource = pianoLoggerSource;
        this.preferencesSource = preferencesSource;
        this.paywallManagerSource = paywallManagerSource;
    }

    @Override // h.a.a
    public Object get() {
        StringProvider stringProvider = this.stringProviderSource.get();
        PaywallUtils paywallUtils = this.paywallUtilsSource.get();
        OIDCLoginController oidcLoginController = this.oidcControllerSource.get();
        PaywallEventsLogger paywallEventsLogger = this.paywallLoggerSource.get();
        PianoEntitlementController pianoEntitlementController = this.entitlementSource.get();
        PianoEventsLogger pianoEventsLogger = this.pianoLoggerSource.get();
        UnityPreferenceUtils unityPreferenceUtils = this.preferencesSource.get();
        PaywallSystemManager paywallSystemManager = this.paywallManagerSource.get();
        // Argument order here must match the PaywallDependencies constructor signature.
        return new PaywallDependencies(stringProvider, paywallUtils, oidcLoginController, paywallEventsLogger, pianoEntitlementController, pianoEventsLogger, unityPreferenceUtils, paywallSystemManager);
    }
}

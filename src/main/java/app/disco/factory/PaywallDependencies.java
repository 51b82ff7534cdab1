/*
 * Bundles the eight collaborators used by the paywall code into one immutable object and rejects
 * any null at construction. It also derives the environment name from two preference flags.
 * PaywallDependenciesFactory creates it by pulling one value from each of its providers.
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

import kotlin.jvm.internal.Intrinsics;

public final class PaywallDependencies {

    public final OIDCLoginController oidcLoginController;

    public final PianoEntitlementController pianoEntitlementController;

    public final PianoEventsLogger pianoEventsLogger;

    public final PaywallEventsLogger paywallEventsLogger;

    public final PaywallSystemManager paywallSystemManager;

    public final PaywallUtils paywallUtils;

    public final StringProvider stringProvider;

    public final UnityPreferenceUtils unityPreferenceUtils;

    /**
     * Parameter order differs from field order, and PaywallDependenciesFactory passes arguments in
     * this exact order. The null-check labels "stringsProvider", "OIDCLoginController" and
     * "unityPreferencesUtils" differ from the parameter names, so exception messages show those
     * labels.
     */
    public PaywallDependencies(StringProvider stringProvider, PaywallUtils paywallUtils, OIDCLoginController oidcLoginController, PaywallEventsLogger paywallEventsLogger, PianoEntitlementController pianoEntitlementController, PianoEventsLogger pianoEventsLogger, UnityPreferenceUtils unityPreferenceUtils, PaywallSystemManager paywallSystemManager) {
        Intrinsics.checkNotNullParameter(stringProvider, "stringsProvider");
        Intrinsics.checkNotNullParameter(paywallUtils, "paywallUtils");
        Intrinsics.checkNotNullParameter(oidcLoginController, "OIDCLoginController");
        Intrinsics.checkNotNullParameter(paywallEventsLogger, "paywallEventsLogger");
        Intrinsics.checkNotNullParameter(pianoEntitlementController, "pianoEntitlementController");
        Intrinsics.checkNotNullParameter(pianoEventsLogger, "pianoEventsLogger");
        Intrinsics.checkNotNullParameter(unityPreferenceUtils, "unityPreferencesUtils");
        Intrinsics.checkNotNullParameter(paywallSystemManager, "paywallSystemManager");
        this.stringProvider = stringProvider;
        this.paywallUtils = paywallUtils;
        this.oidcLoginController = oidcLoginController;
        this.paywallEventsLogger = paywallEventsLogger;
        this.pianoEntitlementController = pianoEntitlementController;
        this.pianoEventsLogger = pianoEventsLogger;
        this.unityPreferenceUtils = unityPreferenceUtils;
        this.paywallSystemManager = paywallSystemManager;
    }

    /**
     * Returns "igr", "sandbox" or "prod", reading both flags on each call. IGR is checked first
     * and wins when both are set. For example, IGR true with sandbox true gives "igr"; IGR false
     * with sandbox true gives "sandbox"; both false gives "prod".
     */
    public final String getPianoEnvironment() {
        if (this.unityPreferenceUtils.isUsePianoIGR()) {
            return "igr";
        }
        return this.unityPreferenceUtils.isUsePianoSandbox() ? "sandbox" : "prod";
    }
}

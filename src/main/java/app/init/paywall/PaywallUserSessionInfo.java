/*
 * Implements UnityUserSessionInfo from stored preferences, the OIDC login controller and remote
 * config. The paywall session id is the stored "paywall_user_id" unless remote config switches on
 * the OIDC flow, in which case it is null. Login state comes from a stored "kPaywallSessionId"
 * value, with the OIDC controller as a fallback. The two OIDC-related collaborators are held as
 * providers, so they are resolved on each call rather than at construction. Nickname, preferred
 * language and app tokens are always null here, and subscription status comes from a global flag
 * on PaywallUserStatusController.
 */
package app.init.paywall;

import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.valneza.unity.piano.model.config.OIDCLoginConfig;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.Pair;

public final class PaywallUserSessionInfo implements UnityUserSessionInfo {
    public final TagiPreferences tagiPreferences;
    /**
     * Providers so the controller and config are looked up per call; get may return null, and each
     * call site checks for that.
     */
    public final javax.inject.Provider<OIDCLoginController> oidcLoginControllerProvider;
    public final javax.inject.Provider<PianoRemoteConfigParametersProvider> pianoRemoteConfigProvider;

    public PaywallUserSessionInfo(TagiPreferences tagiPreferences,
                                  javax.inject.Provider<OIDCLoginController> oidcLoginController,
                                  javax.inject.Provider<PianoRemoteConfigParametersProvider> pianoRemoteConfigParametersProvider) {
        checkNotNullParameter(tagiPreferences, "tagiPreferences");
        checkNotNullParameter(oidcLoginController, "oidcLoginController");
        checkNotNullParameter(pianoRemoteConfigParametersProvider, "pianoRemoteConfigParametersProvider");

        this.tagiPreferences = tagiPreferences;
        this.oidcLoginControllerProvider = oidcLoginController;
        this.pianoRemoteConfigProvider = pianoRemoteConfigParametersProvider;
    }

    @Override
    public String getPaywallSessionId() {
        PianoRemoteConfigParametersProvider pianoRemoteConfigParametersProvider = pianoRemoteConfigProvider.get();
        // Stays false unless the config explicitly says true, so a missing provider value, a
        // missing config or a null flag all lead to the stored id.
        boolean useOIDClogin = false;
        if (pianoRemoteConfigParametersProvider != null) {
            OIDCLoginConfig oidcLoginConfig = pianoRemoteConfigParametersProvider.getCurrentOIDCLoginConfig();
            if (oidcLoginConfig != null) {
                // areEqual compares against Boolean.TRUE without unboxing, so a null flag gives
                // false instead of throwing.
                useOIDClogin = areEqual(oidcLoginConfig.getUseOIDCLoginFlow(), Boolean.TRUE);
            }
        }
        // Example: with useOIDCLoginFlow true, the result is null; with it null or false, the
        // stored "paywall_user_id" value comes back, which may itself be null.
        return !useOIDClogin ? tagiPreferences.getStringValue("paywall_user_id") : null;
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public boolean isUserHaveSubscription() {
        // Reads a static, process-wide flag instead of any per-instance state.
        return PaywallUserStatusController.Companion.isInAppActivatedGlobal();
    }

    @Override
    public Pair<String, String> getPreferredLanguage() {
        return null;
    }

    @Override
    public String getAppToken() {
        return null;
    }

    @Override
    public String getAppTokenFor(String key) {
        return null;
    }

    @Override
    public String getSessionInfo() {
        // Delegates to the interface's default implementation, which may call back into the
        // getters above.
        return UnityUserSessionInfo.DefaultImpls.getSessionInfo(this);
    }

    @Override
    public boolean isLoggedIn() {
        // Uses a different preference key than getPaywallSessionId.
        String paywallSessionId = tagiPreferences.getStringValue("kPaywallSessionId");
        boolean isSessionEnabled = false;

        // Without a stored paywall session, fall back to the OIDC login state
        if (paywallSessionId == null || paywallSessionId.length() == 0) {
            OIDCLoginController oidcController = oidcLoginControllerProvider.get();
            // A null controller from the provider is treated as logged out.
            boolean isOIDCLoginEnabled = oidcController != null && oidcController.isUserLoggedIn();
            if (isOIDCLoginEnabled) {
                isSessionEnabled = true;
            }
        } else {
            isSessionEnabled = true;
        }
        return isSessionEnabled;
    }
}

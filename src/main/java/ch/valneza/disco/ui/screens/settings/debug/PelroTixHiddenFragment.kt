package ch.valneza.disco.ui.screens.settings.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.disco.factory.PaywallDependencies
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController

/**
 * Hidden settings: the paywall's and Piano's state, for support, as the support e-mail reports it:
 * the paywall and login providers, the C1 session, tracking and user ids, the recorded paywall
 * events, the Piano environment, the OIDC login and the entitlement.
 */
class PelroTixHiddenFragment : Fragment() {
    lateinit var paywallUtils: PaywallUtils
    lateinit var paywallDependencies: PaywallDependencies
    lateinit var oidcLoginController: OIDCLoginController
    lateinit var pianoEntitlementController: PianoEntitlementController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as BaseActivity).injectFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val systemManager = paywallDependencies.paywallSystemManager
        val events = paywallDependencies.paywallEventsLogger.paywallStorage
        val lines = listOf(
            "Paywall: " + if (systemManager.isC1PaywallOverlayActive()) "C1" else "Piano",
            "Login: " + if (systemManager.isOIDCLogin()) "OIDC" else if (paywallDependencies.unityPreferenceUtils.isUseOIDCOneLog()) "OneLog" else "C1",
            "C1 session: " + (paywallUtils.sessionId ?: ""),
            "C1 tracking: " + paywallUtils.paywallTrackingId,
            "C1 user: " + (paywallUtils.userId ?: ""),
            "C1 events: " + listOf(events.getLoginState(), events.getValidateSessionResponse(), events.getLogoutState(),
                events.getLastPaywallTrackingOverlay()).filter { it.isNotEmpty() }.joinToString("#"),
            "Piano: " + paywallDependencies.getPianoEnvironment(),
            "OIDC logged in: " + oidcLoginController.isUserLoggedIn(),
            "Entitlement: " + (pianoEntitlementController.entitlementString ?: "")
        )
        return debugLinesView(requireContext(), lines, "").apply { setBackgroundResource(android.R.color.background_light); isClickable = true }
    }
}

package ch.valneza.disco.ui.screens.settings.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.disco.factory.PaywallDependencies
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController

/** Hidden settings: the paywall's and Piano's state, for support. */
class PelroTixHiddenFragment : Fragment() {
    lateinit var paywallUtils: PaywallUtils
    lateinit var paywallDependencies: PaywallDependencies
    lateinit var oidcLoginController: OIDCLoginController
    lateinit var pianoEntitlementController: PianoEntitlementController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as BaseActivity).injectFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = "Piano: ${paywallDependencies.getPianoEnvironment()}" }
}

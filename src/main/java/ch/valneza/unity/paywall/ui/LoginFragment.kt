package ch.valneza.unity.paywall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.databinding.FragmentLoginNativeBinding
import ch.valneza.unity.paywall.domain.PaywallApproachController

/**
 * The paywall's own (non-OIDC) login screen. Its fields are injected by whoever shows it.
 */
class LoginFragment : Fragment() {

    lateinit var firebaseConfigValuesProvider: FirebaseConfigValuesProvider
    lateinit var paywallApproachController: PaywallApproachController
    lateinit var cookiesUtils: CookiesUtils
    lateinit var paywallUtils: PaywallUtils
    lateinit var targetConfig: TargetConfig
    lateinit var paywallConfig: PaywallConfig
    lateinit var listener: LoginFragmentListener
    lateinit var paywallCredentialsProvider: PaywallCredentialsProvider
    lateinit var discoTrackingManager: DiscoTrackingManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLoginNativeBinding.inflate(inflater, container, false).root
}

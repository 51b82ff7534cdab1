package ch.valneza.disco.ui.screens.paywallLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.valneza.disco.databinding.FragmentPaywallLoginContainerBinding
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.paywall.ui.LoginFragment
import javax.inject.Inject

/**
 * The paywall's login screen, opened with its LoginFragmentModel under "login_model_key": it
 * holds the LoginFragment.
 */
class PaywallLoginContainerFragment : Fragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        // The login fragment, also when restored, is injected as it attaches.
        childFragmentManager.addFragmentOnAttachListener { _, child -> (activity as BaseActivity).injectFragment(child) }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPaywallLoginContainerBinding.inflate(inflater, container, false)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(binding.fplcContainer.id, LoginFragment()).commit()
        }
        return binding.root
    }
}

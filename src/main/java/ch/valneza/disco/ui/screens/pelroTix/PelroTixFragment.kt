package ch.valneza.disco.ui.screens.pelroTix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.paywall.listeners.PelroTixController
import app.pelrotix.BackClickListener
import ch.valneza.disco.databinding.FragmentPelroTixBinding
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.ui.base.misc.extensions.openExternalBrowser
import d.b.a.j.g.dialog.DialogHelper
import javax.inject.Inject

/** The account screen: subscription, account, bonus programme and logout, handled by [pelroTixController]. */
class PelroTixFragment : Fragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var paywallViewModel: PaywallViewModel
    @Inject
    lateinit var dialogHelper: DialogHelper
    @Inject
    lateinit var pelroTixController: PelroTixController

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPelroTixBinding.inflate(inflater, container, false)
        binding.aplBackImageView.setOnClickListener(BackClickListener(this))
        listOf(
            binding.aplPaywallAccountAboButton, binding.aplPaywallAccountStatusButton, binding.aplCarteBlancheLinkTextView,
            binding.aplCarteBlancheButton, binding.tvLogout
        ).forEach { it.setOnClickListener(pelroTixController.backClickListener) }
        // Logout ends the OIDC session, in the app and in the browser, and leaves the account screen.
        pelroTixController.onCloseAction = {
            val logoutUrl = pelroTixController.navigator.paywallSystemManager.getOIDCLogoutUrl()
            pelroTixController.loginController.onLogout()
            requireActivity().openExternalBrowser(logoutUrl, true)
            requireActivity().onBackPressed()
        }
        return binding.root
    }
}

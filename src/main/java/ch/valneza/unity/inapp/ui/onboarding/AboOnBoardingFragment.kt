package ch.valneza.unity.inapp.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager
import ch.valneza.unity.location.prompt.databinding.FragmentPromptBinding

/**
 * The subscription onboarding screen: the campaign's title, text and close button. Its fields
 * are injected by whoever shows it.
 */
class AboOnBoardingFragment : Fragment() {

    lateinit var aboProductsManager: AboProductsManager
    lateinit var inAppManager: InAppManager
    lateinit var inAppPurchaseResultManager: InAppPurchaseResultManager
    lateinit var aboOnBoardingViewModel: AboOnBoardingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPromptBinding.inflate(inflater, container, false)
        val screen = aboOnBoardingViewModel.screenModel
        binding.tvTitle.text = screen?.title
        binding.fpDescriptionTextView.text = screen?.text
        binding.fpLinkTextView.isVisible = false
        // The app offers no purchase from here; the shop is reached from the paywall.
        binding.fpActionButton.isVisible = false
        binding.fpCloseButton.text = screen?.closeButtonTitle
        binding.fpCloseButton.setOnClickListener { requireActivity().onBackPressed() }
        return binding.root
    }
}

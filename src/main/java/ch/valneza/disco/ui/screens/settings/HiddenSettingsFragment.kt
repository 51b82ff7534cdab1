package ch.valneza.disco.ui.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.disco.core.screens.features.settings.HiddenSettingsNavigator
import ch.valneza.disco.databinding.FragmentHiddenSettingsBinding
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.settings.ui.UnityHiddenSettingsFragment
import javax.inject.Inject

/** The hidden (debug) settings; the tenant row opens the tenant choice. */
class HiddenSettingsFragment : UnityHiddenSettingsFragment() {

    @Inject
    lateinit var paywallUtils: PaywallUtils
    @Inject
    lateinit var hiddenSettingsNavigator: HiddenSettingsNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHiddenSettingsBinding.inflate(inflater, container, false)
        binding.fhsTenantTextView.setOnClickListener { unitySettingsNavigator.openTenantScreen() }
        return binding.root
    }
}

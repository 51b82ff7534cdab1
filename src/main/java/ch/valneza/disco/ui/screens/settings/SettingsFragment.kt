package ch.valneza.disco.ui.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.disco.core.screens.features.settings.SettingsNavigator
import app.disco.factory.CommentUrlBuilder
import app.misc.ui.NightModeConfigurator
import app.settings.support.SettingsSupportClickListener
import ch.valneza.disco.databinding.FragmentSettingsBinding
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.settings.ui.UnitySettingsFragment
import javax.inject.Inject

/** The app's settings; the support row writes to the support (SettingsSupportClickListener). */
class SettingsFragment : UnitySettingsFragment() {

    @Inject
    lateinit var settingsNavigator: SettingsNavigator
    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var nightModeConfigurator: NightModeConfigurator
    @Inject
    lateinit var remoteConfigUtils: CommentUrlBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.fsSupportTextView.setOnClickListener(SettingsSupportClickListener(this))
        return binding.root
    }
}

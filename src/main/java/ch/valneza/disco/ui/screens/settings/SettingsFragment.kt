package ch.valneza.disco.ui.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import app.disco.core.screens.features.settings.SettingsNavigator
import app.disco.factory.CommentUrlBuilder
import app.misc.ui.NightModeConfigurator
import app.settings.support.SettingsSupportClickListener
import ch.valneza.disco.R
import ch.valneza.disco.databinding.FragmentSettingsBinding
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.domain.misc.extensions.getVersionName
import ch.valneza.unity.settings.ui.UnitySettingsFragment
import javax.inject.Inject

/**
 * The app's settings: the story font size, the push groups, night mode, the support e-mail
 * (SettingsSupportClickListener) and the app's version, whose fifth tap in a row opens the hidden
 * settings.
 */
class SettingsFragment : UnitySettingsFragment() {

    @Inject
    lateinit var settingsNavigator: SettingsNavigator
    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var nightModeConfigurator: NightModeConfigurator
    @Inject
    lateinit var remoteConfigUtils: CommentUrlBuilder

    private var versionTaps = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        with(binding.fsFontSize) {
            // Positions 1 to 5 of the story font size stand on the seek bar's steps 0 to 4.
            ifssTextSizeSeekBar.progress = unityPreferenceUtils.getStoryDetailsFontSize() - 1
            ifssTextSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                    unityPreferenceUtils.setStoryDetailsFontSize(progress + 1)

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
            })
            listOf(ifssTextSizeOptionOneTextView, ifssTextSizeOptionTwoTextView, ifssTextSizeOptionThreeTextView,
                ifssTextSizeOptionFourTextView, ifssTextSizeOptionFiveTextView).forEachIndexed { step, option ->
                option.setOnClickListener { ifssTextSizeSeekBar.progress = step }
            }
        }
        val pushApi = (activity as BaseActivity).activityComponent.provideUnityPushApi()
        pushApi.requestAllSubscriptionsList { groups ->
            groups.forEach { group ->
                binding.fsPushGroupsLayout.addView(SwitchCompat(inflater.context).apply {
                    text = group.name
                    isChecked = group.isSubscribed
                    setOnCheckedChangeListener { _, checked ->
                        if (checked) pushApi.subscribeSingle(group.label) else pushApi.unsubscribeSingle(group.label)
                    }
                })
            }
        }
        binding.fsNightModeSwitch.isChecked = nightModeConfigurator.isNightMode
        binding.fsNightModeSwitch.setOnCheckedChangeListener { _, checked -> nightModeConfigurator.isNightMode = checked }
        binding.fsSupportTextView.setOnClickListener(SettingsSupportClickListener(this))
        binding.fsVersionTextView.text = getString(R.string.SettingsVersion, inflater.context.getVersionName())
        binding.fsVersionTextView.setOnClickListener {
            if (++versionTaps == HIDDEN_SETTINGS_TAPS) {
                versionTaps = 0
                settingsNavigator.openHiddenSettings()
            }
        }
        screenViewTracker.track(FirebaseEventModel(screenClass = "settings", customScreenName = "settings"))
        return binding.root
    }

    private companion object {
        const val HIDDEN_SETTINGS_TAPS = 5
    }
}

package ch.valneza.disco.ui.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.disco.core.screens.features.settings.HiddenSettingsNavigator
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.settings.databinding.HiddenSettingsFragmentBinding
import ch.valneza.unity.settings.ui.UnityHiddenSettingsFragment
import javax.inject.Inject

/**
 * The hidden (debug) settings: the tenant, the switches of the stored debug settings, and the rows
 * that open the stats, the displayed alerts and the paywall's state.
 */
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
        val binding = HiddenSettingsFragmentBinding.inflate(inflater, container, false)
        with(binding) {
            tenantValue.text = preferenceUtils.tenantId.toString()
            tenantRow.setOnClickListener { unitySettingsNavigator.openTenantScreen() }
            bind(hsfUseTestUserSwitch, preferenceUtils.isUseTestUser(), preferenceUtils::setUseTestUser)
            bind(hsfUseStagingApiSwitch, preferenceUtils.isUseStagingApi(), preferenceUtils::setUseStagingApi)
            bind(hsfUseDemoApiSwitch, preferenceUtils.isUseDemoApi(), preferenceUtils::setUseDemoApi)
            bind(hsfPianoSandboxSwitch, preferenceUtils.isUsePianoSandbox(), preferenceUtils::setUsePianoSandbox)
            bind(hsfForcePianoLoginSwitch, preferenceUtils.isForceUsePianoLogin(), preferenceUtils::setForceUsePianoLogin)
            bind(hsfForcePianoOverlaysSwitch, preferenceUtils.isForceUsePianoOverlays(), preferenceUtils::setForceUsePianoOverlays)
            bind(hsfPaywallIGRSwitch, preferenceUtils.isPaywallIGR(), preferenceUtils::setPaywallIGR)
            bind(hsfPianoIGRSwitch, preferenceUtils.isUsePianoIGR(), preferenceUtils::setUsePianoIGR)
            bind(hsfOIDCStagingSwitch, preferenceUtils.isUseOIDCStaging(), preferenceUtils::setUseOIDCStaging)
            bind(hsfOIDCOneLogSwitch, preferenceUtils.isUseOIDCOneLog(), preferenceUtils::setUseOIDCOneLog)
            bind(hsfEventLoggerSwitch, preferenceUtils.isEventLoggerEnabled(), preferenceUtils::setEventLoggerEnabled)
            bind(hsfTeadsSwitch, preferenceUtils.isUseTeadsTestAds(), preferenceUtils::setUseTeadsTestAds)
            bind(hsfBbwSwitch, preferenceUtils.isUseBbwTestAds(), preferenceUtils::setUseBbwTestAds)
            bind(testCategorySwitcher, preferenceUtils.isDisplayTestCategories(), preferenceUtils::setDisplayTestCategories)
            hsfSwitchSessionIdEditText.setText(paywallUtils.sessionId)
            fhsDebugStatsTextView.setOnClickListener { hiddenSettingsNavigator.openStatsDebug() }
            fhsDisplayedAlertsTextView.setOnClickListener { hiddenSettingsNavigator.openDisplayedAlertsDebug() }
            fhsPianoDebugTextView.setOnClickListener { hiddenSettingsNavigator.openPelroTixDebug() }
        }
        return binding.root
    }

    private fun bind(switch: SwitchCompat, isOn: Boolean, store: (Boolean) -> Unit) {
        switch.isChecked = isOn
        switch.setOnCheckedChangeListener { _, checked -> store(checked) }
    }
}

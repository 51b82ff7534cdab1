package app.disco.core.screens.features.settings

import app.navigation.cicerone.FragmentScreenV
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment

/** The way from the settings screen to the app's screens. */
class SettingsNavigator(val topNavigatorController: TopNavigatorController) {

    fun openHiddenSettings() = topNavigatorController.navigateToScreen(FragmentScreenV(HiddenSettingsFragment()), true)
}

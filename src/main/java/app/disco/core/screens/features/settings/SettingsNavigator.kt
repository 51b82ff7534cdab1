package app.disco.core.screens.features.settings

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController

/** The way from the settings screen to the app's screens. */
class SettingsNavigator(val topNavigatorController: TopNavigatorController)

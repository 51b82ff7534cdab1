package app.disco.core.screens.features.settings

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController

/** The way from the hidden settings screen to the app's screens. */
class HiddenSettingsNavigator(val topNavigatorController: TopNavigatorController)

/*
 * Opens the debug screens from the hidden settings. The stats and displayed-alerts screens start
 * as separate activities from the top navigator's activity, while the PelroTix screen is pushed as
 * a fragment screen through the navigator itself.
 */
package app.disco.core.screens.features.settings

import android.content.Intent
import app.navigation.cicerone.FragmentScreenR
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.screens.settings.debug.DisplayedAlertsDebugActivity
import ch.valneza.disco.ui.screens.settings.debug.PelroTixHiddenFragment
import ch.valneza.disco.ui.screens.settings.debug.StatsDebugActivity

/** The way from the hidden settings screen to the debug screens. */
class HiddenSettingsNavigator(val topNavigatorController: TopNavigatorController) {

    fun openStatsDebug() = topNavigatorController.activity.let { it.startActivity(Intent(it, StatsDebugActivity::class.java)) }

    fun openDisplayedAlertsDebug() = topNavigatorController.activity.let { it.startActivity(Intent(it, DisplayedAlertsDebugActivity::class.java)) }

    /**
     * Passes the same true flag that SettingsNavigator passes when it opens the hidden settings.
     */
    fun openPelroTixDebug() = topNavigatorController.navigateToScreen(FragmentScreenR(PelroTixHiddenFragment()), true)
}

package ch.valneza.disco.ui.screens.synoVex

import androidx.fragment.app.FragmentActivity
import app.synovex.helper.CustomTabsConnection

/**
 * The activity's Custom Tabs launcher: the activity it opens tabs from and the connection to the
 * Custom Tabs service (CustomTabsLauncher_Factory sets it).
 */
class SampleCustomTabsLauncher(val activity: FragmentActivity) {
    lateinit var customTabsConnection: CustomTabsConnection
}

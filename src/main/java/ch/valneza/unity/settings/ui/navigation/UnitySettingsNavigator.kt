package ch.valneza.unity.settings.ui.navigation

/**
 * The settings screens' way to the host app's navigation.
 */
interface UnitySettingsNavigator {
    fun openTenantScreen()
    fun tenantNavigateUp()
}

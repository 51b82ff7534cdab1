package app.misc.ui

import androidx.appcompat.app.AppCompatDelegate
import ch.valneza.unity.disco.base.data.local.DiscoPreferences

/** Sets the app's day or night appearance; the settings screen is given it. The choice is kept in the preferences. */
class NightModeConfigurator(private val discoPreferences: DiscoPreferences) {

    var isNightMode: Boolean
        get() = discoPreferences.isNightModeEnable
        set(value) = AppCompatDelegate.setDefaultNightMode(if (value) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
            .also { discoPreferences.setIsNightModeEnable(value) }

    /** At the app's start, before its first screen: the kept choice. */
    fun applyKeptChoice() {
        isNightMode = discoPreferences.isNightModeEnable
    }
}

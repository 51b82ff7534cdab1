package app.misc.ui

import androidx.appcompat.app.AppCompatDelegate

/** Sets the app's day or night appearance; the settings screen is given it. */
class NightModeConfigurator {

    var isNightMode: Boolean
        get() = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        set(value) = AppCompatDelegate.setDefaultNightMode(if (value) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
}

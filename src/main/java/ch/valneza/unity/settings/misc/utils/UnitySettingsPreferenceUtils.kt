package ch.valneza.unity.settings.misc.utils

import android.app.Application

/**
 * Preferences of the settings screen. Its callers so far only pass it on.
 */
class UnitySettingsPreferenceUtils(application: Application)

package ch.valneza.unity.disco.base.data.local

import android.content.Context
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils

/**
 * The paywall's stored values (user id, session id), read and written by key.
 */
class TagiPreferences(context: Context) : PreferenceUtils(context)

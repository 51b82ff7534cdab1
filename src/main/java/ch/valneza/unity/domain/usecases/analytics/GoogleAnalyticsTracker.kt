package ch.valneza.unity.domain.usecases.analytics

import android.content.Context
import java.util.UUID

object GoogleAnalyticsTracker {

    private const val PREFERENCES = "GoogleAnalyticsTracker"
    private const val KEY_CLIENT_ID = "client_id"

    /**
     * The analytics client id of this installation: made once, then kept in the preferences.
     */
    @Synchronized
    fun getClientId(context: Context): String? {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return preferences.getString(KEY_CLIENT_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_CLIENT_ID, it).apply() }
    }
}

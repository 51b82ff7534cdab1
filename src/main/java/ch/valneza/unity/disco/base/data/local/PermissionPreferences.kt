package ch.valneza.unity.disco.base.data.local

import android.content.Context
import ch.valneza.unitysdk.misc.extensions.save

/**
 * Remembers which runtime permissions the app has asked for, so a denial without a rationale can be
 * told apart from a first request.
 */
class PermissionPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("PermissionPreferences", Context.MODE_PRIVATE)

    fun isPermissionRequested(permission: String): Boolean = preferences.getBoolean(permission, false)

    fun setPermissionRequested(permission: String) = preferences.save(permission, true)
}

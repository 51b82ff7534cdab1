package ch.valneza.unity.disco.base.domain

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ch.valneza.unity.disco.base.data.local.PermissionPreferences

/** Runtime permissions of the main activity. */
class PermissionManager(
    private val activity: Activity,
    private val permissionPreferences: PermissionPreferences
) {

    fun isGPSPermissionEnabled(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** Remembers each permission asked for, so a later denial can be told from a first request. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissions.forEach { permissionPreferences.setPermissionRequested(it) }
    }
}

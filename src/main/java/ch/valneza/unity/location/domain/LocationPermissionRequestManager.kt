package ch.valneza.unity.location.domain

import androidx.fragment.app.FragmentActivity
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper

class LocationPermissionRequestManager(
    private val permissionManager: PermissionManager,
    private val locationFinder: LocationFinder,
    activity: FragmentActivity,
    unityLocationWrapper: UnityLocationWrapper
) {

    /**
     * Refreshes the postcode when the app may read the location; asking for the permission is
     * the location prompt's job.
     */
    fun updateLocationIfPermitted() {
        if (permissionManager.isGPSPermissionEnabled()) locationFinder.updateLocation()
    }
}

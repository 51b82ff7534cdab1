/*
 * On each activity's init it refreshes the stored postcode, which LocationPermissionRequestManager
 * does only while the location permission is already granted, never asking for it.
 */
package ch.valneza.unity.location.domain.initializers

import androidx.fragment.app.FragmentActivity
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.location.domain.LocationPermissionRequestManager

class LocationActivityInitializer(
    private val permissionRequestManager: LocationPermissionRequestManager
) : ActivityInitializer {

    override fun init(activity: FragmentActivity) {
        permissionRequestManager.updateLocationIfPermitted()
    }
}

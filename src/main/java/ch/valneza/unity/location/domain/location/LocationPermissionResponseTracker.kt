package ch.valneza.unity.location.domain.location

import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager

/**
 * Reports the user's answer to the location permission: when the permission's state differs from
 * the one this process saw last, it is tracked as an interaction with the location message,
 * dismissed when the permission is off.
 */
class LocationPermissionResponseTracker(
    private val permissionManager: PermissionManager,
    private val trackingManager: UnityTrackingManager
) {

    fun trackLocationPermissionChangedIfNeeded() {
        val granted = permissionManager.isGPSPermissionEnabled()
        if (lastState != null && lastState != granted) {
            trackingManager.onCustomMessageInteraction(MESSAGE_KEY, !granted)
        }
        lastState = granted
    }

    companion object {
        private const val MESSAGE_KEY = "location_permission"

        /** Shared by every tracker: one activity's tracker sees the answer given in another's. */
        @Volatile
        private var lastState: Boolean? = null
    }
}

/*
 * Carries the location alert delay in days, stored as a nullable string rather than a number.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class LocationPermissionConfig(
    val locationAlertDelayDays: String?
)

package ch.valneza.unity.domain.usecases.location

import android.location.Location

/**
 * The default for tenants without location: nothing is known and location is off.
 */
class UnityLocationInfoImpl : UnityLocationInfo {
    override val location: Location? = null
    override val region: String? = null
    override val zip: String? = null
    override val isLocationEnabled: Boolean = false
}

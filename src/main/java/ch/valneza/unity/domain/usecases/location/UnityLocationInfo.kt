package ch.valneza.unity.domain.usecases.location

import android.location.Location

/**
 * Where the reader is, as far as the app knows it.
 */
interface UnityLocationInfo {
    val location: Location?
    val region: String?
    val zip: String?
    val isLocationEnabled: Boolean
}

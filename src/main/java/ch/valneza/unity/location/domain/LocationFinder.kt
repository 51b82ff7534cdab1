package ch.valneza.unity.location.domain

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.location.data.LocationPreferences
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker
import ch.valneza.unity.location.misc.LocationUtils
import ch.valneza.unitysdk.misc.executors.AppExecutors
import timber.log.Timber

/**
 * Where the device is, from Android's LocationManager, and its postcode, from the Geocoder.
 */
class LocationFinder(
    private val context: Context,
    locationPermissionResponseTracker: LocationPermissionResponseTracker,
    private val permissionManager: PermissionManager,
    private val appExecutors: AppExecutors,
    private val locationPreferences: LocationPreferences,
    localConfigMessagesPreferences: LocalConfigMessagesPreferences
) {

    private val geocoder = Geocoder(context)

    /**
     * The newest last-known fix of any provider; null without the location permission or a fix.
     */
    fun getCurrentLocation(): Location? {
        if (!permissionManager.isGPSPermissionEnabled()) return null
        val locationManager = context.getSystemService(LocationManager::class.java) ?: return null
        return try {
            locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            Timber.d(e)
            null
        }
    }

    /**
     * The postcode of the last place updateLocation found, "" before it found one.
     */
    fun getCurrentZip(): String = locationPreferences.zip

    /**
     * Looks up the postcode of the current location in the background and keeps it; a place
     * without one keeps the one LocationUtils falls back to, or the previous one.
     */
    fun updateLocation() {
        val location = getCurrentLocation() ?: return
        appExecutors.networkIO.execute {
            try {
                @Suppress("DEPRECATION")
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, MAX_ADDRESSES)
                val zip = LocationUtils.getZipFromListOfAddress(addresses).first
                if (zip.isNotEmpty()) locationPreferences.zip = zip
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    companion object {
        private const val MAX_ADDRESSES = 5
    }
}

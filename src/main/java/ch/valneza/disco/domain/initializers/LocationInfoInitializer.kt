package ch.valneza.disco.domain.initializers

import androidx.fragment.app.FragmentActivity
import app.init.location.LocationInfoHolder
import app.init.location.LocationInfoImpl
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer

/** Gives the app-wide holder the main activity's location info, which the SDK asks for the user's location. */
class LocationInfoInitializer(
    private val locationInfoHolder: LocationInfoHolder,
    private val locationInfo: LocationInfoImpl,
) : ActivityInitializer {
    override fun init(activity: FragmentActivity) {
        locationInfoHolder.locationInfo = locationInfo
    }
}

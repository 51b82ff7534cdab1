package ch.valneza.unity.domain.usecases.app

import android.app.Application

class DeviceConfiguration(private val application: Application) {

    /**
     * A tablet has a smallest screen width of at least 600 dp.
     */
    val isTablet: Boolean
        get() = application.resources.configuration.smallestScreenWidthDp >= 600
}

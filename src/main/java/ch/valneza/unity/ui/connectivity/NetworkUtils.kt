/*
 * Tells whether the device is online by asking ConnectivityManager for the capabilities of the
 * active network. The same check gives ConnectivityListenerDelegate its starting value.
 */
package ch.valneza.unity.ui.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkUtils(private val application: Application) {

    /** True while the active network reaches the internet. */
    fun isNetworkAvailable(): Boolean = application.isNetworkAvailable()
}

internal fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the capabilities come back null, which counts as offline.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

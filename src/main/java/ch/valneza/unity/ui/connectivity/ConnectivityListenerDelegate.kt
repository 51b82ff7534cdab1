package ch.valneza.unity.ui.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Watches the default network for the whole app. [connectivityLiveData] holds whether the app is
 * online, from the start, and its observers hear each loss and each return of the network.
 */
class ConnectivityListenerDelegate(context: Context) {

    private val _connectivityLiveData = MutableLiveData(context.isNetworkAvailable())
    val connectivityLiveData: LiveData<Boolean> = _connectivityLiveData

    init {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // Called on a system thread, hence postValue.
            override fun onAvailable(network: Network) = _connectivityLiveData.postValue(true)

            override fun onLost(network: Network) = _connectivityLiveData.postValue(false)

            // The system follows onAvailable with the network's capabilities and tells of each
            // change of them: online is whether the network reaches the internet, as at the start.
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
                _connectivityLiveData.postValue(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        })
    }
}

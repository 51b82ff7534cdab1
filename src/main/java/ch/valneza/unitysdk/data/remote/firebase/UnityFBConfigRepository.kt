package ch.valneza.unitysdk.data.remote.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class UnityFBConfigRepository(private val remoteConfig: FirebaseRemoteConfig) {

    /**
     * Sets the defaults that ship with the app (an XML resource), then fetches and activates the
     * remote values; onLoaded tells whether that worked.
     */
    fun loadConfig(defaultsResId: Int, onLoaded: (Boolean) -> Unit) {
        remoteConfig.setDefaultsAsync(defaultsResId)
            .continueWithTask { remoteConfig.fetchAndActivate() }
            .addOnCompleteListener { onLoaded(it.isSuccessful) }
    }
}

/*
 * Builds Firebase-backed config objects for the SDK. One function wires a
 * UnityFBConfigValuesProvider from its four dependencies. The other obtains the default
 * FirebaseRemoteConfig, initialising the default FirebaseApp from the application when getInstance
 * reports it missing.
 */
package ch.valneza.unitysdk.di.modules

import android.app.Application
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object UnityFirebaseModule {

    fun getUnityFBConfigProvider(
        firebaseRemoteConfig: FirebaseRemoteConfig, objectToStringConverter: ObjectToStringConverter,
        unityDataConfig: UnityDataConfig, preferenceUtils: UnityPreferenceUtils
    ): UnityFBConfigValuesProvider {
        return UnityFBConfigValuesProvider(objectToStringConverter, firebaseRemoteConfig,
            unityDataConfig,preferenceUtils )
    }

    fun provideFirebaseRemoteConfig(application: Application): FirebaseRemoteConfig {
        return try {
            FirebaseRemoteConfig.getInstance()
        } catch (e: IllegalStateException) {
            // fixes the error FirebaseApp is not initialized
            try {
                // An IllegalStateException from initialisation is only printed, so the retry below
                // still runs, and any exception the retry raises reaches the caller.
                FirebaseApp.initializeApp(application)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            FirebaseRemoteConfig.getInstance()
        }
    }
}

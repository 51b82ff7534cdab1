/*
 * Holds one PianoServiceLocator for the process and forwards init and every provide call to it.
 * Callers reach the module's objects without holding the locator themselves.
 */
package ch.valneza.unity.piano.api

import android.app.Application

import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.di.PianoServiceLocator
import ch.valneza.unity.piano.ui.PianoOverlayListener

import okhttp3.OkHttpClient

/**
 * The entry to the Piano module: init once, then the providers hand out its objects.
 */
object Piano {
    /**
     * Kotlin creates this on first access to Piano, and the same locator then serves init and all
     * providers.
     */
    val serviceLocator = PianoServiceLocator()

    /**
     * Passes the app's listeners, config parameters and HTTP client to the locator unchanged, and
     * returns whatever the locator's init returns.
     */
    fun init(
        application: Application,
        pianoConfigStringsProvider: PianoConfigStringsProvider,
        pianoOIDCStateListener: PianoOIDCStateListener,
        pianoOverlayListener: PianoOverlayListener,
        pianoAppStatusListener: PianoAppStatusListener,
        parameters: PianoConfigParameters,
        okHttpClient: OkHttpClient
    ) = serviceLocator.init(
        application, pianoConfigStringsProvider, pianoOIDCStateListener, pianoOverlayListener,
        pianoAppStatusListener, parameters, okHttpClient
    )

    fun isInitialized() = serviceLocator.isInitialized

    fun providePianoComposeController() = serviceLocator.providePianoComposeController()
    fun provideRemoteConfigParameters() = serviceLocator.provideRemoteConfigParameters()
    fun provideOIDCParametersProvider() = serviceLocator.provideOIDCParametersProvider()
    fun providePianoEntitlementTokenProvider() = serviceLocator.providePianoEntitlementTokenProvider()
    fun providePianoWebViewUtils() = serviceLocator.providePianoWebViewUtils()
    fun providePianoEventsLogger() = serviceLocator.providePianoEventsLogger()
    fun providePianoEntitlementController() = serviceLocator.providePianoEntitlementController()
    /**
     * The public name is provideOIDCController, but it forwards to the locator's
     * provideOIDCLoginController.
     */
    fun provideOIDCController() = serviceLocator.provideOIDCLoginController()
}

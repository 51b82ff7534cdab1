/*
 * Builds the Piano object graph by hand. init stores the application, callbacks, config and HTTP
 * client; the provide methods then create collaborators on first request. Most results are cached
 * in nullable fields, so repeated calls share one instance. init must run before any provide call,
 * because the providers read lateinit fields that are unset until then. A second init clears only
 * the cached login controller; every other cached object keeps the values it was built with.
 */
package ch.valneza.unity.piano.di

import android.app.Application

import ch.valneza.unity.piano.api.PianoAppStatusListener
import ch.valneza.unity.piano.api.PianoConfigStringsProvider
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.data.PianoService
import ch.valneza.unity.piano.data.local.OIDCPreferences
import ch.valneza.unity.piano.data.local.PianoEventsPreferences
import ch.valneza.unity.piano.data.network.PianoRetrofitProvider
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.C1ToOIDCUserMigrationManager
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unity.piano.domain.piano.PianoComposeController
import ch.valneza.unity.piano.domain.piano.PianoPurchaseTracker
import ch.valneza.unity.piano.misc.PianoMapper
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.misc.PianoWebViewUtils
import ch.valneza.unity.piano.ui.PianoOverlayListener

import com.google.gson.Gson

import io.piano.android.api.PianoClient

import okhttp3.OkHttpClient

import timber.log.Timber

class PianoServiceLocator {
    /**
     * Each nullable field holds a lazily built instance, filled the first time its provider runs
     * and then reused for the rest of this locator's life.
     */
    private var gson: Gson? = null
    private var pianoObjectToStringConverter: PianoObjectToStringConverter? = null
    private var pianoComposeController: PianoComposeController? = null
    private var pianoEntitlementController: PianoEntitlementController? = null
    private var oidcLoginController: OIDCLoginController? = null
    private var pianoEntitlementTokenProvider: PianoEntitlementTokenProvider? = null
    private var remoteConfigParametersProvider: PianoRemoteConfigParametersProvider? = null
    private var pianoMapper: PianoMapper? = null
    private var oidcPreferences: OIDCPreferences? = null
    private var pianoEventsPreferences: PianoEventsPreferences? = null
    private var pianoEventsLogger: PianoEventsLogger? = null
    private var pianoClient: PianoClient? = null
    private var pianoService: PianoService? = null
    private var webViewUtils: PianoWebViewUtils? = null

    /**
     * These lateinit fields are set only by init. Reading them earlier throws
     * UninitializedPropertyAccessException, which is why every provider depends on init having
     * run.
     */
    lateinit var pianoConfigStringsProvider: PianoConfigStringsProvider
    private lateinit var parameters: PianoConfigParameters
    private lateinit var oidcStateListener: PianoOIDCStateListener
    lateinit var pianoOverlayListener: PianoOverlayListener
    private lateinit var pianoAppStatusListener: PianoAppStatusListener
    private lateinit var application: Application
    private lateinit var okHttpClient: OkHttpClient

    /**
     * This flag is set to true by init and is never reset here, so callers can use it to check
     * that init has run before calling the providers.
     */
    var isInitialized = false

    fun init(context: Application,
             pianoConfigStringsProvider: PianoConfigStringsProvider,
             pianoOIDCStateListener: PianoOIDCStateListener,
             pianoOverlayListener: PianoOverlayListener,
             pianoAppStatusListener: PianoAppStatusListener,
             parameters: PianoConfigParameters,
             okHttpClient: OkHttpClient) {
            Timber.d("PSL init $okHttpClient")
            this.application = context
            this.pianoConfigStringsProvider = pianoConfigStringsProvider
            this.parameters = parameters
            this.okHttpClient = okHttpClient
            this.oidcStateListener = pianoOIDCStateListener
            this.pianoOverlayListener = pianoOverlayListener
            this.pianoAppStatusListener = pianoAppStatusListener
            // Dropping the cached login controller makes the next provideOIDCLoginController build
            // a new one with the listener and parameters just stored. Objects already cached (for
            // example the compose and entitlement controllers) keep the older controller.
            oidcLoginController = null
            isInitialized = true
    }

    /**
     * A new manager is built on every call. Its collaborators come from the cached providers, so
     * all managers share the same login controller, preferences and token provider.
     */
    fun provideC1ToOIDCUserMigrationManager(): C1ToOIDCUserMigrationManager {
        return C1ToOIDCUserMigrationManager(
            provideOIDCLoginController(),
            provideOIDCPreferences(),
            oidcStateListener,
            provideRemoteConfigParameters(),
            parameters,
            providePianoEntitlementTokenProvider()
        )
    }

    fun provideOIDCLoginController(): OIDCLoginController {
        // This uses the same lazy pattern as the other cached providers. The elvis returns the
        // stored instance, and only on a miss does it construct one and store it through also.
        return oidcLoginController ?: OIDCLoginController(
            provideOIDCPreferences(),
            provideOIDCService(),
            provideObjectToStringConverter(),
            provideRemoteConfigParameters(),
            oidcStateListener,
            provideOIDCParametersProvider(),
            providePianoEventsLogger(),
            application
        ).also { oidcLoginController = it }
    }

    fun provideOIDCParametersProvider(): OIDCParametersProvider {
        return OIDCParametersProvider(provideRemoteConfigParameters(), parameters)
    }

    /**
     * Retrofit is built from the OkHttpClient given to init, but only on the first call. The
     * service is never cleared, so a later init with a different client keeps using the first one.
     */
    fun provideOIDCService(): PianoService {
        Timber.d("PSL provideOIDCService $okHttpClient")
        return pianoService ?: PianoRetrofitProvider.provideRetrofit(
            okHttpClient
        ).create(PianoService::class.java).also {
            pianoService = it
        }
    }

    fun provideObjectToStringConverter(): PianoObjectToStringConverter {
        return pianoObjectToStringConverter ?: PianoObjectToStringConverter(
            provideGson()
        ).also { pianoObjectToStringConverter = it }
    }

    /**
     * The PianoPurchaseTracker is created inline and reachable only through this controller.
     * provideRemoteConfigParameters is passed more than once, and each call returns the same
     * cached instance.
     */
    fun providePianoComposeController(): PianoComposeController {
        return pianoComposeController ?: PianoComposeController(
            application,
            provideRemoteConfigParameters(),
            parameters,
            providePianoEntitlementController(),
            providePianoEventsLogger(),
            PianoPurchaseTracker(provideRemoteConfigParameters(), providePianoClient(),
                provideOIDCLoginController(), provideOIDCParametersProvider(), providePianoEventsLogger()),
            pianoAppStatusListener,
            provideOIDCLoginController(),
            provideRemoteConfigParameters(),
        ).also { pianoComposeController = it }
    }

    /**
     * Building this controller also builds the login controller and its dependencies, because the
     * login controller is its first argument.
     */
    fun providePianoEntitlementController(): PianoEntitlementController {
        return pianoEntitlementController ?: PianoEntitlementController(
            provideOIDCLoginController(),
            provideOIDCService(),
            provideRemoteConfigParameters(),
            provideObjectToStringConverter(),
            provideOIDCPreferences(),
            parameters,
            application
        ).also { pianoEntitlementController = it }
    }

    /**
     * This wraps the cached entitlement controller, so token requests and entitlement checks share
     * state.
     */
    fun providePianoEntitlementTokenProvider(): PianoEntitlementTokenProvider {
        return pianoEntitlementTokenProvider ?: PianoEntitlementTokenProvider(
            providePianoEntitlementController()
        ).also { pianoEntitlementTokenProvider = it }
    }

    fun providePianoEventsLogger(): PianoEventsLogger {
        return pianoEventsLogger ?: PianoEventsLogger(
            providePianoEventsPreferences()
        ).also { pianoEventsLogger = it }
    }

    fun providePianoMapper(): PianoMapper {
        return pianoMapper ?: PianoMapper(
            provideObjectToStringConverter()
        ).also { pianoMapper = it }
    }

    /**
     * This one is not cached: each call returns a new utils object, though both controllers it
     * receives are the shared cached ones.
     */
    fun providePianoWebViewUtils(): PianoWebViewUtils {
        return PianoWebViewUtils(
            providePianoEntitlementController(),
            provideOIDCLoginController()
        )
    }

    /**
     * The first call captures the pianoConfigStringsProvider set at that time. Reassigning that
     * public property later does not affect the cached provider.
     */
    fun provideRemoteConfigParameters(): PianoRemoteConfigParametersProvider {
        return remoteConfigParametersProvider ?: PianoRemoteConfigParametersProvider(
            pianoConfigStringsProvider,
            provideObjectToStringConverter(),
            parameters,
            oidcStateListener
        ).also { remoteConfigParametersProvider = it }
    }

    /**
     * A single Gson instance is shared through the object-to-string converter, which the mapper
     * and remote-config provider also use.
     */
    private fun provideGson(): Gson {
        return gson ?: Gson().also { gson = it }
    }

    private fun providePianoEventsPreferences(): PianoEventsPreferences {
        return pianoEventsPreferences ?: PianoEventsPreferences(
            application
        ).also { pianoEventsPreferences = it }
    }

    private fun provideOIDCPreferences(): OIDCPreferences {
        return oidcPreferences ?: OIDCPreferences(
            application
        ).also { oidcPreferences = it }
    }

    /**
     * The client is created with no arguments on the first call, and the same instance is then
     * handed to the purchase tracker.
     */
    private fun providePianoClient(): PianoClient {
        return pianoClient ?: PianoClient().also { pianoClient = it }
    }
}

/*
 * Owns the app-wide Piano SDK setup. Construction calls Piano.init with API types chosen from
 * preference flags and with listener objects defined here. It then records the init time, sends
 * SDK logs to DiscoFileLogger and subscribes to Firebase config loading, so finished loads reach
 * the SDK through the config strings provider. The activity, state updater and overlay listener
 * sit in mutable fields set by setActivityParameters and cleared by clearParametersForActivity.
 * The listeners read those fields on each call, so SDK callbacks reach the currently registered
 * activity or do nothing when none is. The provide methods return components from Piano.
 */
package ch.valneza.unity.paywall.domain.piano

import android.app.Application

import androidx.fragment.app.FragmentActivity

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.local.TagiPreferences
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.model.UserState
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.api.PianoAppStatusListener
import ch.valneza.unity.piano.api.PianoConfigStringsProvider
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.OIDCApiType
import ch.valneza.unity.piano.config.PianoApiType
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unity.piano.domain.piano.PianoComposeController
import ch.valneza.unity.piano.misc.PianoLogger
import ch.valneza.unity.piano.misc.PianoWebViewUtils
import ch.valneza.unity.piano.model.analytics.PianoEventData
import ch.valneza.unity.piano.ui.PianoOverlayListener
import ch.valneza.unity.ui.base.misc.extensions.isDarkModeEnabled as isActivityDarkModeEnabled
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

import ch.valneza.unity.disco.base.misc.logger.DiscoFileLogger

import io.piano.android.composer.model.events.ShowTemplate

import java.io.Serializable

import javax.inject.Inject

import okhttp3.OkHttpClient

@AppScope
class PaywallPianoInitializer @Inject constructor(
    val application: Application,
    val okHttpClient: OkHttpClient,
    val fbValuesProvider: FirebaseConfigValuesProvider,
    private val firebaseConfigManager: FirebaseConfigManager,
    private val unityPreferenceUtils: UnityPreferenceUtils,
    private val tagiPreferences: TagiPreferences
) {
    /**
     * These three fields are null until an activity registers and again after it is cleared; each
     * use goes through a safe call, so callbacks in that window are dropped or fall back to
     * defaults.
     */
    private var paywallStateListenersUpdater: PaywallStateListenersUpdater? = null
    private var pianoOverlayListener: PianoOverlayListener? = null
    private var activity: FragmentActivity? = null
    /**
     * Holds 0 until Piano.init returns in initPiano, then the wall-clock milliseconds at that
     * moment; it stays writable from outside.
     */
    var initPianoTime: Long? = 0

    /**
     * Called only from initPiano, so a changed staging flag has no effect until a new instance is
     * constructed.
     */
    private fun getOIDCApiType() =
        if (unityPreferenceUtils.isUseOIDCStaging()) OIDCApiType.staging else OIDCApiType.prod

    private fun initPiano() {
        // The SDK receives the proxy rather than pianoOverlayListener, so it keeps one stable
        // object while the real target changes with each activity.
        Piano.init(
            application,
            pianoConfigStringsProvider,
            pianoOIDCStateListener,
            pianoOverlayListenerProxy,
            pianoAppStatusListener,
            PianoConfigParameters(
                pianoApiType(),
                getOIDCApiType(),
                PianoTarget.bzm
            ),
            okHttpClient
        )
        initPianoTime = System.currentTimeMillis()
        // Installs a global interceptor that appends every SDK log line to the file logger.
        PianoLogger.pianoLogsInterceptor = {
            DiscoFileLogger.appendLog(it)
        }
    }

    /**
     * Sandbox is checked first: with both flags set, sandbox wins, and with neither set, prod is
     * used.
     */
    private fun pianoApiType(): PianoApiType = if (unityPreferenceUtils.isUsePianoSandbox())
        PianoApiType.sandbox else if (unityPreferenceUtils.isUsePianoIGR())
        PianoApiType.igr else PianoApiType.prod

    /**
     * Reflects the SDK's service locator, not any state held here.
     */
    fun isPianoInitialized(): Boolean = Piano.serviceLocator.isInitialized

    //region SDK Providers
    fun providePianoComposeController(): PianoComposeController = Piano.providePianoComposeController()
    fun provideRemoteConfigParameters(): PianoRemoteConfigParametersProvider = Piano.provideRemoteConfigParameters()
    fun provideOIDCParametersProvider(): OIDCParametersProvider = Piano.provideOIDCParametersProvider()
    fun providePianoEntitlementTokenProvider(): PianoEntitlementTokenProvider = Piano.providePianoEntitlementTokenProvider()
    fun providePianoWebViewUtils(): PianoWebViewUtils = Piano.providePianoWebViewUtils()
    fun providePianoEventsLogger(): PianoEventsLogger = Piano.providePianoEventsLogger()
    /**
     * These two providers lock on this instance, the same lock held around initPiano in init.
     */
    fun providePianoEntitlementController(): PianoEntitlementController =
        synchronized(this) { Piano.providePianoEntitlementController() }
    fun provideOIDCController(): OIDCLoginController =
        synchronized(this) { Piano.provideOIDCController() }
    //endregion

    //region SDK Overlay Listeners
    val pianoConfigStringsProvider: PianoConfigStringsProvider = object : PianoConfigStringsProvider {
        // Holds the single listener the SDK registers; each new registration replaces the old one,
        // and onUpdate does nothing until one is set.
        var updater: PianoConfigStringsProvider.OnConfigUpdatedListener? = null
        // Triggered by firebaseConfigListener after Firebase loading finishes, so the SDK can read
        // the getters below again.
        override fun onUpdate() = updater?.onConfigUpdated() ?: Unit
        override fun getPaywallServiceId() = fbValuesProvider.getPaywallServiceId()
        override fun getPianoOIDCConfigString() = fbValuesProvider.getOIDCConfig()
        override fun getPianoFBConfigString() = fbValuesProvider.getPianoConfig()
        override fun getPianoTermIdToProductIdMap() = fbValuesProvider.getPianoTermIdMap()
        override fun getTokenAlwaysRefreshStatus() = fbValuesProvider.getTokenAlwaysRefresh()
        // Returns null when no overlay CSS is configured.
        override fun getPianoAdditionalCss(): String? =
            if (fbValuesProvider.hasPianoOverlayCss()) fbValuesProvider.getPianoOverlayCss() else null

        override fun setOnConfigUpdatedListener(onConfigUpdatedListener: PianoConfigStringsProvider.OnConfigUpdatedListener) {
            updater = onConfigUpdatedListener
        }
    }

    private val pianoAppStatusListener = object : PianoAppStatusListener {
        // Reports false while no activity is registered.
        override fun isDarkModeEnabled() = activity?.isActivityDarkModeEnabled() ?: false
    }

    private val pianoOIDCStateListener = object : PianoOIDCStateListener {
        override fun getC1SessionId() = PaywallUtils.getSessionId(tagiPreferences)
        override fun isForceOIDCActivated() = unityPreferenceUtils.isForceUsePianoLogin()
        override fun onUserMigrated() = Unit

        override fun onLogin() {
            // The SDK callback carries no account data, so the updater receives an empty string, a
            // default UserProfile and false. The signed-in user's id is kept for the old bookmarks.
            unityPreferenceUtils.userId = provideOIDCController().oidcUserData?.brivetroId
            // With no activity registered the login is not forwarded, but userId is still stored.
            paywallStateListenersUpdater?.onLogin("", UserProfile(), false)
        }

        // Of the UserState values, only isForce and email come from the SDK.
        override fun onLogout(isForce: Boolean, email: String?) {
            paywallStateListenersUpdater?.onLogout(
                UserState("", "", isForce, email)
            )
        }
    }

    /**
     * Each method forwards to the current pianoOverlayListener, and returns Unit when none is set,
     * so overlay events arriving between activities are dropped.
     */
    private val pianoOverlayListenerProxy = object : PianoOverlayListener {
        override fun closeOverlay() = pianoOverlayListener?.closeOverlay() ?: Unit
        override fun openInAppOffers() = pianoOverlayListener?.openInAppOffers() ?: Unit
        override fun openLogin() = pianoOverlayListener?.openLogin() ?: Unit
        override fun goToUrl(url: String) = pianoOverlayListener?.goToUrl(url) ?: Unit
        override fun openRegistrationScreen() = pianoOverlayListener?.openRegistrationScreen() ?: Unit
        override fun handleJSCustomEvent(eventData: PianoEventData?) = pianoOverlayListener?.handleJSCustomEvent(eventData) ?: Unit

        // The generic content and the template event pass through unchanged.
        override fun <T : Serializable?> onBackPressed(
            isFromBusinessLogic: Boolean,
            showTemplateEvent: ShowTemplate?,
            content: T
        ) = pianoOverlayListener?.onBackPressed(isFromBusinessLogic, showTemplateEvent, content) ?: Unit

        override fun closeOverlayWithContentItBlocks(content: Serializable?) =
            pianoOverlayListener?.closeOverlayWithContentItBlocks(content) ?: Unit

        override fun <T : Serializable?> onOpen(showTemplateEvent: ShowTemplate, content: T) =
            pianoOverlayListener?.onOpen(showTemplateEvent, content) ?: Unit

        override fun <T : Serializable?> onClose(showTemplateEvent: ShowTemplate, content: T) =
            pianoOverlayListener?.onClose(showTemplateEvent, content) ?: Unit
    }

    //endregion

    private val firebaseConfigListener = object : FirebaseConfigManager.FirebaseConfigLoadingListener {
        override fun onLoadingFinished() {
            pianoConfigStringsProvider.onUpdate()
        }
    }

    // Runs after the listeners above are created, since Piano.init needs them
    init {
        // The lock is shared with the two synchronized providers.
        synchronized(this) {
            initPiano()
        }
        // Registered after Piano.init, so a finished config load can only reach an initialized
        // SDK.
        firebaseConfigManager.addFirebaseLoadingListener(firebaseConfigListener)
    }

    /**
     * Accepts nulls; clearParametersForActivity detaches by passing null for all three.
     */
    fun setActivityParameters(
        activity: FragmentActivity?,
        paywallStateListenersUpdater: PaywallStateListenersUpdater?,
        pianoOverlayListener: PianoOverlayListener?
    ) {
        this.activity = activity
        this.paywallStateListenersUpdater = paywallStateListenersUpdater
        this.pianoOverlayListener = pianoOverlayListener
    }

    fun clearParametersForActivity(activity: FragmentActivity) {
        // Reference equality on the activity. Example: A registers, then B registers; when A is
        // destroyed nothing changes, and when B is destroyed all three fields are cleared.
        if (this.activity == activity) {
            setActivityParameters(null, null, null)
        }
    }
}

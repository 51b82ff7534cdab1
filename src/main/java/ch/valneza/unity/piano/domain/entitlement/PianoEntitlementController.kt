/*
 * Fetches the user's entitlement as a JWT string from one of several configured endpoints, decodes
 * it into an Entitlement, keeps it in memory and in OIDCPreferences, and tells registered
 * listeners when a load finishes. loadEntitlement and syncEntitlementsAfterPurchase start loads.
 * Each load runs in one GlobalScope job that cancels the one before it, picks an endpoint from the
 * user's state, and passes a non-null response to parseEntitlementString, which updates the shared
 * fields and the token updater. The loading flag is read and written under the lock of the
 * listener list.
 */
package ch.valneza.unity.piano.domain.entitlement

import android.app.Application
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.data.PianoService
import ch.valneza.unity.piano.data.local.OIDCPreferences
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.misc.JWTUtils
import ch.valneza.unity.piano.misc.PianoLogger
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.model.entitlement.Entitlement
import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters
import ch.valneza.unity.piano.model.entitlement.EntitlementRequestParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PianoEntitlementController internal constructor(
    private val OIDCLoginController: OIDCLoginController,
    private val pianoService: PianoService,
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val objectToStringConverter: PianoObjectToStringConverter,
    private val oidcPreferences: OIDCPreferences,
    private val pianoConfigParameters: PianoConfigParameters,
    private val application: Application
) {
    /**
     * Set after each non-null response and passed to the expiry check. It stays 0 for an
     * entitlement restored from preferences until a network load returns.
     */
    private var lastEntitlementSuccessLoadingTime = 0L
    /**
     * Reused by the token updater's listener to reload, and compared in loadEntitlement to drop a
     * repeated request.
     */
    private var lastEntitlementLoadingParameters: EntitlementLoadingParameters? = null
    private val pianoJWTTokensUpdater = PianoJWTTokensUpdater(application)
    private var isEntitlementLoading = false
    /**
     * Reset at the start of each load and set by parseEntitlementString; this value is what
     * listeners receive.
     */
    private var isEntitlementChanged = false
    /**
     * Holds at most one load at a time; starting a new load cancels this job first.
     */
    private var loadEntitlementJob: Job? = null
    /**
     * Besides holding the callbacks, this list is the lock object for isEntitlementLoading.
     */
    private val entitlementLoadingListeners = ArrayList<(Boolean) -> Unit>()
    var entitlement: Entitlement? = null
    var entitlementString: String? = null

    init {
        // Restores the entitlement saved by an earlier parse, so callers have data before any
        // network load.
        oidcPreferences.entitlement.let { entitlementString ->
            if (entitlementString.isNotEmpty()) {
                parseEntitlementString(entitlementString)
            }
        }
        // When the token updater fires, reload with the last parameters, but only if no load is
        // running.
        pianoJWTTokensUpdater.listener = PianoJWTTokensUpdaterListener {
            lastEntitlementLoadingParameters?.let { data ->
                if (!isEntitlementLoading) {
                    loadEntitlementDataBaseOnUserStatus(data)
                }
            }
        }
    }

    private fun isEntitlementExpired(currentEntitlement: Entitlement?): Boolean {
        return PianoEntitlementUtils.isEntitlementTokenExpired(
            entitlement = currentEntitlement,
            lastEntitlementLoadingTime = lastEntitlementSuccessLoadingTime
        )
    }

    private fun getGhostEntitlementUrl(): String? {
        return remoteConfigParametersProvider.currentPianoFBConfigInfo?.entitlementGhostUrl
    }

    private fun getOIDCAuthToken(): String {
        return "Bearer ${OIDCLoginController.oidcRefreshToken?.idToken}"
    }

    /**
     * Same template as the C1 URL, but the "&c1uid=[c1uid]" part is removed, because the user is
     * identified by the bearer token instead.
     */
    private fun getTokenEntitlementUrl(): String? {
        return remoteConfigParametersProvider.currentPianoFBConfigInfo?.entitlementC1Url
            ?.replace("[tenant]", remoteConfigParametersProvider.getPaywallServiceId())
            ?.replace("&c1uid=[c1uid]", "")
    }

    private fun getC1EntitlementUrl(c1: String): String? {
        return remoteConfigParametersProvider.currentPianoFBConfigInfo?.entitlementC1Url
            ?.replace("[tenant]", remoteConfigParametersProvider.getPaywallServiceId())
            ?.replace("[c1uid]", c1)
    }

    private fun getFlushCacheUrl(brivetroId: String): String? {
        return remoteConfigParametersProvider.currentPianoFBConfigInfo?.flushCacheUrl
            ?.replace("[tenant]", remoteConfigParametersProvider.getPaywallServiceId())
            ?.replace("[brivetroId]", brivetroId)
    }

    /**
     * Without an id token the request carries no header. Otherwise getOIDCAuthToken builds a
     * "Bearer <idToken>" value from the token checked here.
     */
    private suspend fun loadLoggedIn(url: String): String? {
        val token = OIDCLoginController.oidcRefreshToken?.idToken

        if (token.isNullOrEmpty()) {
            return pianoService.getC1EntitlementInfo(url)
        }
        return pianoService.getC1EntitlementInfoWithAuthToken(
            entitlementUrl = url,
            authToken = getOIDCAuthToken()
        )
    }

    /**
     * A null deviceID or receipt is sent as an empty string, and the platform field is fixed to
     * "Google".
     */
    private suspend fun loadAnonymous(
        entitlementUrl: String,
        loadingParameters: EntitlementLoadingParameters
    ): String? {
        return pianoService.getAnonymousInAppEntitlements(
            entitlementUrl,
            EntitlementRequestParameters(
                remoteConfigParametersProvider.getPaywallServiceId(),
                loadingParameters.deviceID ?: "",
                loadingParameters.hasSubscription,
                loadingParameters.adFree,
                loadingParameters.epaper,
                "Google",
                loadingParameters.receipt ?: ""
            )
        )
    }

    /**
     * Runs on the main thread and clears the loading flag before any callback runs. It iterates
     * over a copy of the list, so a listener may add or remove listeners while being called.
     */
    private fun notifyListeners() {
        GlobalScope.launch(Dispatchers.Main) {
            synchronized(entitlementLoadingListeners) {
                isEntitlementLoading = false
            }
            entitlementLoadingListeners.toList().forEach {
                it.invoke(isEntitlementChanged)
            }
        }
    }

    val isContentIsLoading: Boolean
        get() {
            synchronized(entitlementLoadingListeners) {
                return isEntitlementLoading
            }
        }

    val isCurrentEntitlementTokenExpired: Boolean
        get() = isEntitlementExpired(entitlement)

    fun addEntitlementLoadingListener(listener: (Boolean) -> Unit) {
        synchronized(entitlementLoadingListeners) {
            entitlementLoadingListeners.add(listener)
        }
    }

    /**
     * Removal matches by equality, so the same lambda instance that was added must be passed.
     */
    fun removeEntitlementLoadingListener(listener: (Boolean) -> Unit) {
        synchronized(entitlementLoadingListeners) {
            entitlementLoadingListeners.remove(listener)
        }
    }

    /**
     * Flushes the entitlement cache of the logged-in user, then reloads the entitlement
     * if loadingParameters is given
     */
    fun syncEntitlementsAfterPurchase(loadingParameters: EntitlementLoadingParameters? = null) {
        // The flush runs only for a logged-in user with a brivetroId and a configured
        // flushCacheUrl.
        GlobalScope.launch {
            if (OIDCLoginController.isUserLoggedIn()) {
                val userData = OIDCLoginController.oidcUserData
                userData?.brivetroId?.let { brivetroId ->
                    val url = getFlushCacheUrl(brivetroId)
                    url?.let {
                        try {
                            val result = pianoService.flushCache(entitlementUrl = it)
                            Timber.d("flush cache $result")
                        } catch (error: Exception) {
                            // a failed flush does not stop the entitlement reload
                        }
                    }

                }
            }
            // Runs in the same coroutine after the flush, so the reload sees the flushed server
            // cache.
            loadingParameters?.let { loadEntitlement(it) }
        }
    }

    /**
     * public method for doing any entitlement loading
     */
    fun loadEntitlement(loadingParameters: EntitlementLoadingParameters) {
        synchronized(entitlementLoadingListeners) {
            if (isEntitlementLoading) {
                // A call is skipped only if a load is running with equal parameters. Different
                // parameters go through and cancel the running job.
                if (loadingParameters == lastEntitlementLoadingParameters) {
                    //loading data with these parameters already in progress
                    return
                }
            }
        }
        lastEntitlementLoadingParameters = loadingParameters
        loadEntitlementDataBaseOnUserStatus(loadingParameters)
    }

    /**
     * A load already running is not cancelled, so it may store a new entitlement afterwards.
     */
    fun clearEntitlement() {
        entitlement = null
        entitlementString = null
        oidcPreferences.entitlement = ""
    }

    private fun loadEntitlementDataBaseOnUserStatus(loadingParameters: EntitlementLoadingParameters) {
        Timber.d("load entitlement $loadingParameters")
        loadEntitlementJob?.cancel()
        isEntitlementChanged = false
        // A cancelled job returns at one of the isActive checks without notifying, which leaves
        // the flag and the notification to the newer job.
        loadEntitlementJob = GlobalScope.launch {
            synchronized(entitlementLoadingListeners) {
                isEntitlementLoading = true
            }
            if (!isActive) return@launch
            // with purchase tracking and a synchronized purchase the subscription flag is not checked
            val skipSubscriptionCheck =
                (pianoConfigParameters.pianoTarget != PianoTarget.app12 ||
                        remoteConfigParametersProvider.isOIDCPurchaseTrackingActive()) &&
                        !(loadingParameters.isOldMobileAboSubscription == true &&
                                remoteConfigParametersProvider.currentPianoFBConfigInfo?.hybrisToAnonymous == true) &&
                        loadingParameters.isPurchaseSynchronized != false
            val userData: String?
            if (!skipSubscriptionCheck && loadingParameters.hasSubscription == "yes") {
                userData = loadEntitlementData(getGhostEntitlementUrl(), loadingParameters)
            } else if (
                OIDCLoginController.oidcRefreshToken?.idToken.isNullOrEmpty().not()
            ) {
                userData = loadEntitlementForOIDCToken()
            } else if (loadingParameters.c1.isNullOrEmpty().not()) {
                userData = loadEntitlementData(getC1EntitlementUrl(loadingParameters.c1 ?: ""))
            } else {
                userData = loadEntitlementData(getGhostEntitlementUrl(), loadingParameters)
            }
            if (!isActive) return@launch

            // A null response keeps the previous entitlement. Listeners are still notified, and
            // they receive false.
            if (userData != null) {
                parseEntitlementString(entitlementString = userData)
                // The time is recorded even if the response fails to decode as a JWT.
                lastEntitlementSuccessLoadingTime = System.currentTimeMillis()
                PianoLogger.d("entitlementLoaded $userData")
            }
            notifyListeners()
        }
    }

    /**
     * Any earlier callback is cleared first. After a failed token load, the coroutine waits until
     * OIDCLoginController calls onIdTokenLoaded, and the callback clears itself so it resumes only
     * once. suspendCoroutine does not react to cancellation, so a cancelled job stays suspended
     * until the callback fires; the check after it then returns null.
     */
    private suspend fun loadEntitlementForOIDCToken(): String? {
        OIDCLoginController.onIdTokenLoaded = null
        return if (OIDCLoginController.isLastEntitlementTokenLoadingFailed == true) {
            suspendCoroutine<Boolean> { cont ->
                OIDCLoginController.onIdTokenLoaded = {
                    OIDCLoginController.onIdTokenLoaded = null
                    cont.resume(true)
                }
            }
            if (coroutineContext[Job]?.isActive == true) {
                return loadEntitlementData(getTokenEntitlementUrl())
            } else {
                null
            }
        } else {
            return loadEntitlementData(getTokenEntitlementUrl())
        }
    }

    /**
     * A null URL returns null without a request. UnknownHostException and SocketTimeoutException
     * are both IOException subclasses, so every IOException is only logged. Any other error,
     * including the CancellationException of a cancelled job, is reported to
     * pianoJWTTokensUpdater.onLoadingError.
     */
    private suspend fun loadEntitlementData(
        url: String?,
        loadingParameters: EntitlementLoadingParameters? = null
    ): String? {
        url ?: return null
        try {
            Timber.d("entitlement url $url")
            PianoLogger.d("Load entitlement $url $loadingParameters")
            // Passing loading parameters selects the anonymous request; without them, the C1 or
            // token request is sent.
            val userData = if (loadingParameters != null) {
                loadAnonymous(url, loadingParameters)
            } else {
                loadLoggedIn(url)
            }
            return userData
        } catch (e: Throwable) {
            Timber.d(e)
            if (
                e is UnknownHostException ||
                e is SocketTimeoutException ||
                e is IOException
            ) {
                PianoLogger.d("entitlement loading error")
            } else {
                pianoJWTTokensUpdater.onLoadingError()
                PianoLogger.d("entitlement loading error app will try to load later")
            }
        }
        return null
    }

    /**
     * A string that JWTUtils cannot decode leaves all state unchanged.
     */
    private fun parseEntitlementString(entitlementString: String) {
        Timber.d("entitlement string $entitlementString")
        val decoded = JWTUtils.decoded(entitlementString)
        if (decoded != null) {
            this.entitlementString = entitlementString
            val oldEntitlement = entitlement
            entitlement = objectToStringConverter.fromString(decoded, Entitlement::class.java)
            // The saved preference is read before it is overwritten below. For example, on the
            // first load with empty preferences, a customVars difference does not count, and the
            // change flag is true only if the old entitlement was expired.
            isEntitlementChanged = isEntitlementExpired(oldEntitlement) ||
                    (oidcPreferences.entitlement.isNotEmpty() && entitlement != null && oldEntitlement?.customVars != entitlement?.customVars)
            oidcPreferences.entitlement = entitlementString
            entitlement?.let {
                // Gives the new expiresIn to the updater, whose listener later triggers the reload
                // in init.
                pianoJWTTokensUpdater.onLoadingSuccess(it.expiresIn)
            }
        }
        Timber.d("entitlement data $entitlement")
    }
}

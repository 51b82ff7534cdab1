/*
 * Manages an OIDC session. It exchanges an authorization code, a stored refresh token or a C1
 * session id for a token response through PianoService. It persists that response in
 * OIDCPreferences and decodes its ID token into user data. The network calls run on Dispatchers.IO
 * inside GlobalScope coroutines and feed saveRefreshToken, which updates the cached token, the
 * preferences and the JWT updater. Login and logout are then reported to the external listener and
 * to registered OIDCLoginStateListeners on the main thread, and onLogout wipes all stored token
 * state.
 */
package ch.valneza.unity.piano.domain.oidc

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.data.PianoService
import ch.valneza.unity.piano.data.local.OIDCPreferences
import ch.valneza.unity.piano.domain.entitlement.PianoJWTTokensUpdater
import ch.valneza.unity.piano.domain.entitlement.PianoJWTTokensUpdaterListener
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.misc.JWTUtils
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.model.oidc.OIDCRefreshToken
import ch.valneza.unity.piano.model.oidc.OIDCUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class OIDCLoginController(
    private val oidcPreferences: OIDCPreferences,
    private val pianoService: PianoService,
    private val objectToStringConverter: PianoObjectToStringConverter,
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val listener: PianoOIDCStateListener,
    private val oidcParametersProvider: OIDCParametersProvider,
    private val pianoEventsLogger: PianoEventsLogger,
    private val application: Application
) {

    /**
     * Set while a refresh call runs so that updater callbacks do not launch an overlapping
     * refresh; it is cleared once the network step returns, including after caught errors.
     */
    private var isCheckIdTokenInProgress: Boolean = false

    /**
     * null means no refresh outcome since construction or logout; true after a refresh failed with
     * an error other than HTTP 400 or an IOException; false after a token was saved.
     */
    var isLastEntitlementTokenLoadingFailed: Boolean? = null
    /**
     * Invoked after every saved token; onLogout resets it to null.
     */
    var onIdTokenLoaded: (() -> Unit)? = null

    /**
     * Restored from the serialized response in preferences at construction; it must be declared
     * before oidcUserData, whose initializer reads it.
     */
    var oidcRefreshToken: OIDCRefreshToken? =
        objectToStringConverter.fromString(
            oidcPreferences.refreshTokenResponse, OIDCRefreshToken::class.java
        )
    /**
     * A non-null value is what isUserLoggedIn treats as logged in.
     */
    var oidcUserData: OIDCUserData? = getOIDCUserData()

    val handler = Handler(Looper.getMainLooper())
    private val oidcLoginStateListeners = mutableListOf<OIDCLoginStateListener>()
    private val pianoJWTTokensUpdater = PianoJWTTokensUpdater(application)

    init {
        // Each updater signal launches a refresh unless one is already in progress.
        pianoJWTTokensUpdater.listener = PianoJWTTokensUpdaterListener {
            if (!isCheckIdTokenInProgress) {
                GlobalScope.launch {
                    checkRefreshToken()
                }
            }
        }
    }

    /**
     * Decodes the ID token's JWT payload and parses it as OIDCUserData; yields null when there is
     * no token, no ID token, or the decode returns null.
     */
    private fun getOIDCUserData() = oidcRefreshToken?.idToken?.let { idToken ->
        JWTUtils.decoded(idToken)?.let {
            objectToStringConverter.fromString(it, OIDCUserData::class.java)
        }
    }

    private suspend fun makeAuthLoginCall(authCode: String, state: String?) {
        // The returned state must equal the state generated for the login request; otherwise the
        // code is dropped without any network call.
        if (state == null || state != OIDCParametersProvider.getLoginState()) {
            Timber.d("state not correct ignore login")
            return
        }

        // Yields null if the remote config has no tokenRefresh endpoint or the call throws; every
        // exception is logged and swallowed.
        val token = withContext(Dispatchers.IO) {
            remoteConfigParametersProvider.getCurrentOIDCLoginConfig()?.session?.tokenRefresh?.let {
                try {
                    pianoService.authToken(it, oidcParametersProvider.getOIDCAuthRequestObjectAuthCode(authCode))
                } catch (e: Throwable) {
                    Timber.d(e)
                    null
                }
            }
        }
        // Passing isAuth as true lets the first login save a token even though no refresh token is
        // stored yet.
        saveRefreshToken(token, true)
    }

    private suspend fun makeRefreshTokenCall(refreshToken: String) {
        isCheckIdTokenInProgress = true

        val token = withContext(Dispatchers.IO) {
            remoteConfigParametersProvider.getCurrentOIDCLoginConfig()?.session?.tokenRefresh?.let { tokenRefresh ->
                try {
                    pianoService.authToken(tokenRefresh, oidcParametersProvider.getOIDCAuthRequestObjectRefreshToken(refreshToken))
                } catch (e: Throwable) {
                    Timber.d(e)
                    // HTTP 400 means the refresh token was rejected and forces a logout. Network
                    // exceptions leave state untouched so the next trigger retries. Any other
                    // error marks the failure and informs the updater.
                    if (e is HttpException && e.code() == 400) {
                        onLogout(true)
                    } else if (e is UnknownHostException
                        || e is SocketTimeoutException
                        || e is IOException) {
                        // temporal network problem
                    } else {
                        isLastEntitlementTokenLoadingFailed = true
                        pianoJWTTokensUpdater.onLoadingError()
                    }
                    null
                }
            }
        }

        isCheckIdTokenInProgress = false
        // With isAuth false, the token is saved only while a refresh token is still stored, so a
        // logout during the call keeps the session cleared.
        saveRefreshToken(token, false)
    }

    private suspend fun makeUserMigrationCall(c1SessionId: String, loginCallback: (Boolean) -> Unit) {
        val token = withContext(Dispatchers.IO) {
            remoteConfigParametersProvider.getCurrentOIDCLoginConfig()?.session?.tokenRefresh?.let {
                try {
                    pianoService.authToken(it, oidcParametersProvider.getOIDCAuthRequestC1User(c1SessionId))
                } catch (e: Throwable) {
                    Timber.d(e)
                    // A 400 records the user as migrated and then logs out.
                    if (e is HttpException && e.code() == 400) {
                        oidcPreferences.isC1UserMigrated = true
                        onLogout(true)
                    }
                    null
                }
            }
        }
        // Saving, the callback and the notification run on the main thread; loginCallback receives
        // whether a token was obtained, and listeners get the resulting login state.
        withContext(Dispatchers.Main) {
            saveRefreshToken(token, true)
            loginCallback.invoke(token != null)
            notifyListeners(isUserLoggedIn())
        }
    }

    private fun notifyListeners(isLogin: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // Iterates over a snapshot copy, so a listener can add or remove listeners during its
            // own callback.
            oidcLoginStateListeners.toList().forEach {
                if (isLogin) {
                    it.onOIDCLogin()
                } else {
                    it.onOIDCLogout()
                }
            }
        }
    }

    private fun notifyUserOIDCLogout(isForce: Boolean, email: String?) {
        // Posted to the main looper so the external listener runs on the main thread even when
        // logout comes from an IO coroutine, as on the 400 path.
        handler.post {
            listener.onLogout(isForce, email)
            notifyListeners(false)
        }
    }

    @Synchronized
    private fun saveRefreshToken(token: OIDCRefreshToken?, isAuth: Boolean = false) {
        // Example: a refresh returns a token after the user logged out, so refreshToken is "" and
        // isAuth is false; the token is discarded and the refresh is logged as failed.
        if (token != null && (isAuth || oidcPreferences.refreshToken.isNotEmpty())) {
            isLastEntitlementTokenLoadingFailed = false
            saveRefreshTokenObject(token)
            onIdTokenLoaded?.invoke()
            pianoEventsLogger.onPianoTokenRefresh(true)
        } else {
            pianoEventsLogger.onPianoTokenRefresh(false)
        }
    }

    private fun saveRefreshTokenObject(oidcRefreshToken: OIDCRefreshToken) {
        // Must be assigned before getOIDCUserData runs, because that method reads this field.
        this.oidcRefreshToken = oidcRefreshToken
        oidcUserData = getOIDCUserData()
        oidcPreferences.isC1UserMigrated = true

        Timber.d("OIDC user data $oidcUserData OIDC token response ${this.oidcRefreshToken}")

        oidcPreferences.refreshTokenResponse =
            objectToStringConverter.toString(oidcRefreshToken)
        // A response without a refresh token keeps the previously stored one.
        if (!oidcRefreshToken.refreshToken.isNullOrEmpty()) {
            oidcPreferences.refreshToken = oidcRefreshToken.refreshToken
        }

        oidcUserData?.let {
            // Hands the ID token's exp claim to the updater and remembers the email for after
            // logout.
            pianoJWTTokensUpdater.onLoadingSuccess(it.exp)
            it.email?.let { email ->
                oidcPreferences.lastUserEmail = email
            }
        }
    }

    fun addEntitlementLoadingListener(listener: OIDCLoginStateListener) {
        synchronized(oidcLoginStateListeners) {
            oidcLoginStateListeners.add(listener)
        }
    }

    suspend fun checkRefreshToken() {
        val refreshToken = oidcPreferences.refreshToken

        // Does nothing when no refresh token is stored, for example after logout has set it to "".
        if (refreshToken.isNotEmpty()) {
            makeRefreshTokenCall(refreshToken)
        }
    }

    fun getRefreshToken() = oidcPreferences.refreshToken

    fun isUserLoggedIn(): Boolean = oidcUserData != null

    fun migrateC1User(c1SessionId: String, loginCallback: (Boolean) -> Unit) {
        // The coroutine runs on GlobalScope; makeUserMigrationCall invokes loginCallback on the
        // main thread.
        GlobalScope.launch {
            makeUserMigrationCall(c1SessionId, loginCallback)
        }
    }

    /** Whether the link is a redirect of the sign-in back into the app (the config's login or logout redirect URI). */
    fun isRedirect(uri: Uri): Boolean = remoteConfigParametersProvider.getCurrentOIDCConfig()
        ?.let { config -> listOfNotNull(config.loginRedirectUri, config.logoutRedirectUri).any { uri.toString().startsWith(it) } } == true

    fun onLoginSuccess(uri: Uri?) {
        // getQueryParameter decodes '+' as a space, so spaces are turned back into '+' to restore
        // the original code.
        val code = uri?.getQueryParameter("code")?.replace(" ", "+")
        val state = uri?.getQueryParameter("state")
        Timber.d("OIDC login success $uri $code $state")

        if (code != null) {
            GlobalScope.launch {
                makeAuthLoginCall(code, state)
                // Login is reported only if user data could be decoded after the exchange; a
                // failed exchange notifies nobody.
                if (oidcUserData != null) {
                    withContext(Dispatchers.Main) {
                        listener.onLogin()
                        pianoEventsLogger.onPianoLogin()
                        notifyListeners(true)
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the same instance as saveRefreshToken, so clearing and saving cannot
     * interleave.
     */
    @Synchronized
    fun onLogout(isForce: Boolean = false) {
        // The email is captured before the user data is cleared so it can be stored as
        // lastUserEmail and passed to the logout listener.
        val email = oidcUserData?.email
        email?.let {
            oidcPreferences.lastUserEmail = it
        }
        oidcPreferences.refreshToken = ""
        oidcPreferences.refreshTokenResponse = ""
        oidcUserData = null
        oidcRefreshToken = null
        isLastEntitlementTokenLoadingFailed = null
        onIdTokenLoaded = null
        notifyUserOIDCLogout(isForce, email)
        pianoEventsLogger.onPianoLogout()
        pianoJWTTokensUpdater.clear()
    }

    fun removeEntitlementLoadingListener(listener: OIDCLoginStateListener) {
        synchronized(oidcLoginStateListeners) {
            oidcLoginStateListeners.remove(listener)
        }
    }
}

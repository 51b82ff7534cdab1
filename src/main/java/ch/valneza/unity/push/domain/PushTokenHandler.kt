/*
 * Decides when the device push token is sent to the backend and keeps the stored token state
 * consistent. Each public token entry point hands a token to tokenUseCase, which launches on the
 * IO dispatcher, loads the remote config, runs a condition specific to that entry point, then
 * records the token and moves subscriptions off any previous token. The conditions read flags kept
 * in PushPreferenceUtils (last success, old and current app version, stored and registered
 * tokens), and registerToken writes them back, so each decision depends on how earlier calls
 * ended. Subscription methods first register the stored token if it differs from the last
 * registered one.
 */
package ch.valneza.unity.push.domain

import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.remote.web.token.TokenProvider
import ch.valneza.unity.push.data.repository.ApnsSettingsRepository
import ch.valneza.unity.push.data.repository.TokenSender
import ch.valneza.unity.push.model.PushGroupItemSub
import ch.valneza.unity.push.model.RemoteConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

class PushTokenHandler(
    private val appPreferences: PushPreferenceUtils,
    private val tokenSender: TokenSender,
    private val subscriptionHandler: SubscriptionHandler,
    private val pushGroupPreferences: PushGroupPreferenceUtils,
    private val tokenProvider: TokenProvider,
    private val apnsSettings: ApnsSettingsRepository,
    pushDispatchers: PushDispatchers
) {
    /**
     * Every token use case is launched here, so the public token methods return before any network
     * call or preference write has happened.
     */
    private val coroutineScope = CoroutineScope(pushDispatchers.io)

    // ? ---------------- PUSH TOKEN ----------------
    private fun isShouldSend(token: String, remoteConfig: RemoteConfig): Boolean {
        var result = true
        // Branches are checked in order and the first match wins, so an empty token returns false
        // even after a failed update. Example: token "b", last update succeeded, eachAppUpdate
        // off, eachChange on, stored pushToken "a" gives true through the fourth branch.
        when {
            token.isEmpty() -> {
                result = false
                Timber.d("Empty token")
            }

            !appPreferences.isLastUpdateSuccess -> {
                result = true
                Timber.d("Failed to update last time")
            }

            remoteConfig.sendToken?.eachAppUpdate == true &&
                    appPreferences.appOldVersion != appPreferences.appVersion -> {
                result = true
                Timber.d("Version changed")
            }

            remoteConfig.sendToken?.eachChange == true
                    && token != appPreferences.pushToken -> {
                result = true
                Timber.d("Each change")
            }

            else -> {
                result = false
                Timber.d("No conditions to update token")
            }
        }
        return result
    }

    private suspend fun registerToken(token: String) {
        // The APNS check runs before updateVersion below, so a version change still counts as a
        // reason to resend APNS settings.
        sendApnsIfRequired(token)
        if (tokenSender.registerToken(token)) {
            Timber.d("Token registered: $token")
            appPreferences.isLastUpdateSuccess = true
            appPreferences.registeredToken = token
            // The version is moved forward only after a successful registration, so the
            // version-changed conditions stay true until a send succeeds.
            updateVersion()
        } else {
            Timber.d("Failed to register token: $token")
            // A false flag makes processNewToken, registerCurrentToken and processTokenOnLaunch
            // retry on their next call.
            appPreferences.isLastUpdateSuccess = false
        }
    }

    private suspend fun registerTokenIfRequired() {
        // Used before subscription changes so the backend knows the stored token; nothing is sent
        // when both values match.
        if (appPreferences.registeredToken != appPreferences.pushToken) {
            registerToken(appPreferences.pushToken)
        }
    }

    private suspend fun sendApnsIfRequired(token: String) {
        // Without a stored config, APNS settings are never sent.
        val config = appPreferences.getConfig() ?: return

        val isSendRequired = config.sendApnsSettings == true
        val isUrlNotEmpty = config.urlsAndroid?.apnsSettingsUrl.isNullOrEmpty().not()
        val isAppVersionChanged = appPreferences.appOldVersion != appPreferences.appVersion

        // Resends for the same token only when the app version has changed since the last
        // successful registration.
        if (token.isNotEmpty() && isSendRequired && isUrlNotEmpty &&
            (appPreferences.apnsRegisteredToken != token || isAppVersionChanged)
        ) {
            sendApnsSettings(token)
        }
    }

    private fun tokenUseCase(token: String, useCase: suspend (RemoteConfig) -> Unit) {
        coroutineScope.launch {
            // A missing config or an empty token skips the condition, the token update and the
            // old-token cleanup.
            val remoteConfig = appPreferences.getConfig() ?: return@launch
            if (token.isNotEmpty()) {
                useCase(remoteConfig)
                // The use case runs first because its conditions compare the new token with the
                // stored pushToken; updating first would make every change check false.
                updateToken(token)
                unsubscribeOldToken()
            }
        }
    }

    private suspend fun unsubscribeOldToken() {
        val oldToken = appPreferences.pushOldToken
        if (oldToken.isNotEmpty()) {
            val subscriptionList = subscriptionHandler.getSubscriptionsRaw(oldToken)
            // The old token's subscriptions are applied through subscribeTo before the old token
            // is unsubscribed.
            if (subscriptionHandler.subscribeTo(subscriptionList)) {
                if (subscriptionHandler.unsubscribe(oldToken)) {
                    Timber.d("Unregistered token: $oldToken")
                } else {
                    Timber.d("Failed to unregister token: $oldToken")
                }
                // Cleared only when subscribing succeeded, whatever the unsubscribe result;
                // otherwise the old token is kept and the next use case tries again.
                appPreferences.pushOldToken = ""
            } else {
                Timber.d("Failed to subscribe token: $oldToken")
            }
        }
    }

    private fun updateToken(token: String) {
        // Repeating the same token leaves pushOldToken alone, so a pending old token is not
        // overwritten with the current one.
        if (token != appPreferences.pushToken) {
            appPreferences.pushOldToken = appPreferences.pushToken
            appPreferences.pushToken = token
        }
    }

    private fun updateVersion() {
        if (appPreferences.appOldVersion != appPreferences.appVersion) {
            appPreferences.appOldVersion = appPreferences.appVersion
        }
    }

    fun registerCurrentToken() {
        // The token arrives through the provider callback, and the work then runs in the launched
        // coroutine.
        tokenProvider.getToken {
            tokenUseCase(it) { remoteConfig ->
                val isSendOnLaunch = remoteConfig.sendToken?.eachAppLaunch == true
                val isLastUpdateFailed = !appPreferences.isLastUpdateSuccess
                val isEachChange = remoteConfig.sendToken?.eachChange == true &&
                        it != appPreferences.pushToken
                if (isSendOnLaunch || isLastUpdateFailed || isEachChange) {
                    registerToken(it)
                }
            }
        }
    }

    /**
     * A null token does nothing.
     */
    fun updateTokenIfRequired(token: String?) {
        token?.let {
            tokenUseCase(it) { remoteConfig ->
                val isFirstRequest = appPreferences.isFirstTokenUpdateRequest
                val isEachChange = remoteConfig.sendToken?.eachChange == true &&
                        it != appPreferences.pushToken
                if (isFirstRequest || isEachChange) {
                    Timber.d("Each change")
                    registerToken(it)
                }
            }
        }
    }

    /**
     * Sends regardless of whether the token changed, but only when the config allows manual sends.
     */
    fun forceTokenSend(token: String) {
        tokenUseCase(token) { remoteConfig ->
            if (remoteConfig.sendToken?.allowManual == true) {
                registerToken(token)
            } else {
                Timber.d("sendToken.allowManual is false")
            }
        }
    }

    fun processNewToken(token: String) {
        tokenUseCase(token) { remoteConfig ->
            if (isShouldSend(token, remoteConfig)) {
                registerToken(token)
            }
        }
    }

    /**
     * The callback runs on the IO dispatcher after any registration, and it is not called when the
     * token is empty or no config is stored.
     */
    fun processTokenOnLaunch(token: String, callbackCompleted: (() -> Unit)? = null) {
        tokenUseCase(token) { remoteConfig ->
            val isFirstRequest = appPreferences.isFirstTokenUpdateRequest
            val isLastUpdateFailed = !appPreferences.isLastUpdateSuccess
            val isEachUpdate = remoteConfig.sendToken?.eachAppUpdate == true
            val isSendOnLaunch = remoteConfig.sendToken?.eachAppLaunch == true
            val isAppUpdated = appPreferences.appOldVersion != appPreferences.appVersion
            val isUpdate = isFirstRequest || isLastUpdateFailed ||
                    (isSendOnLaunch) ||
                    (isEachUpdate && isAppUpdated)
            if (isUpdate) {
                registerToken(token)
            }
            callbackCompleted?.invoke()
        }
    }

    // ? ---------------- APNS ----------------
    suspend fun sendApnsSettings(token: String): Boolean {
        val result = apnsSettings.sentToken(token)
        // The token is recorded whatever the result, so sendApnsIfRequired skips it later unless
        // the app version changes.
        appPreferences.apnsRegisteredToken = token
        return result
    }

    // ? ---------------- SUBSCRIPTIONS ----------------

    fun getPushGroupsList(): List<String> {
        // A null stored list becomes an empty list.
        return pushGroupPreferences.pushGroups ?: listOf()
    }

    suspend fun setSubscriptions(subscriptions: List<String>): Boolean {
        registerTokenIfRequired()
        return subscriptionHandler.subscribeTo(subscriptions)
    }

    suspend fun subscribeSingle(subscription: String): Boolean {
        registerTokenIfRequired()
        return subscriptionHandler.subscribeSingleTo(subscription)
    }

    suspend fun unsubscribeSingle(subscription: String): Boolean {
        registerTokenIfRequired()
        return subscriptionHandler.unsubscribeSingleTo(subscription)
    }

    suspend fun switchLanguage(): Boolean {
        // Unlike the other subscription calls, this does not check token registration first.
        return subscriptionHandler.switchLanguage()
    }

    suspend fun getSubscriptions(): List<PushGroupItemSub> {
        // This always registers the stored token, including the APNS check, instead of using
        // registerTokenIfRequired.
        registerToken(appPreferences.pushToken)
        return subscriptionHandler.getSubscriptions()
    }
}

/*
 * Serves as the public entry point of a push SDK. Constructing it builds a Dagger component and
 * injects the preferences, handlers, validator and dispatchers that the other methods delegate to.
 * Most calls move onto a lazily created scope on the injected IO dispatcher and do their work
 * through the push or token handler. They then launch the result callback in a new scope on a
 * caller-chosen dispatcher, main by default. init sets the stored initialized flag on a first call
 * that carries an app UDID or HMS sender id; until then the subscription calls answer empty or
 * false.
 */
package ch.valneza.unity.push

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.local.TrackingPreferenceUtils
import ch.valneza.unity.push.di.components.local.DaggerPushComponents
import ch.valneza.unity.push.di.modules.local.MainModule
import ch.valneza.unity.push.domain.PushTokenHandler
import ch.valneza.unity.push.domain.SendTokenHandler
import ch.valneza.unity.push.domain.utils.ConfigValidator
import ch.valneza.unity.push.domain.validator.CheckNotification
import ch.valneza.unity.push.model.PushGroupItemSub
import ch.valneza.unity.push.service.PushLiveCycleHandler
import ch.valneza.unity.push.service.PushMessagingService
import ch.valneza.unity.push.ui.dialog.IntentHelper
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class UnityPushApi(context: Context) {
    /**
     * Reads the stored flag on every access, so it reflects whatever init last wrote; it needs
     * appPreferences, which the init block injects during construction.
     */
    private val isInitialized: Boolean
        get() = appPreferences.initialized

    @Inject
    lateinit var appPreferences: PushPreferenceUtils
    @Inject
    lateinit var playServicesCheck: Lazy<CheckNotification>
    @Inject
    lateinit var tokenHandler: Lazy<SendTokenHandler>
    @Inject
    lateinit var lifecycleHandler: Lazy<PushLiveCycleHandler>
    @Inject
    lateinit var configValidator: ConfigValidator
    @Inject
    lateinit var pushHandler: Lazy<PushTokenHandler>
    @Inject
    lateinit var intentHelper: Lazy<IntentHelper>
    @Inject
    lateinit var pushDispatchers: PushDispatchers
    @Inject
    lateinit var trackingPrefs: TrackingPreferenceUtils

    /**
     * Built on first use because pushDispatchers only exists after injection. Background work of
     * this class runs in this one scope, and nothing here cancels it.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(pushDispatchers.io)
    }

    /**
     * Used only for the lifecycle handler's onCreate and for the first token send after a
     * first-time init.
     */
    private val coroutineMainScope: CoroutineScope by lazy {
        CoroutineScope(pushDispatchers.main)
    }

    init {
        PushMessagingService()
        // Injection has to finish here before any method runs, since every lateinit field, both
        // scopes and the default dispatcher arguments read injected objects.
        DaggerPushComponents.builder().mainModule(MainModule(context)).build().injectTo(this)
    }

    /**
     * Passes the handler's subscriptions to the callback unchanged, fetching them on the IO scope
     * and delivering them on dispatcher.
     */
    fun requestAllSubscriptionsList(
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: (List<PushGroupItemSub>) -> Unit
    ) {
        // On this path the empty list is delivered synchronously on the caller's thread, not
        // through dispatcher as the other methods do.
        if (isInitialized.not()) {
             Timber.d("Unity Push Api not initialized")
             callback.invoke(emptyList())
            return
        }

        coroutineScope.launch {
            val subscriptions = pushHandler.get().getSubscriptions()
            CoroutineScope(dispatcher).launch {
                callback.invoke(subscriptions)
            }

        }
    }

    /**
     * Splits the flat subscription list into groups at separator entries and sets each item's
     * default flag from the stored config before delivering the groups on dispatcher.
     */
    fun requestAllSubscriptionsGroups(
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: (List<List<PushGroupItemSub>>) -> Unit
    ) {
        if (isInitialized.not()) {
            Timber.d("Unity Push Api not initialized")
            CoroutineScope(dispatcher).launch {
                callback.invoke(emptyList())
            }
            return
        }
        coroutineScope.launch {
            val config = appPreferences.config
            val subscriptions = pushHandler.get().getSubscriptions()
            // Starts with one empty group so the first items have somewhere to go; groups left
            // empty are filtered out before delivery.
            val groups = mutableListOf<MutableList<PushGroupItemSub>>(mutableListOf())
            // Example: A, separator "x", B, separator "", C gives [[A], [B, C]], because the
            // empty-label separator does not open a group.
            subscriptions.asSequence().forEach { subscription ->
                if (subscription.type == "separator") {
                    // A separator opens a new group only when the current group has items and its
                    // label is non-empty; separators themselves are never added.
                    if (groups.last().isNotEmpty() && subscription.label.isNotEmpty())
                        groups.add(mutableListOf())
                } else {
                    // True only when the config has a push group with the same name whose default
                    // is true; a missing config, no match or a null default gives false.
                    subscription.default = config?.pushGroups?.find {
                        it.name == subscription.name
                    }?.default ?: false
                    groups.last().add(subscription)
                }
            }
            CoroutineScope(dispatcher).launch {
                callback.invoke(groups.filter { it.isNotEmpty() }.toList())
            }
        }
    }


    fun subscribeSingle(
        subscription: String,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // The handler call runs on the IO scope and only the result hop uses this dispatcher; with
        // a null callback nothing is launched after the work.
        val actionScope = CoroutineScope(dispatcher)
        if (!isInitialized) {
            Timber.d("Unity Push Api not initialized")
            actionScope.launch {
                callback?.invoke(false)
            }
        } else {
            coroutineScope.launch {
                // The Boolean from the handler goes to the callback as is.
                val result = pushHandler.get().subscribeSingle(subscription)
                if (callback != null) {
                    actionScope.launch {
                        callback.invoke(result)
                    }
                }
            }

        }
    }

    fun unsubscribeSingle(
        subscription: String,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null
    ) {
        val actionScope = CoroutineScope(dispatcher)
        if (!isInitialized) {
            Timber.d("Unity Push Api not initialized")
            actionScope.launch {
                callback?.invoke(false)
            }
        } else {
            coroutineScope.launch {
                // Follows the same flow as subscribeSingle, with the handler's unsubscribe result
                // passed on.
                val result = pushHandler.get().unsubscribeSingle(subscription)
                if (callback != null) {
                    actionScope.launch {
                        callback.invoke(result)
                    }
                }
            }

        }
    }

    fun setSubscriptions(
        subscriptions: List<String>,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null
    ) {
        val actionScope = CoroutineScope(dispatcher)
        if (!isInitialized) {
            Timber.d("Unity Push Api not initialized")
            actionScope.launch {
                callback?.invoke(false)
            }
        } else {
            coroutineScope.launch {
                // Passes the whole list to the handler in one call, and its single Boolean is the
                // callback result.
                val result = pushHandler.get().setSubscriptions(subscriptions)
                if (callback != null) {
                    actionScope.launch {
                        callback.invoke(result)
                    }
                }
            }

        }
    }

    fun sendApnsSettings(
        token: String,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null
    ) {
        val actionScope = CoroutineScope(dispatcher)
        if (!isInitialized) {
            Timber.d("Unity Push Api not initialized")
            actionScope.launch {
                callback?.invoke(false)
            }
        } else {
            coroutineScope.launch {
                // Forwards the token to the handler and reports its Boolean result.
                val result = pushHandler.get().sendApnsSettings(token)
                if (callback != null) {
                    actionScope.launch {
                        callback.invoke(result)
                    }
                }
            }

        }
    }

    /**
     * Runs synchronously on the caller's thread and makes no initialized check.
     */
    fun getSubscribedPushGroupsList(): List<String> {
        return pushHandler.get().getPushGroupsList()
    }

    /**
     * The lambda is evaluated on the IO scope, so building the JSON may block; invalid JSON is
     * dropped by saveConfig without any signal to the caller.
     */
    fun updateConfiguration(jsonConfig: () -> String) {
        coroutineScope.launch {
            val config = jsonConfig.invoke()
            saveConfig(config)
        }
    }

    /**
     * Runs as one coroutine, so the handler's switchLanguage runs only after both the language and
     * the config are stored.
     */
    fun switchLanguage(language: String, jsonConfig: String, updateSubscriptions: Boolean = true) {
        coroutineScope.launch {
            appPreferences.setAppLanguage(language)
            saveConfig(jsonConfig)
            if(updateSubscriptions) {
                pushHandler.get().switchLanguage()
            }
        }
    }

    /**
     * Same as switchLanguage but keeps the stored config.
     */
    fun updateLanguage(language: String, updateSubscriptions: Boolean = true) {
        coroutineScope.launch {
            appPreferences.setAppLanguage(language)
            if(updateSubscriptions) {
                pushHandler.get().switchLanguage()
            }
        }
    }

    /**
     * Calls forceTokenSend without checking the initialized flag.
     */
    fun sendToken(token: String) {
        coroutineScope.launch {
            pushHandler.get().forceTokenSend(token)
        }

    }

    /**
     * The JSON lambda is evaluated in the background.
     */
    fun setTrackingSettings(json: () -> String) {
        coroutineScope.launch {
            trackingPrefs.save(json())
        }
    }

    /**
     * Each tracking call launches its own coroutine, so this code does not itself order
     * consecutive calls.
     */
    fun addStaticTrackingParam(key: String, value: String) {
        coroutineScope.launch {
            trackingPrefs.addTrackingParam(key, value)
        }
    }

    fun removeStaticTrackingParam(key: String) {
        coroutineScope.launch {
            trackingPrefs.removeTrackingParam(key)
        }
    }

    fun clearStaticTrackingParams() {
        coroutineScope.launch {
            trackingPrefs.clearTrackingParam()
        }
    }

    fun addHeaderTrackingParam(key: String, value: String) {
        coroutineScope.launch {
            trackingPrefs.addHeaderParam(key, value)
        }
    }

    fun removeHeaderTrackingParam(key: String) {
        coroutineScope.launch {
            trackingPrefs.removeHeaderParam(key)
        }
    }

    fun clearHeaderTrackingParams() {
        coroutineScope.launch {
            trackingPrefs.clearHeaderParam()
        }
    }

    /**
     * The handler is resolved on the calling thread, but onCreate is always dispatched to the main
     * scope; init calls this from the IO scope.
     */
    internal fun initLifeCycleOwner() {
        lifecycleHandler.get().also { handler ->
            coroutineMainScope.launch {
                handler.onCreate()
            }
        }
    }

    /**
     * Stores only a config that passes validation and only then triggers the first-time token
     * send; invalid JSON leaves the stored config unchanged. It runs on the caller's thread.
     */
    internal fun saveConfig(json: String) {
            if (configValidator.isConfigValid(json))
                appPreferences.saveConfig(json).also {
                    tokenHandler.get().sendFirstTime()
                }
    }

    /**
     * Runs synchronously through the lazily created check.
     */
    fun areNotificationsEnabled() = playServicesCheck.get().areNotificationsEnabled()

    //настройка интент-оболочки для перехода на настройки уведомлений
    fun provideSettingsIntent(): Intent = intentHelper.get().settingsIntent


    /**
     * Stores the two small-icon resources separately; init always calls this.
     */
    internal fun setNotificationSmallIcons(icon16Up:Int, icon21Up:Int){
        appPreferences.setIcon16(icon16Up)
        appPreferences.setIcon21(icon21Up)
    }

    /**
     * Resets big icon and the three colours to 0; small icons, sound and vibration are left as
     * stored.
     */
    internal fun clearStyleSettings(){
        setNotificationBigIcon(0)
        setNotificationIconColor(0)
        setNotificationTitleColor(0)
        setNotificationTextColor(0)
    }

    fun setNotificationIconColor(@ColorInt iconColor: Int){
        appPreferences.setIconColor(iconColor)
    }

    fun setNotificationTitleColor(@ColorInt titleColor:Int){
        appPreferences.setTitleColor(titleColor)
    }

    fun setNotificationTextColor(@ColorInt textColor:Int){
        appPreferences.setTextColor(textColor)
    }

    /**
     * 0 is the value clearStyleSettings uses to reset this.
     */
    fun setNotificationBigIcon(iconBig:Int){
        appPreferences.setIconBig(iconBig)
    }

    fun setNotificationSound(soundOn: Boolean){
        appPreferences.setNotificationSound(soundOn)
    }

    fun setNotificationVibration(vibrationOn: Boolean){
        appPreferences.setNotificationVibration(vibrationOn)
    }

    fun init(
        jsonConfig: () -> String,
        icon16Up:Int,
        icon21Up:Int,
        appUDID: String? = null,
        token: (() -> String)? = null,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null,
        isStaging: Boolean = false,
        @ColorInt notificationIconColor: Int = -1,
        language: String? = null,
        trackingSettings: (() -> String)? = null,
        startActivityName: String? = null,
        startIntent: Intent? = null,
        uriFlags: Int = 0,
        hmsSenderId: String? = null
    ) {

        // The whole setup runs in one IO coroutine; every callback result is delivered through a
        // new scope on dispatcher.
        coroutineScope.launch {

            try {
                val config = jsonConfig.invoke()
                appPreferences.saveAppStaging(isStaging)
                language?.apply {
                    appPreferences.setAppLanguage(this)
                }
                // -1 means keep the stored icon colour.
                if (notificationIconColor != -1) {
                    Timber.d("setNotificationIconColor $notificationIconColor")
                    setNotificationIconColor(notificationIconColor)
                }

                setNotificationSmallIcons(icon16Up,icon21Up)

                startActivityName?.also { startActivityName ->
                    appPreferences.setStartActivityName(startActivityName)
                }

                // Stores the intent as a URI string built with uriFlags.
                startIntent?.also { intentStart ->
                    appPreferences.saveStartIntent(intentStart.toUri(uriFlags))
                }
                val size = this@UnityPushApi

                // The lifecycle handler is started on every init; initLifeCycleOwner returns Unit,
                // so takeIf only gates the tracking block, which runs when an app UDID or HMS
                // sender id is non-empty.
                size.initLifeCycleOwner().takeIf { appUDID?.isNotEmpty() == true || hmsSenderId?.isNotEmpty() == true }?.also {
                    trackingSettings?.also { trackingInvoke ->
                        size.setTrackingSettings(trackingInvoke)
                    }
                }

                // Setup for the first time runs only when no initialized flag is stored and a
                // non-empty id is given.
                if (!isInitialized && (appUDID?.isNotEmpty() == true || hmsSenderId?.isNotEmpty() == true)) {
                    appUDID?.apply {
                        appPreferences.clearData()
                        appPreferences.appUdid = this
                    }
                    hmsSenderId?.apply {
                        appPreferences.clearData()
                        appPreferences.hmsSenderId = this
                    }
                    // The flag is set before the config is validated, so even an invalid config
                    // here leaves the SDK initialized and later calls take the else branch.
                    appPreferences.setInitialized()

                    config.also { conf ->
                        if (configValidator.isConfigValid(conf)) {
                            appPreferences.saveConfig(conf)
                            // Resets subscriptions to an empty list; that call's Boolean becomes
                            // the callback status.
                            pushHandler.get().setSubscriptions(emptyList()).also { status ->
                                dispatcher.let {
                                    CoroutineScope(dispatcher).launch {
                                        // also runs even when callback is null, so the first token
                                        // send always follows a valid first-time setup.
                                        callback?.invoke(status).also {
                                            size.coroutineMainScope.launch {
                                                size.tokenHandler.get().sendFirstTime(
                                                    onSuccess = {
                                                        Timber.d("onSuccess TokenHandler")
                                                    }, onError = {
                                                        Timber.d(it)
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            // An invalid config on the first-time path reports false.
                            CoroutineScope(dispatcher).launch {
                                callback?.invoke(false)
                            }
                        }


                    }

                } else {
                    // Reached when already initialized, or when not initialized and neither id is
                    // given.
                    if (!isInitialized) Timber.d("!!! UDID is empty && APP is not initialized") else Timber.d("APP is initialized")
                    val pushPreferButilTokken: String? = appPreferences.token
                    // Stores the token only when none is saved and the lambda returns a non-empty
                    // value.
                    if (pushPreferButilTokken == null && token?.invoke()?.isNotEmpty() == true) {
                        appPreferences.token = token.invoke()
                    }
                    val conf = config
                    val newConf = conf.also {
                        configValidator.isConfigValid(it).also { getIsVisble ->
                            if (getIsVisble) appPreferences.saveConfig(it)
                        }
                    }
                    // The result depends on the raw config string being non-empty, not on
                    // validation: true when sendFirstTime returns without throwing, else false.
                    if (!newConf.isNullOrEmpty())
                        CoroutineScope(dispatcher).launch {
                            runCatching { size.tokenHandler.get().sendFirstTime() }
                                .onSuccess {
                                    CoroutineScope(dispatcher).launch {
                                        callback?.invoke(true)
                                    }
                                }.onFailure {
                                    CoroutineScope(dispatcher).launch {
                                        callback?.invoke(false)
                                    }
                                }
                        }
                    else CoroutineScope(dispatcher).launch {
                        callback?.invoke(false)
                    }
                }
            } catch (e: Exception) {
                // Exceptions in the body are only logged and no callback is made. Exceptions
                // inside the separately launched scopes are not caught here.
                Timber.d(e)
            }

        }

        }

}

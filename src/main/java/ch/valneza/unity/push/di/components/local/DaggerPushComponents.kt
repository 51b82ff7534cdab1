/*
 * Wires the push module by hand. Each lazy property asks MainModule for its object once, on first
 * read, and passes earlier properties in as dependencies, so all users share one preferences, one
 * URL replacer and one PushApi. The injectTo methods fill UnityPushApi or PushMessagingService
 * from these properties. A component is made through builder() with a MainModule set.
 */
package ch.valneza.unity.push.di.components.local

import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.push.di.modules.local.MainModule
import ch.valneza.unity.push.service.PushMessagingService
import dagger.Lazy

/**
 * The push module's object graph, written out by hand: one instance of each object per component,
 * built on first use.
 */
class DaggerPushComponents private constructor(private val module: MainModule) {

    private val dispatchers by lazy { module.provideDispatchers() }
    private val converter by lazy { module.provideObjectConverter() }
    private val preferences by lazy { module.providePreferences(converter) }
    private val groupPreferences by lazy { module.providePushGroupPreferences() }
    private val trackingPreferences by lazy { module.provideTrackingPreferences() }
    private val pushApi by lazy { module.providePushApi() }
    private val urlReplacer by lazy { module.provideUrlReplacer(preferences) }
    private val getRequestRepository by lazy { module.provideGetRequestRepository(pushApi) }
    /**
     * The subscriptions repository is built inline, so only this handler holds it; the repository
     * and the handler get the same preferences and group preferences.
     */
    private val subscriptionHandler by lazy {
        module.provideSubscriptionHandler(
            module.provideSubscriptionsRepository(pushApi, preferences, urlReplacer, groupPreferences),
            preferences,
            groupPreferences
        )
    }
    private val tokenProvider by lazy { module.provideTokenProvider() }
    /**
     * TokenSender and ApnsSettingsRepository are built inline here, sharing getRequestRepository
     * and urlReplacer.
     */
    private val pushTokenHandler by lazy {
        module.providePushTokenHandler(
            preferences,
            module.provideTokenSender(getRequestRepository, preferences, urlReplacer),
            subscriptionHandler,
            groupPreferences,
            tokenProvider,
            module.provideApnsSettingsRepository(getRequestRepository, preferences, urlReplacer),
            dispatchers
        )
    }
    private val sendTokenHandler by lazy { module.provideSendTokenHandler(tokenProvider, pushTokenHandler) }
    private val checkNotification by lazy { module.provideCheckNotification() }
    private val lifecycleHandler by lazy { module.provideLifecycleHandler(preferences) }
    private val intentHelper by lazy { module.provideIntentHelper() }

    fun injectTo(api: UnityPushApi) {
        api.appPreferences = preferences
        // Each Lazy only reads the lazy property when get() is called, so these graphs are not
        // built until the API first uses them. appPreferences, dispatchers and trackingPrefs are
        // read at once.
        api.playServicesCheck = Lazy { checkNotification }
        api.tokenHandler = Lazy { sendTokenHandler }
        api.lifecycleHandler = Lazy { lifecycleHandler }
        // The only object here that is not kept by the component: each injectTo call makes a new
        // validator.
        api.configValidator = module.provideConfigValidator(converter)
        api.pushHandler = Lazy { pushTokenHandler }
        api.intentHelper = Lazy { intentHelper }
        api.pushDispatchers = dispatchers
        api.trackingPrefs = trackingPreferences
    }

    /**
     * The service gets the same instances as an API injected from this component, because both
     * read the same lazy properties.
     */
    fun injectTo(service: PushMessagingService) {
        service.preferences = preferences
        service.pushHandler = pushTokenHandler
        service.lifecycleHandler = lifecycleHandler
    }

    class Builder internal constructor() {
        private var mainModule: MainModule? = null

        fun mainModule(mainModule: MainModule) = apply { this.mainModule = mainModule }

        /**
         * Throws IllegalStateException when mainModule was never called.
         */
        fun build() = DaggerPushComponents(checkNotNull(mainModule) { "MainModule must be set" })
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

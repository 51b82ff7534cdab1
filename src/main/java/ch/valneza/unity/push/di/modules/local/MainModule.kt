/*
 * Creates each object of the push module from the application context and from dependencies passed
 * in by the caller. No method keeps or caches what it returns. Methods with parameters do not
 * build those dependencies themselves, so the caller decides which instances are shared.
 * DaggerPushComponents passes its single copies.
 */
package ch.valneza.unity.push.di.modules.local

import android.content.Context
import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.local.TrackingPreferenceUtils
import ch.valneza.unity.push.data.remote.web.api.PushApi
import ch.valneza.unity.push.data.remote.web.token.TokenProvider
import ch.valneza.unity.push.data.repository.ApnsSettingsRepository
import ch.valneza.unity.push.data.repository.GetRequestRepository
import ch.valneza.unity.push.data.repository.PushSubscriptionsRepository
import ch.valneza.unity.push.data.repository.TokenSender
import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.push.data.utils.URLReplacer
import ch.valneza.unity.push.data.utils.xml.RawXmlParser
import ch.valneza.unity.push.domain.PushTokenHandler
import ch.valneza.unity.push.domain.SendTokenHandler
import ch.valneza.unity.push.domain.SubscriptionHandler
import ch.valneza.unity.push.domain.utils.ConfigValidator
import ch.valneza.unity.push.domain.validator.CheckNotification
import ch.valneza.unity.push.service.PushLiveCycleHandler
import ch.valneza.unity.push.ui.dialog.IntentHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the push module's objects; every call makes a new one, DaggerPushComponents keeps one of
 * each.
 */
class MainModule(context: Context) {

    /**
     * Only the application context is kept, so the preference files, CheckNotification,
     * PushLiveCycleHandler and IntentHelper hold that context rather than the Activity or Service
     * that built the module.
     */
    private val context: Context = context.applicationContext

    fun provideDispatchers() = PushDispatchers()

    fun provideObjectConverter() = ObjectConverter()

    /**
     * PushPreferenceUtils parses its stored config with the converter given here, so getConfig
     * returns null for JSON that this converter cannot parse.
     */
    fun providePreferences(converter: ObjectConverter) = PushPreferenceUtils(context, converter)

    fun providePushGroupPreferences() = PushGroupPreferenceUtils(context)

    fun provideTrackingPreferences() = TrackingPreferenceUtils(context)

    /**
     * The config's URLs are absolute, so the base URL is never used.
     */
    fun providePushApi(): PushApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PushApi::class.java)

    /**
     * URLReplacer reads the staging flag, config, udid and language from these preferences on
     * every call, so it sees later saves without being rebuilt.
     */
    fun provideUrlReplacer(preferences: PushPreferenceUtils) = URLReplacer(preferences)

    fun provideGetRequestRepository(api: PushApi) = GetRequestRepository(api)

    fun provideTokenSender(repository: GetRequestRepository, preferences: PushPreferenceUtils, replacer: URLReplacer) =
        TokenSender(repository, preferences, replacer)

    fun provideApnsSettingsRepository(repository: GetRequestRepository, preferences: PushPreferenceUtils, replacer: URLReplacer) =
        ApnsSettingsRepository(repository, preferences, replacer)

    /**
     * Each call makes its own RawXmlParser, which holds no state, so the parser need not come from
     * the component.
     */
    fun provideSubscriptionsRepository(
        api: PushApi,
        preferences: PushPreferenceUtils,
        replacer: URLReplacer,
        groupPreferences: PushGroupPreferenceUtils
    ) = PushSubscriptionsRepository(api, preferences, replacer, RawXmlParser(), groupPreferences)

    fun provideSubscriptionHandler(
        repository: PushSubscriptionsRepository,
        preferences: PushPreferenceUtils,
        groupPreferences: PushGroupPreferenceUtils
    ) = SubscriptionHandler(repository, preferences, groupPreferences)

    fun provideTokenProvider() = TokenProvider()

    /**
     * Passes the arguments on unchanged and in the same order. DaggerPushComponents gives the same
     * TokenProvider both here and to provideSendTokenHandler.
     */
    fun providePushTokenHandler(
        preferences: PushPreferenceUtils,
        tokenSender: TokenSender,
        subscriptionHandler: SubscriptionHandler,
        groupPreferences: PushGroupPreferenceUtils,
        tokenProvider: TokenProvider,
        apnsSettings: ApnsSettingsRepository,
        dispatchers: PushDispatchers
    ) = PushTokenHandler(preferences, tokenSender, subscriptionHandler, groupPreferences, tokenProvider, apnsSettings, dispatchers)

    fun provideSendTokenHandler(tokenProvider: TokenProvider, pushTokenHandler: PushTokenHandler) =
        SendTokenHandler(tokenProvider, pushTokenHandler)

    /**
     * The validator takes the converter passed in, so the component can give it the same
     * ObjectConverter that PushPreferenceUtils uses.
     */
    fun provideConfigValidator(converter: ObjectConverter) = ConfigValidator(converter)

    /**
     * Like the lifecycle handler and the intent helper below, this is built from the stored
     * application context, not the caller's context.
     */
    fun provideCheckNotification() = CheckNotification(context)

    fun provideLifecycleHandler(preferences: PushPreferenceUtils) = PushLiveCycleHandler(context, preferences)

    fun provideIntentHelper() = IntentHelper(context)
}

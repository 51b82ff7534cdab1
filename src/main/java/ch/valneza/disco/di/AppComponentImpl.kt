/*
 * Builds the app's object graph by hand and serves it through three component interfaces, so the
 * application, the SDK's base application and the story screens all draw on one set of objects.
 * Most shared objects are lazy properties, created on first read and then reused; the rest go
 * through single, a class-keyed map under a lock. A few providers build a new object on every
 * call: NetworkUtils, DiscoTimeUtils and the element builder set. The objects depend on each other
 * in a chain: the domain config feeds the header provider, which feeds the data config. The data
 * config feeds the preferences and remote-config values, then the OkHttp client, Retrofit and
 * finally the API services and repositories. injectDiscoApplication then gives the application its
 * ordered set of start-up initializers.
 */
package ch.valneza.disco.di

import android.app.Application
import android.content.Context
import app.di.activity.AppComponent
import app.di.factory.DiscoApiModule
import app.di.factory.DiscoApiServiceFactory
import app.di.factory.PushApiFactory
import app.di.factory.PushModule
import app.domain.analytics.MediaPulseTracker
import app.factories.ApplicationStateManagerFactory
import app.feed.deeplink.ConfigDeepLinkHandlerFactory
import app.feed.deeplink.CustomUrlDeepLinkHandler
import app.feed.deeplink.StoryDeepLinkHandler
import app.feed.deeplink.WebsiteDeepLinkHandler
import app.feed.deeplink.WebsiteDeepLinkHandlerFactory
import app.factories.ShareChooserReceiver
import app.bookmark.migration.BookmarkMigrationManagerFactory
import app.init.ApgInitializerFactory
import app.init.BookmarkMigrationRunnerFactory
import app.init.AppCenterInitializerFactory
import app.init.AppUpdateInitializerFactory
import app.init.DomainConfigFactory
import app.init.InitializerRegistryFactory
import app.init.PushInitializerFactory
import app.init.StartupInitializerFactory
import app.init.TimberInitializerFactory
import app.init.UrlParamsInitializerFactory
import app.init.location.LocationInfoHolder
import app.init.location.LocationInfoHolderFactory
import app.misc.ui.NightModeConfigurator
import app.paywall.di.DomainConfigHolder
import app.session.AppPreferencesHolder
import app.session.AppSessionTracker
import app.session.ApplicationStateProviderFactory
import app.shared.di.CategoryCache
import app.shared.di.CategoryCacheProvider
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.R
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager
import ch.valneza.disco.data.api.DiscoApiService
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.local.AppStatusPreferences
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.data.local.TagiPreferences
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.domain.misc.extensions.getVersionCode
import ch.valneza.unity.domain.misc.extensions.getVersionName
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.domain.usecases.app.TenantWebViewHeadersProviderImpl
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfoImpl
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.app.WebViewUtils
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallRepository
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.remote.BookmarkService
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.search.SearchRepository
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils
import ch.valneza.unitysdk.di.modules.UnityFirebaseModule
import ch.valneza.unitysdk.di.modules.UnityNetworkModule
import ch.valneza.unitysdk.domain.ArticlesItemCacheProcessing
import ch.valneza.unitysdk.misc.executors.AppExecutors
import ch.valneza.unitystory.domain.SlideshowManager
import app.di.factory.AdBuilderFactory
import app.di.factory.BuilderModule
import app.di.factory.CrossHeadBuilderFactory
import app.di.factory.ElementBuildersProvider
import app.di.factory.HeaderBuilderFactory
import app.di.factory.ImageBuilderProvider
import app.di.factory.TextBuilderProvider
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository
import ch.valneza.unitystory.data.repository.PollsManager
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder
import ch.valneza.unitystory.domain.elements.builders.AuthorsBioBuilder
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder
import ch.valneza.unitystory.domain.elements.builders.FooterBuilder
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder
import ch.valneza.unitystory.domain.elements.builders.InterviewSegmentBuilder
import ch.valneza.unitystory.domain.elements.builders.ListBuilder
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoBreakingNewsBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsButtonBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsIframeBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoDynamicTeaserBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullDateTimeBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullscreenIFrameBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoTagsBuilder
import java.util.Locale
import shared.target.config.values.TargetHardcodedValues

/**
 * The app's component: every app-wide object, each built once on first use from the SDK's
 * classes and the repo's factories. Its servers are those of the remote-config defaults.
 */
@Suppress("UNCHECKED_CAST")
class AppComponentImpl(private val app: Application) : AppComponent, UnityBaseApplication.UnityBaseComponent, UnityStoryComponent {

    /**
     * One converter is passed to the article cache, the remote-config providers, the cache DAO
     * wrapper, the local events preferences and the bookmark manager, so every one of them
     * converts through the same instance.
     */
    private val converter by lazy { ObjectToStringConverter() }
    private val applicationStateManager by lazy { ApplicationStateManager() }
    /**
     * fbValues, configValues and configManager all read this single remote config instance, so
     * values fetched once are seen by all three.
     */
    private val remoteConfig by lazy { UnityFirebaseModule.provideFirebaseRemoteConfig(app) }
    private val sessionInfo by lazy { UnityUserSessionInfoImpl() }
    private val domainConfig by lazy {
        // Name comes from the app's resources and version name and code from the installed
        // package; a missing version code stays null through the safe call instead of becoming a
        // string.
        UnityDomainConfig(app.getString(R.string.app_name), app.getVersionName(), app.getVersionCode()?.toString(), false, "disco",
            Locale.GERMAN, Locale.GERMAN, UnityTdaConfig("disco", "disco", ""), UnityApgGeoConfig("", ""), "")
    }
    /**
     * The same header provider goes into the data config, the Brivetro manager and WebViewUtils,
     * so network calls and web views build their headers from one session and domain config.
     */
    private val headersProvider by lazy { MultilingualHeaderProvider(sessionInfo, domainConfig) }
    /**
     * Everything network-side reads this config: preferences, the remote-config value provider,
     * the OkHttp client and the endpoint utilities.
     */
    private val dataConfig by lazy {
        UnityDataConfig(ApiEndpoints(), RootURLs(), 1, "", emptyList(), "", "news-", null, null, "x-app-platform", headersProvider, null)
    }
    private val preferenceUtils by lazy { UnityPreferenceUtils(app, dataConfig) }
    /**
     * Combines remote config with the data config and stored preferences; Retrofit,
     * UnityRepository, UrlParamsProcessor, EndpointConfigUtils and PollsManager all take their
     * values from it.
     */
    private val fbValues by lazy { UnityFirebaseModule.getUnityFBConfigProvider(remoteConfig, converter, dataConfig, preferenceUtils) }
    private val configValues by lazy { FirebaseConfigValuesProvider(remoteConfig, converter) }
    /**
     * The manager gets the app state manager, so it shares the foreground and background state
     * that the trackers and share receiver also follow.
     */
    private val configManager by lazy { FirebaseConfigManager(UnityFBConfigRepository(remoteConfig), applicationStateManager) }
    /**
     * One client serves Retrofit, the polls manager and the Piano initializer, so they share its
     * configuration built from the data config.
     */
    private val okHttpClient by lazy { UnityNetworkModule.provideOkHttpClient(dataConfig) }
    /**
     * Every Retrofit service here comes from this one instance, so they all use the same client
     * and remote-config values: the SDK API service, the Disco API, the bookmark service and the
     * paywall service.
     */
    private val retrofit by lazy { UnityNetworkModule.provideRetrofit(okHttpClient, fbValues) }
    private val apiService by lazy { UnityNetworkModule.provideUnityApiService(retrofit) }
    /**
     * bookmarkDatabase is declared further down; because both are lazy, declaration order does not
     * matter and the database is opened when this cache is first read.
     */
    private val articlesItemCache by lazy { ArticlesItemCacheProcessing(bookmarkDatabase.articleDetailDao, converter) }
    /**
     * Reads through the shared article cache and the bookmark details DAO, so stories cached here
     * are the ones the DB LiveData utilities and bookmarks see.
     */
    private val unityRepository by lazy { UnityRepository(apiService, fbValues, articlesItemCache, bookmarkDatabase.bookmarkDetailsDao) }
    /**
     * The factory's result is cast to DiscoApiService; if it returns another type, the cast throws
     * ClassCastException the first time this property is read.
     */
    private val discoApiRepository by lazy { DiscoApiRepository(DiscoApiServiceFactory(DiscoApiModule()) { retrofit }.get() as DiscoApiService, unityRepository) }
    private val searchTotalHits by lazy { SearchTotalHits() }
    private val appExecutors by lazy { AppExecutors() }
    /**
     * Takes the same SearchTotalHits object that provideSearchTotalHits returns, so a caller of
     * that provider sees the counts this repository works with.
     */
    private val searchRepository by lazy { SearchRepository(apiService, searchTotalHits, appExecutors) }
    private val articleActivityRepository by lazy { ArticleActivityRepository() }
    private val dispatchers by lazy { AppDispatchers() }
    /**
     * Opened on first access from any DAO provider, the article cache or the bookmark migration;
     * after that every caller shares this one database.
     */
    private val bookmarkDatabase by lazy { UnityBookmarkDatabase(app) }
    /**
     * Returned both as the base statistics manager and as the Disco tracking manager, so listeners
     * added through either type reach the same object.
     */
    private val trackingManager by lazy { DiscoTrackingManager(app) }
    private val deviceConfiguration by lazy { DeviceConfiguration(app) }
    /**
     * Shared by the deep link handlers and several element builders, so links they build resolve
     * against the same endpoint settings.
     */
    private val endpointConfigUtils by lazy { EndpointConfigUtils(preferenceUtils, fbValues) }
    private val tagiPreferences by lazy { TagiPreferences(app) }
    /**
     * The factory's result is cast to UnityPushApi; the same object is handed to the push
     * initializer at start-up.
     */
    private val pushApi by lazy { PushApiFactory(PushModule()) { app }.get() as UnityPushApi }
    private val urlParamsProcessor by lazy { UrlParamsProcessor(fbValues, app) }
    /**
     * Taken from the provider holder's shared instance rather than built here; the deep link
     * handler and provideAppSettings both get this object.
     */
    private val categoryCache by lazy { CategoryCacheProvider.CategoryCacheProviderHolder.INSTANCE.get() as CategoryCache }
    /**
     * Needs the network client, both remote-config views and two preference stores; the same
     * initializer is returned on every call to providePaywallPianoInitializer.
     */
    private val paywallPianoInitializer by lazy {
        PaywallPianoInitializer(app, okHttpClient, configValues, configManager, preferenceUtils, tagiPreferences)
    }
    /**
     * Backs single: the lock makes each type be created once across threads, and because JVM
     * monitors are reentrant and getOrPut does a plain get then put, a creator may itself call
     * single for another type on the same thread.
     */
    private val singletons = HashMap<Class<*>, Any>()

    /** One object per type for the app-wide objects that are built without inputs of this component. */
    private fun <T : Any> single(type: Class<T>, create: () -> T): T = synchronized(singletons) { singletons.getOrPut(type, create) as T }

    /**
     * Kept in the singletons map, so every caller shares one location wrapper.
     */
    override fun provideUnityLocationWrapper() = single(UnityLocationWrapper::class.java) { UnityLocationWrapper() }
    override fun provideUnityRepository() = unityRepository
    override fun provideAdStatusController() = single(AdStatusController::class.java) { AdStatusController() }
    override fun provideAdsManager() = single(UnityAdsManager::class.java) { UnityAdsManager() }
    override fun provideAppExecutors() = appExecutors
    override fun provideApplication() = app
    override fun provideApplicationStateManager() = applicationStateManager
    override fun provideArticleActivityRepository() = articleActivityRepository
    /**
     * Built on the shared UnityRepository, so use-case reads go through the same article cache.
     */
    override fun provideArticleUseCase() = single(ArticleUseCase::class.java) { ArticleUseCase(unityRepository) }
    override fun provideAssetsDataManager() = single(AssetsDataManager::class.java) { AssetsDataManager(app) }
    override fun provideBaseStatisticsManager() = trackingManager
    /**
     * The first DAO request opens the lazy database; all three DAO providers return parts of that
     * same instance.
     */
    override fun provideBookmarkDao() = bookmarkDatabase.bookmarkDao
    override fun provideBookmarkDatabase() = bookmarkDatabase
    override fun provideBookmarkDetailsDao() = bookmarkDatabase.bookmarkDetailsDao
    /**
     * Retrofit builds the implementation once; the bookmark migration's stub service forwards to
     * this instance.
     */
    override fun provideBookmarkService() = single(BookmarkService::class.java) { retrofit.create(BookmarkService::class.java) }
    override fun provideCacheDaoWrapper() = single(CacheDaoWrapper::class.java) { CacheDaoWrapper(converter) }
    override fun provideConnectivityListenerDelegate() = single(ConnectivityListenerDelegate::class.java) { ConnectivityListenerDelegate(app) }
    /**
     * The application context lives as long as the process, so objects holding it do not pin an
     * activity.
     */
    override fun provideContext(): Context = app
    override fun provideCoroutineDispatchers() = dispatchers
    /**
     * Shares the article cache and converter with UnityRepository, so LiveData reads see what the
     * repository cached.
     */
    override fun provideDBLiveDataUtils() = single(DBLiveDataUtils::class.java) {
        DBLiveDataUtils(articlesItemCache, converter)
    }
    override fun provideDeepLinkDispatcher() = single(DeepLinkDispatcher::class.java) {
        // Three handlers are passed in this list order: the config story handler, the website
        // handler and the custom URL handler. Endpoint utils, category cache and data config reach
        // the factories as lambdas rather than values.
        DeepLinkDispatcher(listOf(ConfigDeepLinkHandlerFactory { endpointConfigUtils }.get() as StoryDeepLinkHandler,
            WebsiteDeepLinkHandlerFactory({ endpointConfigUtils }, { categoryCache }, { dataConfig }).get() as WebsiteDeepLinkHandler,
            CustomUrlDeepLinkHandler()))
    }
    override fun provideDeviceConfiguration() = deviceConfiguration
    override fun provideDiscoApiRepository() = discoApiRepository
    override fun provideDiscoTrackingManager() = trackingManager
    override fun provideEndpointConfigUtils() = endpointConfigUtils
    override fun provideFirebaseConfigManager() = configManager
    override fun provideFirebaseConfigValuesProvider() = configValues
    override fun provideFirebaseRemoteConfig() = remoteConfig
    /**
     * Gets its own new DiscoPreferences object, separate from the one built for the app update
     * initializer.
     */
    override fun provideNightModeConfigurator() = single(NightModeConfigurator::class.java) { NightModeConfigurator(DiscoPreferences(app)) }
    override fun provideObjectToStringConverter() = converter
    override fun providePaywallConfig() = single(PaywallConfig::class.java) { PaywallConfig(configValues) }
    override fun providePaywallRepository() = single(PaywallRepository::class.java) { PaywallRepository() }
    /**
     * Created from the shared Retrofit, so paywall calls use the same client as the other
     * services.
     */
    override fun providePaywallService() = single(PaywallService::class.java) { retrofit.create(PaywallService::class.java) }
    override fun provideRetrofit() = retrofit
    override fun provideSearchRepository() = searchRepository
    override fun provideSearchTotalHits() = searchTotalHits
    override fun provideSlideshowManager() = single(SlideshowManager::class.java) { SlideshowManager() }
    // The story screens' part (UnityStoryComponent), which DiscoApplication hands them as its owner.
    override fun provideArticleSlideshowRepository() = single(ArticleSlideshowRepository::class.java) { ArticleSlideshowRepository(apiService) }
    /**
     * Not cached: each call builds a new NetworkUtils on the application context.
     */
    override fun provideNetworkUtils() = NetworkUtils(app)
    override fun provideUnityUserSessionInfo() = sessionInfo
    /**
     * Not cached: each call builds a new object from the domain config.
     */
    override fun provideDiscoTimeUtils() = DiscoTimeUtils(domainConfig, app)
    /**
     * Talks to the network through the shared OkHttp client directly rather than Retrofit, and
     * runs on the shared dispatchers.
     */
    override fun providePollsManager() = single(PollsManager::class.java) { PollsManager(okHttpClient, fbValues, dispatchers) }
    /** The story elements' builders, as the fragment component's element factories choose them for the tenant. */
    override fun provideElementBuilders(): Set<HtmlBuilder> {
        // One module object is passed to every factory call of this build; each call to
        // provideElementBuilders builds a new set of builders.
        val module = BuilderModule()
        // The cached target config, so every builder in the set is made for the same tenant group.
        val target = provideUnityTargetConfig()
        // Builders whose output varies by tenant take the target config, and those that build
        // links or iframes take the endpoint utilities. The arguments go in the order the
        // provider's parameter list expects.
        return ElementBuildersProvider.provideElementBuilders(module, HeaderBuilderFactory.provideHeaderBuilder(module, target, app),
            InternalLinkBuilder(app, target, endpointConfigUtils), AgencyBuilder(app, target), QuoteBuilder(app, target),
            ImageBuilderProvider.provideImageBuilder(module, target, app), VideoBuilder(app, target), LiveStreamBuilder(app),
            AuthorBuilder(app), CrossHeadBuilderFactory.provideCrossHeadBuilder(module, target, app), TitleHeaderBuilder(app),
            AdBuilderFactory.provideAdBuilder(module, target, app), TextBlockArrayBuilder(app, target), ListBuilder(app, target),
            TextBuilderProvider.provideTextBuilder(module, target, app), DiscoBreakingNewsBuilder(app), InterviewSegmentBuilder(app, target),
            DiscoCommentsIframeBuilder(app, endpointConfigUtils), DiscoCommentsButtonBuilder(app, endpointConfigUtils),
            DiscoFullscreenIFrameBuilder(app, endpointConfigUtils), FooterBuilder(app, target), DiscoFullDateTimeBuilder(app),
            DiscoDynamicTeaserBuilder(app, endpointConfigUtils), DiscoTagsBuilder(app), AuthorsBioBuilder(app), ContainerBuilder(app))
    }
    /**
     * One StringProvider on the application context for all callers.
     */
    override fun provideStringProvider() = single(StringProvider::class.java) { StringProvider(app) }
    override fun provideTagiPreferences() = tagiPreferences
    override fun provideTargetHardcodedValues() = single(TargetHardcodedValues::class.java) {
        object : TargetHardcodedValues {
            /**
             * Reads the app id from the domain config's TDA config at each call rather than
             * copying it once.
             */
            override fun getAppId() = domainConfig.tdaConfig.appId
        }
    }
    override fun provideUnityDataConfig() = dataConfig
    override fun provideUnityDomainConfig() = domainConfig
    override fun provideUnityFBConfigValuesProvider() = fbValues
    override fun provideUnityPushApi() = pushApi
    /**
     * Uses the shared header provider, so its requests carry the same headers as the rest of the
     * network stack.
     */
    override fun provideUnityBrivetroManager() = single(UnityBrivetroManager::class.java) { UnityBrivetroManager(app, domainConfig, headersProvider) }
    /**
     * Fixes the tenant group to DISCO; element builders and the bookmark migration both read this
     * one object.
     */
    override fun provideUnityTargetConfig() = single(UnityTargetConfig::class.java) { UnityTargetConfig(UnityTenantsGroup.DISCO) }
    override fun provideUnityTrackingManager() = single(UnityTrackingManager::class.java) { UnityTrackingManager(app) }
    /**
     * provideUserAgentUtils delegates here, so both providers return this one instance.
     */
    override fun provideUnityUserAgentUtils() = single(UserAgentUtils::class.java) { UserAgentUtils(app, deviceConfiguration, domainConfig) }
    override fun provideUrlParamsProcessor() = urlParamsProcessor
    override fun provideWebkitCookieProxy() = single(WebkitCookieManagerProxy::class.java) { WebkitCookieManagerProxy() }
    override fun providePaywallPianoInitializer() = paywallPianoInitializer
    override fun provideAppSessionTracker() =
        single(AppSessionTracker::class.java) { ApplicationStateProviderFactory { applicationStateManager }.get() as AppSessionTracker }
    override fun provideShareIntentHelper() =
        single(ShareChooserReceiver::class.java) { ApplicationStateManagerFactory({ applicationStateManager }, { app }).get() }
    /**
     * Keyed by DomainConfigHolder and built from the shared domain config.
     */
    override fun provideAuthRepository() = single(DomainConfigHolder::class.java) { DomainConfigFactory { domainConfig }.get() }
    override fun provideLocationInfoHolder() =
        single(LocationInfoHolder::class.java) { LocationInfoHolderFactory.InstanceHolder.INSTANCE.get() as LocationInfoHolder }
    /**
     * Returns the shared category cache, the same object the website deep link handler gets.
     */
    override fun provideAppSettings() = categoryCache
    /**
     * Same dispatchers object as provideCoroutineDispatchers.
     */
    override fun provideAppDispatchers() = dispatchers
    override fun provideMediaPulseTracker() = single(MediaPulseTracker::class.java) { MediaPulseTracker() }

    override fun provideWebViewUtils() = single(WebViewUtils::class.java) {
        // Shares the session info and header provider with the network stack, so web views send
        // the same headers.
        WebViewUtils(domainConfig, app, sessionInfo, headersProvider, TenantWebViewHeadersProviderImpl())
    }
    /**
     * Delegates instead of building again, so both user agent providers return the same instance.
     */
    override fun provideUserAgentUtils() = provideUnityUserAgentUtils()

    /** Gives the app its start work: the app initializers, in the order they run. */
    override fun injectDiscoApplication(discoApplication: DiscoApplication) {
        // The share chooser's receiver follows the app's state from the start, so that it is
        // registered while the app is in front and hears the app chosen for the first share.
        provideShareIntentHelper()
        // Built fresh for the app update initializer; it groups three preference stores plus the
        // local events preferences, which use the shared converter.
        val preferences = AppPreferencesHolder(app, AppStatusPreferences(app), DiscoPreferences(app), LocalEventsPreferences(app, converter))
        // linkedSetOf keeps insertion order and drops duplicates, so the registry gets the
        // initializers in the order listed: Timber first, bookmark migration last.
        discoApplication.initializerRegistry = InitializerRegistryFactory {
            linkedSetOf(
                TimberInitializerFactory.TimberInitializerHolder.instance.get(),
                AppCenterInitializerFactory.AppCenterInitializerHolder.instance.get(),
                ApgInitializerFactory.ApgInitializerHolder.instance.get(),
                AppUpdateInitializerFactory { preferences }.get(),
                UrlParamsInitializerFactory { urlParamsProcessor }.get(),
                PushInitializerFactory({ pushApi }, { configManager }, { configValues }).get(),
                StartupInitializerFactory.StartupInitializerHolder.instance.get(),
                BookmarkMigrationRunnerFactory {
                    // The migration manager gets each input as a lambda; its BookmarkManager and
                    // NetworkUtils lambdas build new objects each time they are invoked, while the
                    // others hand back shared ones.
                    BookmarkMigrationManagerFactory({ app }, { bookmarkDatabase.bookmarkDao }, {
                        // The server is reached only once the migration runs.
                        object : BookmarkService { override suspend fun getBookmarkIds(url: String) = provideBookmarkService().getBookmarkIds(url)
                            override suspend fun getStory(url: String) = provideBookmarkService().getStory(url) }
                    }, { provideUnityTargetConfig() },
                        { preferenceUtils }, { BookmarkManager(bookmarkDatabase.bookmarkDao, bookmarkDatabase.bookmarkDetailsDao, bookmarkDatabase, converter, dispatchers) },
                        { NetworkUtils(app) }, { dispatchers }).get() as BookmarkMigrationManager
                }.get(),
            )
        }.get()
    }
}

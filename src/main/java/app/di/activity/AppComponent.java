/*
 * Declares the application-wide object graph as an interface of parameterless accessors. Each
 * accessor returns one dependency, such as repositories, bookmark database access, Firebase
 * config, paywall, tracking, push or navigation helpers. One further method fills in the
 * application object's own dependencies. Callers get a dependency by calling the accessor for its
 * type instead of constructing it, so the implementing component decides how each object is built
 * and whether it is reused. Two accessors return AppDispatchers, and several method names do not
 * match the type they return, so pick an accessor by its return type.
 */
package app.di.activity;

import android.app.Application;
import android.content.Context;

import app.paywall.di.DomainConfigHolder;
import app.shared.di.CategoryCache;
import app.init.location.LocationInfoHolder;
import app.session.AppSessionTracker;
import app.factories.ShareChooserReceiver;
import app.domain.analytics.MediaPulseTracker;
import app.misc.ui.NightModeConfigurator;

import ch.valneza.disco.DiscoApplication;
import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.domain.usecases.app.UserAgentUtils;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallRepository;
import ch.valneza.unity.paywall.data.PaywallService;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase;
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager;
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.remote.BookmarkService;
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import ch.valneza.unitysdk.data.repository.search.SearchRepository;
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits;
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils;
import ch.valneza.unitysdk.misc.executors.AppExecutors;
import ch.valneza.unitystory.domain.SlideshowManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import shared.target.config.values.TargetHardcodedValues;

import retrofit2.Retrofit;

@AppScope
public interface AppComponent {
    UnityLocationWrapper provideUnityLocationWrapper();
    UnityRepository provideUnityRepository();
    AdStatusController provideAdStatusController();
    UnityAdsManager provideAdsManager();
    AppExecutors provideAppExecutors();
    /**
     * Application and Context have separate accessors, so code that only needs a Context can
     * depend on provideContext without reaching for the Application.
     */
    Application provideApplication();
    ApplicationStateManager provideApplicationStateManager();
    ArticleActivityRepository provideArticleActivityRepository();
    ArticleUseCase provideArticleUseCase();
    AssetsDataManager provideAssetsDataManager();
    BaseStatisticsManager provideBaseStatisticsManager();
    /**
     * The bookmark database and its two DAOs are separate accessors, so a caller can take just the
     * DAO it needs without holding the database object.
     */
    BookmarkDao provideBookmarkDao();
    UnityBookmarkDatabase provideBookmarkDatabase();
    BookmarkDetailsDao provideBookmarkDetailsDao();
    BookmarkService provideBookmarkService();
    CacheDaoWrapper provideCacheDaoWrapper();
    ConnectivityListenerDelegate provideConnectivityListenerDelegate();
    Context provideContext();
    AppDispatchers provideCoroutineDispatchers();
    DBLiveDataUtils provideDBLiveDataUtils();
    DeepLinkDispatcher provideDeepLinkDispatcher();
    DeviceConfiguration provideDeviceConfiguration();
    DiscoApiRepository provideDiscoApiRepository();
    DiscoTrackingManager provideDiscoTrackingManager();
    EndpointConfigUtils provideEndpointConfigUtils();
    /**
     * Firebase remote config is reachable in four ways: through the manager, through two
     * value-provider types, and as the raw FirebaseRemoteConfig below. Each one is a separate
     * accessor.
     */
    FirebaseConfigManager provideFirebaseConfigManager();
    FirebaseConfigValuesProvider provideFirebaseConfigValuesProvider();
    FirebaseRemoteConfig provideFirebaseRemoteConfig();
    NightModeConfigurator provideNightModeConfigurator();
    ObjectToStringConverter provideObjectToStringConverter();
    PaywallConfig providePaywallConfig();
    PaywallRepository providePaywallRepository();
    PaywallService providePaywallService();
    Retrofit provideRetrofit();
    SearchRepository provideSearchRepository();
    SearchTotalHits provideSearchTotalHits();
    SlideshowManager provideSlideshowManager();
    StringProvider provideStringProvider();
    TagiPreferences provideTagiPreferences();
    TargetHardcodedValues provideTargetHardcodedValues();
    UnityDataConfig provideUnityDataConfig();
    UnityDomainConfig provideUnityDomainConfig();
    UnityFBConfigValuesProvider provideUnityFBConfigValuesProvider();
    UnityPushApi provideUnityPushApi();
    UnityBrivetroManager provideUnityBrivetroManager();
    UnityTargetConfig provideUnityTargetConfig();
    UnityTrackingManager provideUnityTrackingManager();
    /**
     * Exposed under a Unity-prefixed method name, although the returned type is plain
     * UserAgentUtils.
     */
    UserAgentUtils provideUnityUserAgentUtils();
    UrlParamsProcessor provideUrlParamsProcessor();
    WebkitCookieManagerProxy provideWebkitCookieProxy();
    PaywallPianoInitializer providePaywallPianoInitializer();
    AppSessionTracker provideAppSessionTracker();
    /**
     * Returns a ShareChooserReceiver, even though the method is named after a share intent helper.
     */
    ShareChooserReceiver provideShareIntentHelper();
    /**
     * Returns a DomainConfigHolder, not a repository type, so find this dependency by its return
     * type rather than by the method name.
     */
    DomainConfigHolder provideAuthRepository();
    LocationInfoHolder provideLocationInfoHolder();


    /**
     * Returns a CategoryCache under the app-settings name.
     */
    CategoryCache provideAppSettings();

    /**
     * The same dispatchers as provideCoroutineDispatchers, under the name the SDK's users ask for.
     */
    AppDispatchers provideAppDispatchers();
    MediaPulseTracker provideMediaPulseTracker();


    /**
     * Returns nothing and works on the object passed in: it supplies the application's
     * dependencies from this graph. It has to run before the application reads any of those
     * dependencies.
     */
    void injectDiscoApplication(DiscoApplication discoApplication);
}

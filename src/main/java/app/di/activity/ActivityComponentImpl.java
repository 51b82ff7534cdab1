/*
 * Builds and hands out the object graph for one activity. The constructor turns an ActivityModule
 * and the application-level AppComponent into a web of javax.inject Provider fields, and every
 * accessor and inject method reads from those fields or from AppComponent. Providers wrapped in
 * Dagger's DoubleCheck create their object on the first get and return that same instance
 * afterwards, so all consumers inside one component share it; the others are asked again on each
 * get. Bindings owned by the application component enter the graph through small nested adapter
 * providers that forward to AppComponent and turn a null answer into a NullPointerException. The
 * inject methods fill fields of MainActivity, SplashActivity and two debug activities, partly from
 * the cached providers and partly from helper objects built fresh inside each call; nothing is
 * created until a first get, so the component must be fully constructed before any accessor or
 * inject method runs.
 */
package app.di.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.di.factory.ActivityModule;
import app.di.factory.BaseActivityFactory;
import app.di.factory.AppNavigatorFactory;
import app.di.factory.ProviderFactory;
import app.di.factory.ActivityFactory;
import app.di.factory.SupportFragmentManagerFactory;
import app.di.factory.TargetConfigFactory;
import app.di.factory.AnalyticsSdkFactory;
import app.di.factory.PaywallLoginListenerFactory;
import app.di.factory.SharedInstanceFactory;
import app.di.factory.UserStatusFactory;
import app.di.factory.StoryTargetDependenciesFactory;
import app.di.factory.PaywallUserStatusFactory;
import app.shared.di.CategoryCache;
import app.shared.di.ScreenSharedModelManagerProvider;
import app.paywall.di.AnalyticsTrackerProvider;
import app.paywall.di.LoggedInStateSync;
import app.paywall.di.LoggedInStateSyncProvider;
import app.domain.analytics.MediaPulseTracker;
import app.analytics.firebase.factory.AppStartState;
import app.analytics.firebase.factory.AppStartStateFactory;
import app.analytics.firebase.factory.FirebaseCampaignParametersStorageFactory;
import app.analytics.firebase.factory.FirebaseEventsTrackerFactory;
import app.analytics.firebase.factory.FirebaseScreenViewTrackerFactory;
import app.analytics.firebase.factory.FirebaseEventMapper;
import app.analytics.firebase.factory.FirebaseTrackingEventUtilsFactory;
import app.analytics.firebase.factory.FirebaseTrackerControllerFactory;
import app.deeplink.DeepLinksHandlerFactory;
import app.feed.deeplink.StoryDeepLinkHandler;
import app.feed.deeplink.ConfigDeepLinkHandlerFactory;
import app.feed.deeplink.WebsiteDeepLinkHandler;
import app.feed.deeplink.WebsiteDeepLinkHandlerFactory;
import app.feed.elements.NewsletterFeedsItemNetworkProcessorFactory;
import app.cache.events.CategoryRegistry;
import app.cache.events.CategoryRegistryFactory;
import app.status.AppStatusProviderImpl;
import app.status.AppStatusProviderFactory;
import app.status.DiscoFirebaseEventsControllerFactory;
import app.update.InAppUpdatesManagerFactory;
import app.init.tracking.InAppMessagingInitializer;
import app.init.tracking.TrackingInitializer;
import app.init.location.LocationInfoHolder;
import app.init.location.LocationInfoImpl;
import app.init.paywall.PaywallNavigationControllerFactory;
import app.init.paywall.PaywallStateCoordinator;
import app.init.paywall.PaywallStateCoordinatorFactory;
import app.init.paywall.PaywallOverlayEventsProviderFactory;
import app.init.paywall.RegistrationOverlayController;
import app.session.AppPreferencesHolder;
import app.session.AppPreferencesHolderFactory;
import app.session.AppSessionTracker;
import app.session.ResumeEventsProvider;
import app.session.ApplicationStateConsumerFactory;
import app.startup.onboarding.AboOnBoardingPresenter;
import app.startup.onboarding.AboOnBoardingPresenterFactory;
import app.factories.ShareChooserReceiver;
import app.paywall.ui.PaywallNetworkGuard;
import app.paywall.ui.StoryTargetApiImpl;
import app.paywall.ui.PaywallPresenterFactory;
import app.di.usecase.CategoryUseCaseFactory;
import app.ads.AdStatusBinder;
import app.ads.AdStatusBinderFactory;
import app.misc.ui.NightModeConfigurator;
import d.b.a.j.g.dialog.DialogHelper;
import d.b.a.j.g.dialog.DialogClickListenerFactory;
import d.b.a.j.g.initializer.RecyclerPoolInitializer;
import d.b.a.j.g.initializer.RecyclerPoolInitializerFactory;
import app.disco.factory.ActivityHolder;
import app.disco.factory.ActivityHolderFactory;
import app.disco.factory.ShareUtils;
import app.disco.factory.ShareStoryPresenterFactory;
import app.disco.factory.TdaTrackingUtils;
import app.disco.factory.DefaultObjectFactory;
import app.navigation.cicerone.CiceroneHolderProvider;
import app.navigation.inject.fragment.PushPromptLauncher;
import app.navigation.inject.fragment.FragmentNavigatorFactory;
import app.navigation.inject.main.MainNavigationController;
import app.navigation.inject.main.MainNavigationControllerFactory;
import app.navigation.inject.top.TopAppNavigator;
import app.navigation.inject.top.DeepLinkHandlerFactory;
import app.navigation.inject.top.TopNavigatorControllerFactory;
import app.synovex.CustomTabsLauncher_Factory;
import app.synovex.helper.CustomTabsConfig_Factory;
import app.synovex.helper.CustomTabsConnection;
import app.synovex.helper.CustomTabsConnection_Factory;
import app.main.CategoryViewModel;
import app.main.CategoryViewModelFactory;
import app.categories.active.ActiveCategoryEventsProvider;
import app.categories.active.ActiveCategoryEventsProviderFactory;
import app.menu.login.di.LoginPresenter;
import app.menu.login.di.LoginPresenterFactory;
import app.menu.screen.MenuViewModelFactory;
import app.paywall.di2.MenuItemsProvider;
import app.paywall.di2.DependencyFactory;
import app.ui.screens.settings.debug.DisplayedAlertsDebugPresenter;
import app.splash.listeners.AnalyticsTrackers;

import shared.paywall.domain.events.PaywallEventsStore;
import shared.paywall.domain.inapp.PaywallInAppApi;
import shared.paywall.domain.inapp.PaywallInAppApiFactory;
import shared.target.config.values.TargetHardcodedValues;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.di.componentes.ActivityComponent;
import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.AnalyticsUserStatusChangeTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.disco.domain.deeplink.DeepLinksHandler;
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;
import ch.valneza.disco.domain.initializers.LocationInfoInitializer;
import ch.valneza.disco.domain.initializers.UrlProcessingListenerInitializer;
import ch.valneza.disco.domain.paywall.PaywallLoginListenerImpl;
import ch.valneza.disco.domain.paywall.PaywallNavigationController;
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager;
import ch.valneza.disco.domain.story.OfflineStoryAccessDemon;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.disco.misc.appintializers.MediaPulseInitializer;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.synoVex.SampleCustomTabsLauncher;
import ch.valneza.disco.ui.screens.menu.MenuViewModel;
import ch.valneza.disco.ui.screens.settings.debug.DisplayedAlertsDebugActivity;
import ch.valneza.disco.ui.screens.settings.debug.StatsDebugActivity;
import ch.valneza.disco.ui.screens.splash.SplashActivity;
import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.config.targets.TargetConfig_Factory;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.data.local.AppStatusPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.PermissionPreferences;
import ch.valneza.unity.disco.base.data.local.PermissionPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager_Factory;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper_Factory;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer;
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializers;
import ch.valneza.unity.disco.base.domain.initializers.BaseActivityInitializer;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider_Factory;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater_Factory;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils_Factory;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils_Factory;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager;
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager_Factory;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils_Factory;
import ch.valneza.unity.domain.permission.PermissionManager;
import ch.valneza.unity.domain.permission.PermissionManager_Factory;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.domain.usecases.app.UserAgentUtils;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences_Factory;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences_Factory;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences_Factory;
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker;
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker_Factory;
import ch.valneza.unity.firebase.events.domain.LocalConfigMessagesProvider;
import ch.valneza.unity.firebase.events.domain.LocalConfigMessagesProvider_Factory;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;
import ch.valneza.unity.firebase.events.domain.inappmessaging.InAppMessagingManager;
import ch.valneza.unity.firebase.events.misc.ExpressionUtils;
import ch.valneza.unity.firebase.events.misc.ExpressionUtils_Factory;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils_Factory;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager_Factory;
import ch.valneza.unity.inapp.data.AboProductsDataProvider;
import ch.valneza.unity.inapp.data.AboProductsDataProvider_Factory;
import ch.valneza.unity.inapp.data.InAppPreferenceUtils;
import ch.valneza.unity.inapp.data.InAppPreferenceUtils_Factory;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager_Factory;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.AboProductsManager_Factory;
import ch.valneza.unity.inapp.domain.IABLicenceProvider;
import ch.valneza.unity.inapp.domain.InAppProductsTrackManager;
import ch.valneza.unity.inapp.domain.InAppProductsTrackManager_Factory;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController_Factory;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker_Factory;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker_Factory;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker_Factory;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager_Factory;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager_Factory;
import ch.valneza.unity.inapp.domain.initializer.InAppActivityInitializer;
import ch.valneza.unity.location.data.LocationPreferences;
import ch.valneza.unity.location.data.LocationPreferences_Factory;
import ch.valneza.unity.location.domain.LocationFinder;
import ch.valneza.unity.location.domain.LocationFinder_Factory;
import ch.valneza.unity.location.domain.LocationPermissionRequestManager;
import ch.valneza.unity.location.domain.initializers.LocationActivityInitializer;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker_Factory;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallRepository;
import ch.valneza.unity.paywall.data.PaywallService;
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences;
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences_Factory;
import ch.valneza.unity.paywall.di.PaywallPianoModule_ProvideOIDCParametersProviderFactory;
import ch.valneza.unity.paywall.di.PaywallPianoModule_ProvideOIDCServiceFactory;
import ch.valneza.unity.paywall.di.PaywallPianoModule_ProvidePianoComposeControllerFactory;
import ch.valneza.unity.paywall.di.PaywallPianoModule_ProvidePianoEntitlementControllerFactory;
import ch.valneza.unity.paywall.di.PaywallPianoModule_ProvidePianoEventsLoggerFactory;
import ch.valneza.unity.paywall.di.PaywallPianoModule_ProvidePianoWebViewUtilsFactory;
import ch.valneza.unity.paywall.di.PaywallPianoModule_ProvideRemoteConfigParametersProviderFactory;
import ch.valneza.unity.paywall.domain.PaywallApproachController;
import ch.valneza.unity.paywall.domain.PaywallApproachController_Factory;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.domain.PaywallManager_Factory;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.PaywallSystemManager_Factory;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider_Factory;
import ch.valneza.unity.paywall.domain.initializers.PaywallActivityInitializer;
import ch.valneza.unity.paywall.domain.initializers.PaywallActivityInitializer_Factory;
import ch.valneza.unity.paywall.domain.interactors.DeviceTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.DeviceTrackingInteractor_Factory;
import ch.valneza.unity.paywall.domain.interactors.PaywallPurchaseTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallPurchaseTrackingInteractor_Factory;
import ch.valneza.unity.paywall.domain.interactors.PaywallTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallTrackingInteractor_Factory;
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor_Factory;
import ch.valneza.unity.paywall.domain.piano.DiscoPianoComposeController;
import ch.valneza.unity.paywall.domain.piano.DiscoPianoComposeController_Factory;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoActivityInitializer;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoActivityInitializer_Factory;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.paywall.domain.piano.PianoUserStatusProvider;
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils;
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils_Factory;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.events.PianoEventsLogger;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider;
import ch.valneza.unity.piano.domain.piano.PianoComposeController;
import ch.valneza.unity.piano.misc.PianoWebViewUtils;
import ch.valneza.unity.piano.ui.PianoOverlayListener;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.base.navigation.AppNavigator;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unity.ui.connectivity.NetworkUtils_Factory;
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase;
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils_Factory;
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
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies;

import com.alvi.analytics.IAnalyticsSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Activity scoped component that wires the activity's dependencies from the
 * {@link ActivityModule} and the application component.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Parent graph for every binding this component does not own. The nested adapters, the
   * pass-through accessors and the objects built by hand in the helper and inject methods all read
   * from it; it is final and assigned first in the constructor, before any adapter is created
   * around it.
   */
  public final AppComponent applicationComponent;
  /**
   * Scoped over the module's activity binding; this is the Activity that most activity-bound
   * factories in the constructor receive, and provideActivity returns the same instance.
   */
  public Provider<Activity> activityProvider;
  public Provider<FragmentManager> fragmentManagerProvider;
  /**
   * Cached once; the same MainNavigationController reaches TopNavigatorController,
   * CategoryViewModel and the RegistrationOverlayController built in
   * paywallRegistrationOverlayManager, and provideMainNavigatorControllerProvider returns it as
   * well.
   */
  public Provider<MainNavigationController> mainNavigationControllerProvider;
  public Provider<TagiPreferences> tagiPreferencesProvider;
  public Provider<Context> contextProvider;
  /**
   * Built from a factory with no inputs and cached, so PaywallUtils, PaywallManager, the Firebase
   * events tracker, the navigation and state controllers, LoggedInStateSync and the in-app
   * tracking manager all receive one shared updater.
   */
  public Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
  public Provider<EndpointConfigUtils> endpointConfigUtilsProvider;
  public Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider;
  public Provider<CustomCookiesManager> customCookiesManagerProvider;
  public Provider<CookiesUtils> cookiesUtilsProvider;
  public Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
  public Provider<Application> applicationProvider;
  public Provider<UnityDataConfig> unityDataConfigProvider;
  public Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;
  public Provider<TargetConfig> targetConfigProvider;
  public Provider<TargetHardcodedValues> targetHardcodedValuesProvider;
  public Provider<PaywallCredentialsProvider> paywallCredentialsProvider;
  public Provider<PaywallUtils> paywallUtilsProvider;
  public Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;
  public Provider<PianoRemoteConfigParametersProvider> pianoRemoteConfigParametersProvider;
  public Provider<OIDCParametersProvider> oidcParametersProvider;
  public Provider<PaywallSystemManager> paywallSystemManagerProvider;
  public Provider<PianoEventsLogger> pianoEventsLoggerProvider;
  public Provider<ObjectToStringConverter> objectToStringConverterProvider;
  public Provider<UserAccountConfigProvider> userAccountConfigProvider;
  public Provider<TopNavigatorController> topNavigatorControllerProvider;
  public Provider<DailyPassChecker> dailyPassCheckerProvider;
  public Provider<AdFreePassChecker> adFreePassCheckerProvider;
  public Provider<FirebaseConfigManager> firebaseConfigManagerProvider;
  public Provider<AboProductsDataProvider> aboProductsDataProvider;
  public Provider<AboProductsManager> aboProductsManagerProvider;
  public Provider<IABLicenceProvider> iabLicenceProvider;
  public Provider<InAppManager> inAppManagerProvider;
  public Provider<OIDCLoginController> oidcLoginControllerProvider;
  public Provider<PianoEntitlementController> pianoEntitlementControllerProvider;
  public Provider<InAppPreferenceUtils> inAppPreferenceUtilsProvider;
  public Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;
  public Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
  public Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider;
  public Provider<LocalConfigMessagesProvider> localConfigMessagesProvider;
  public Provider<UnityTrackingManager> unityTrackingManagerProvider;
  public Provider<UnityTargetConfig> unityTargetConfigProvider;
  public Provider<FirebaseAlertManager> firebaseAlertManagerProvider;
  public Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;
  public Provider<LocalEventsPreferences> localEventsPreferencesProvider;
  public Provider<UserStatusProvider> userStatusProvider;
  public Provider<UnityPushApi> unityPushApiProvider;
  public Provider<DiscoPreferences> discoPreferencesProvider;
  public Provider<AppStatusProviderImpl> appStatusProviderImplProvider;
  public Provider<AppStatusProvider> appStatusProvider;
  public Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;
  public Provider<ExpressionUtils> expressionUtilsProvider;
  public Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;
  public Provider<PermissionManager> permissionManagerProvider;
  public Provider<LocalAppEventsTracker> localAppEventsTrackerProvider;
  public Provider<FragmentActivity> fragmentActivityProvider;
  /**
   * Declared as PushPromptLauncher under the name fragmentNavigatorProvider and filled by
   * FragmentNavigatorFactory without DoubleCheck, so this component keeps no instance of its own;
   * DiscoFirebaseEventsController's factory is its only consumer here.
   */
  public Provider<PushPromptLauncher> fragmentNavigatorProvider;
  public Provider<PaywallService> paywallServiceProvider;
  public Provider<AppDispatchers> coroutineDispatchersProvider;
  public Provider<PaywallConfig> paywallConfigProvider;
  public Provider<DeviceTrackingInteractor> deviceTrackingInteractorProvider;
  public Provider<PaywallEventsPreferences> paywallEventsPreferencesProvider;
  /**
   * Holds a lambda instead of a factory class: each get constructs a new PaywallEventsStore around
   * a fresh get of paywallEventsPreferencesProvider, so the consumers that call it never receive a
   * shared store from this component.
   */
  public Provider<PaywallEventsStore> paywallEventsStoreProvider;
  public Provider<PaywallValidateSessionInteractor> paywallValidateSessionInteractorProvider;
  public Provider<PaywallRepository> paywallRepositoryProvider;
  public Provider<BaseStatisticsManager> baseStatisticsManagerProvider;
  public Provider<PaywallTrackingInteractor> paywallTrackingInteractorProvider;
  public Provider<PaywallApproachController> paywallApproachControllerProvider;
  public Provider<ApplicationStateManager> applicationStateManagerProvider;
  public Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider;
  public Provider<PianoComposeController> pianoComposeControllerProvider;
  public Provider<PianoUserStatusProvider> pianoUserStatusProvider;
  public Provider<PianoPaywallUtils> pianoPaywallUtilsProvider;
  public Provider<NetworkUtils> networkUtilsProvider;
  public Provider<DiscoPianoComposeController> discoPianoComposeControllerProvider;
  public Provider<PaywallManager> paywallManagerProvider;
  public Provider<InAppUpdatesManager> inAppUpdatesManagerProvider;
  public Provider<AppStatusPreferences> appStatusPreferencesProvider;
  public Provider<AppPreferencesHolder> appPreferencesHolderProvider;
  public Provider<DiscoFirebaseEventsController> discoFirebaseEventsControllerProvider;
  public Provider<ArticleActivityRepository> articleActivityRepositoryProvider;
  public Provider<DiscoTrackingManager> discoTrackingManagerProvider;
  public Provider<ParselyAnalyticsHelper> parselyAnalyticsHelperProvider;
  public Provider<PianoOverlayListener> pianoOverlayListenerProvider;
  public Provider<PaywallLoginListenerImpl> paywallLoginListenerImplProvider;
  public Provider<LoginFragmentListener> loginFragmentListenerProvider;
  public Provider<PaywallNavigationController> paywallNavigationControllerProvider;
  public Provider<DiscoApiRepository> discoApiRepositoryProvider;
  public Provider<UnityRepository> unityRepositoryProvider;
  public Provider<CategoryUseCase> categoryUseCaseProvider;
  public Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;
  public Provider<StringProvider> stringProvider;
  /**
   * Named appSettingsProvider but typed CategoryCache; its adapter forwards to provideAppSettings
   * on the application component on every get.
   */
  public Provider<CategoryCache> appSettingsProvider;
  public Provider<CategoryViewModel> mainViewModelProvider;
  public Provider<MenuItemsProvider> menuItemsCreatorProvider;
  public Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;
  public Provider<IAnalyticsSdk> analyticsSdkProvider;
  public Provider<UnityBrivetroManager> unityBrivetroManagerProvider;
  public Provider<FirebaseCampaignParametersStorage> firebaseCampaignParametersStorageProvider;
  public Provider<FirebaseTrackerController> firebaseTrackerControllerProvider;
  public Provider<UnityDomainConfig> unityDomainConfigProvider;
  public Provider<DiscoTimeUtils> discoTimeUtilsProvider;
  /**
   * Typed FirebaseEventMapper although named as a time formatter; filled unscoped by
   * FirebaseTrackingEventUtilsFactory over DiscoTimeUtils and passed as a provider to the screen
   * view and events trackers.
   */
  public Provider<FirebaseEventMapper> firebaseTimeFormatterProvider;
  public Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider;
  /**
   * Typed AppStartState and cached over a static holder instance, so FirebaseEventsTracker,
   * provideFirebaseAppOpenEventManager and MainActivity.appStartState all hold the same object.
   */
  public Provider<AppStartState> firebaseAppOpenEventManagerProvider;
  public Provider<FirebaseEventsTracker> firebaseEventsTrackerProvider;
  public Provider<MenuViewModel> menuViewModelProvider;
  public Provider<DialogHelper> dialogHelperProvider;
  /**
   * Typed LoggedInStateSync under the name discoTdaTrackerProvider; its cached instance goes to
   * ShareUtils, provideDiscoTDATracker and MainActivity.discoTDATracker.
   */
  public Provider<LoggedInStateSync> discoTdaTrackerProvider;
  public Provider<ShareChooserReceiver> shareIntentHelperProvider;
  public Provider<ShareUtils> shareUtilsProvider;
  public Provider<ActivityHolder> activityHolderProvider;
  /**
   * Typed LoginPresenter under the name mainFragmentTopLvlNavControllerProvider;
   * provideMainFragmentTopLvlNavController returns its cached instance.
   */
  public Provider<LoginPresenter> mainFragmentTopLvlNavControllerProvider;
  public Provider<ActiveCategoryEventsProvider> activeCategoriesManagerProvider;
  public Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider;
  public Provider<CustomTabsConnection> customTabsConnectionProvider;
  public Provider<SampleCustomTabsLauncher> sampleCustomTabsLauncherProvider;
  public Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
  public Provider<UrlParamsProcessor> urlParamsProcessorProvider;
  public Provider<TdaTrackingUtils> tdaTrackingUtilsProvider;
  public Provider<TopAppNavigator> discoAppNavigatorProvider;
  public Provider<AppNavigator> appNavigatorProvider;
  public Provider<PermissionPreferences> permissionPreferencesProvider;
  /**
   * A second PermissionManager type, from the disco base package and written fully qualified
   * because the imported unity PermissionManager already occupies the simple name in
   * permissionManagerProvider; the two are separate bindings with separate caches.
   */
  public Provider<ch.valneza.unity.disco.base.domain.PermissionManager> discoPermissionManagerProvider;
  public Provider<LocationPermissionResponseTracker> locationPermissionResponseTrackerProvider;
  public Provider<AppExecutors> appExecutorsProvider;
  public Provider<LocationPreferences> locationPreferencesProvider;
  public Provider<LocationFinder> locationFinderProvider;
  public Provider<AdStatusController> adStatusControllerProvider;
  public Provider<AdStatusBinder> discoAdFreeControllerProvider;
  public Provider<RecyclerPoolInitializer> recyclerViewPoolManagerProvider;
  public Provider<ResumeEventsProvider> contentRefreshRequiredNotifierProvider;
  public Provider<NewsletterFeedsItemNetworkProcessor> newsletterFeedsItemNetworkProcessorProvider;
  public Provider<StoryTargetApiImpl> storyTargetApiImplProvider;
  public Provider<StoryTargetSpecificDependencies> storyTargetSpecificDependenciesProvider;
  public Provider<PianoWebViewUtils> pianoWebViewUtilsProvider;
  public Provider<CategoryRegistry> categoryNameProviderProvider;
  public Provider<PaywallPianoActivityInitializer> paywallPianoActivityInitializerProvider;
  public Provider<PaywallActivityInitializer> paywallActivityInitializerProvider;
  public Provider<PaywallPurchaseTrackingInteractor> paywallPurchaseTrackingInteractorProvider;
  public Provider<InAppProductsTrackManager> inAppProductsTrackManagerProvider;
  public Provider<AnalyticsUserStatusChangeTracker> analyticsUserStatusChangeTrackerProvider;
  public Provider<PaywallInAppApi> paywallInAppApiProvider;
  public Provider<WebsiteDeepLinkHandler> websiteDeepLinkHandlerProvider;
  /**
   * Typed StoryDeepLinkHandler but filled by ConfigDeepLinkHandlerFactory from the endpoint config
   * alone.
   */
  public Provider<StoryDeepLinkHandler> configDeepLinkHandlerProvider;
  public Provider<DeepLinksHandler> deepLinksHandlerProvider;
  public Provider<AboOnBoardingManager> aboOnBoardingManagerProvider;
  public Provider<AboOnBoardingPresenter> aboOnBoardingPresenterProvider;
  public Provider<PaywallStateCoordinator> paywallStateCoordinatorProvider;

  /**
   * Assigns every Provider field in dependency order. A factory receives the value a field holds
   * at that moment, so each field must be assigned above every line that passes it on; moving an
   * assignment below one of its consumers would hand that consumer's factory null. No get is
   * called in the constructor, so building the component creates only providers, and the objects
   * behind them appear on first use.
   */
  public ActivityComponentImpl(ActivityModule activityModule, AppComponent applicationComponent,
      ActivityComponentBuilder activityComponentBuilder) {
    this.applicationComponent = applicationComponent;
    // Cached before anything else because most of the factories that follow take activityProvider;
    // the FragmentActivity view of the activity is bound separately further down.
    this.activityProvider = DoubleCheck.provider(new BaseActivityFactory(activityModule));
    // The support FragmentManager is cached too; only TopNavigatorController and the fragment
    // navigator take it.
    this.fragmentManagerProvider = DoubleCheck.provider(new SupportFragmentManagerFactory(activityModule));
    // One instance read from a static holder is handed both to MainNavigationControllerFactory
    // here and to TopNavigatorControllerFactory below, so the two navigation controllers are built
    // around the same object.
    CiceroneHolderProvider ciceroneHolderFactory = CiceroneHolderProvider.InstanceHolder.instance;
    this.mainNavigationControllerProvider = DoubleCheck.provider(new MainNavigationControllerFactory(ciceroneHolderFactory, activityProvider));
    // The application-level adapters are created inline where their first consumer needs them,
    // each wrapping the same applicationComponent field assigned above.
    this.tagiPreferencesProvider = new TagiPreferencesProvider(applicationComponent);
    this.contextProvider = new ContextProvider(applicationComponent);
    this.paywallStateListenersUpdaterProvider = DoubleCheck.provider(PaywallStateListenersUpdater_Factory.create());
    this.endpointConfigUtilsProvider = new EndpointConfigUtilsProvider(applicationComponent);
    this.webkitCookieManagerProxyProvider = new WebkitCookieManagerProxyProvider(applicationComponent);
    // The cookie helpers stay unscoped: CustomCookiesManager takes the context and webkit proxy,
    // CookiesUtils takes the endpoint config and that manager, and this component caches neither,
    // so PaywallUtils and DeviceTrackingInteractor get whatever the factories return on each get.
    this.customCookiesManagerProvider = CustomCookiesManager_Factory.create(contextProvider, webkitCookieManagerProxyProvider);
    this.cookiesUtilsProvider = CookiesUtils_Factory.create(endpointConfigUtilsProvider, customCookiesManagerProvider);
    this.firebaseConfigValuesProvider = new FirebaseConfigValuesProviderProvider(applicationComponent);
    this.applicationProvider = new ApplicationProvider(applicationComponent);
    this.unityDataConfigProvider = new UnityDataConfigProvider(applicationComponent);
    this.unityPreferenceUtilsProvider = UnityPreferenceUtils_Factory.create(applicationProvider, unityDataConfigProvider);
    // TargetConfig is derived from the context and UnityPreferenceUtils and is unscoped; it feeds
    // the paywall credentials, the module's licence binding, ParselyAnalyticsHelper and
    // PaywallPurchaseTrackingInteractor.
    this.targetConfigProvider = TargetConfig_Factory.create(contextProvider, unityPreferenceUtilsProvider);
    this.targetHardcodedValuesProvider = new TargetHardcodedValuesProvider(applicationComponent);
    // Paywall credentials combine context, Firebase config values, the target config and the
    // hard-coded target values; the provider is unscoped and consumed by PaywallUtils and
    // PaywallSystemManager.
    this.paywallCredentialsProvider = PaywallCredentialsProvider_Factory.create(contextProvider, firebaseConfigValuesProvider, targetConfigProvider, targetHardcodedValuesProvider);
    // PaywallUtils is cached and is among the most widely shared objects here, passed on to the
    // system manager, user status controller, approach controller, paywall manager, tracker
    // controllers and in-app tracking, so they all act on one instance.
    this.paywallUtilsProvider = DoubleCheck.provider(PaywallUtils_Factory.create(tagiPreferencesProvider, contextProvider, paywallStateListenersUpdaterProvider, cookiesUtilsProvider, paywallCredentialsProvider));
    this.paywallPianoInitializerProvider = new PaywallPianoInitializerProvider(applicationComponent);
    // Seven module factories derive objects from the application's PaywallPianoInitializer: remote
    // config parameters, OIDC parameters, the events logger, the OIDC login controller, the
    // entitlement controller, the compose controller and the web view utils. Each is wrapped in
    // DoubleCheck, so each derived object is taken once per component.
    this.pianoRemoteConfigParametersProvider = DoubleCheck.provider(PaywallPianoModule_ProvideRemoteConfigParametersProviderFactory.create(paywallPianoInitializerProvider));
    this.oidcParametersProvider = DoubleCheck.provider(PaywallPianoModule_ProvideOIDCParametersProviderFactory.create(paywallPianoInitializerProvider));
    // PaywallSystemManager is cached and must be assigned before the user account config, the top
    // navigator, the status controller and the many paywall and tracking consumers that follow,
    // since all of them receive this provider.
    this.paywallSystemManagerProvider = DoubleCheck.provider(PaywallSystemManager_Factory.create(paywallUtilsProvider, pianoRemoteConfigParametersProvider, paywallCredentialsProvider, unityPreferenceUtilsProvider, oidcParametersProvider));
    this.pianoEventsLoggerProvider = DoubleCheck.provider(PaywallPianoModule_ProvidePianoEventsLoggerFactory.create(paywallPianoInitializerProvider));
    this.objectToStringConverterProvider = new ObjectToStringConverterProvider(applicationComponent);
    this.userAccountConfigProvider = DoubleCheck.provider(UserAccountConfigProvider_Factory.create(firebaseConfigValuesProvider, paywallSystemManagerProvider, objectToStringConverterProvider, unityPreferenceUtilsProvider));
    // TopNavigatorController is built from the shared holder, the activity, fragment manager, main
    // navigation controller, paywall system manager, events logger and user account config; once
    // cached it is shared by login, paywall navigation, the view models, trackers, deep linking
    // and MainActivity.topNavigatorController.
    this.topNavigatorControllerProvider = DoubleCheck.provider(new TopNavigatorControllerFactory(ciceroneHolderFactory, activityProvider, fragmentManagerProvider, mainNavigationControllerProvider, paywallSystemManagerProvider, pianoEventsLoggerProvider, userAccountConfigProvider));
    // The pass checkers are unscoped; DailyPassChecker and AdFreePassChecker take only the
    // context, and each consuming factory holds this provider rather than one checker.
    this.dailyPassCheckerProvider = DailyPassChecker_Factory.create(contextProvider);
    this.adFreePassCheckerProvider = AdFreePassChecker_Factory.create(contextProvider);
    this.firebaseConfigManagerProvider = new FirebaseConfigManagerProvider(applicationComponent);
    this.aboProductsDataProvider = AboProductsDataProvider_Factory.create(activityProvider, firebaseConfigManagerProvider, firebaseConfigValuesProvider);
    // MonthlyPassChecker_Factory.create() is called inline at each use, here, in InAppManager and
    // in InAppProductsTrackManager, instead of being kept in a field, and none of those uses is
    // wrapped in DoubleCheck.
    this.aboProductsManagerProvider = DoubleCheck.provider(AboProductsManager_Factory.create(aboProductsDataProvider, objectToStringConverterProvider, MonthlyPassChecker_Factory.create()));
    // The module's TargetConfigFactory adapts the target config provider into the
    // IABLicenceProvider binding that InAppManager takes; it is not cached here.
    this.iabLicenceProvider = new TargetConfigFactory(activityModule, targetConfigProvider);
    // InAppManager is cached, so provideInAppManager, MainActivity.inAppManager,
    // InAppActivityInitializer, the status controller, the in-app API, onboarding and purchase
    // tracking all share one instance.
    this.inAppManagerProvider = DoubleCheck.provider(InAppManager_Factory.create(activityProvider, dailyPassCheckerProvider, MonthlyPassChecker_Factory.create(), adFreePassCheckerProvider, aboProductsManagerProvider, iabLicenceProvider));
    this.oidcLoginControllerProvider = DoubleCheck.provider(PaywallPianoModule_ProvideOIDCServiceFactory.create(paywallPianoInitializerProvider));
    this.pianoEntitlementControllerProvider = DoubleCheck.provider(PaywallPianoModule_ProvidePianoEntitlementControllerFactory.create(paywallPianoInitializerProvider));
    // InAppPreferenceUtils is unscoped and needs only the Application.
    this.inAppPreferenceUtilsProvider = InAppPreferenceUtils_Factory.create(applicationProvider);
    // PaywallUserStatusController merges InAppManager, paywall utils, the daily pass, the system
    // manager, OIDC login, AboProductsManager, entitlement and in-app preferences into one cached
    // controller; user status, Firebase tracking, navigation and the menu all build on this same
    // object.
    this.paywallUserStatusControllerProvider = DoubleCheck.provider(PaywallUserStatusController_Factory.create(inAppManagerProvider, paywallUtilsProvider, dailyPassCheckerProvider, paywallSystemManagerProvider, oidcLoginControllerProvider, aboProductsManagerProvider, pianoEntitlementControllerProvider, inAppPreferenceUtilsProvider));
    this.firebaseRemoteConfigProvider = new FirebaseRemoteConfigProvider(applicationComponent);
    // Local config message storage and the messages provider built on it are unscoped and not
    // cached by this component.
    this.localConfigMessagesPreferencesProvider = LocalConfigMessagesPreferences_Factory.create(contextProvider);
    this.localConfigMessagesProvider = LocalConfigMessagesProvider_Factory.create(objectToStringConverterProvider, localConfigMessagesPreferencesProvider);
    this.unityTrackingManagerProvider = new UnityTrackingManagerProvider(applicationComponent);
    this.unityTargetConfigProvider = new UnityTargetConfigProvider(applicationComponent);
    // FirebaseAlertManager is cached and shared between LocalAppEventsTracker and
    // DiscoFirebaseEventsController.
    this.firebaseAlertManagerProvider = DoubleCheck.provider(FirebaseAlertManager_Factory.create(activityProvider, unityTrackingManagerProvider, unityTargetConfigProvider));
    this.firebaseRemoteConfigPreferencesProvider = FirebaseRemoteConfigPreferences_Factory.create(contextProvider, objectToStringConverterProvider);
    this.localEventsPreferencesProvider = LocalEventsPreferences_Factory.create(contextProvider, objectToStringConverterProvider);
    // UserStatusProvider is the module's view over PaywallUserStatusController, cached once.
    // pianoUserStatusProvider, FacebookStatisticsManager, ParselyAnalyticsHelper, both view
    // models, the ad binder, onboarding and the paywall network guard all take this provider, so
    // they see one status object.
    this.userStatusProvider = DoubleCheck.provider(new PaywallUserStatusFactory(activityModule, paywallUserStatusControllerProvider));
    this.unityPushApiProvider = new UnityPushApiProvider(applicationComponent);
    this.discoPreferencesProvider = DiscoPreferences_Factory.create(contextProvider);
    // The AppStatusProviderImpl factory itself is unscoped, but only the ProviderFactory on the
    // next line uses it and DoubleCheck caches that result, so this component asks ProviderFactory
    // for an AppStatusProvider at most once.
    this.appStatusProviderImplProvider = new AppStatusProviderFactory(activityProvider, userStatusProvider, unityPushApiProvider, unityPreferenceUtilsProvider, discoPreferencesProvider);
    this.appStatusProvider = DoubleCheck.provider(new ProviderFactory(activityModule, appStatusProviderImplProvider));
    // LocalAppEventsUtils combines remote config preferences, local events preferences, the app
    // status and context; it is unscoped here, and inject(StatsDebugActivity) builds its own
    // instance from the same four kinds of input.
    this.localAppEventsUtilsProvider = LocalAppEventsUtils_Factory.create(firebaseRemoteConfigPreferencesProvider, localEventsPreferencesProvider, appStatusProvider, contextProvider);
    this.expressionUtilsProvider = ExpressionUtils_Factory.create(localAppEventsUtilsProvider, firebaseRemoteConfigPreferencesProvider);
    this.unityFBConfigValuesProvider = new UnityFBConfigValuesProviderProvider(applicationComponent);
    this.permissionManagerProvider = DoubleCheck.provider(PermissionManager_Factory.create(activityProvider));
    // LocalAppEventsTracker is cached after twelve inputs and also reaches the displayed-alerts
    // debug presenter, so that presenter reads the same tracker that DiscoFirebaseEventsController
    // uses.
    this.localAppEventsTrackerProvider = DoubleCheck.provider(LocalAppEventsTracker_Factory.create(firebaseConfigManagerProvider, firebaseRemoteConfigProvider, localConfigMessagesProvider, firebaseAlertManagerProvider, firebaseRemoteConfigPreferencesProvider, localEventsPreferencesProvider, objectToStringConverterProvider, expressionUtilsProvider, localAppEventsUtilsProvider, unityFBConfigValuesProvider, localConfigMessagesPreferencesProvider, permissionManagerProvider));
    // Consumers typed on FragmentActivity, such as DiscoFirebaseEventsController, the campaign
    // parameter storage, LoginPresenter and the custom tabs launcher, take this provider; it is
    // cached apart from activityProvider.
    this.fragmentActivityProvider = DoubleCheck.provider(new ActivityFactory(activityModule));
    this.fragmentNavigatorProvider = new FragmentNavigatorFactory(fragmentManagerProvider, activityProvider);
    this.paywallServiceProvider = new PaywallServiceProvider(applicationComponent);
    this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    this.paywallConfigProvider = new PaywallConfigProvider(applicationComponent);
    // DeviceTrackingInteractor is unscoped and combines the paywall service, cookies utils,
    // paywall utils, dispatchers and paywall config; only PaywallApproachController takes it.
    this.deviceTrackingInteractorProvider = DeviceTrackingInteractor_Factory.create(paywallServiceProvider, cookiesUtilsProvider, paywallUtilsProvider, coroutineDispatchersProvider, paywallConfigProvider);
    this.paywallEventsPreferencesProvider = PaywallEventsPreferences_Factory.create(contextProvider);
    // The lambda reads paywallEventsPreferencesProvider through this component at get time, not at
    // construction, and its result is never cached, so PaywallValidateSessionInteractor and
    // PaywallManager each receive a fresh store whenever they ask.
    this.paywallEventsStoreProvider = () -> new PaywallEventsStore(paywallEventsPreferencesProvider.get());
    this.paywallValidateSessionInteractorProvider = PaywallValidateSessionInteractor_Factory.create(paywallConfigProvider, paywallEventsStoreProvider, paywallUtilsProvider, paywallServiceProvider, coroutineDispatchersProvider);
    this.paywallRepositoryProvider = new PaywallRepositoryProvider(applicationComponent);
    this.baseStatisticsManagerProvider = new BaseStatisticsManagerProvider(applicationComponent);
    this.paywallTrackingInteractorProvider = PaywallTrackingInteractor_Factory.create(paywallServiceProvider, paywallUtilsProvider, paywallConfigProvider, endpointConfigUtilsProvider);
    // PaywallApproachController is cached; paywallRegistrationOverlayManager and
    // providePaywallApproachController read the same instance.
    this.paywallApproachControllerProvider = DoubleCheck.provider(PaywallApproachController_Factory.create(paywallUtilsProvider, deviceTrackingInteractorProvider, paywallValidateSessionInteractorProvider, paywallRepositoryProvider, baseStatisticsManagerProvider, paywallTrackingInteractorProvider, paywallSystemManagerProvider, userAccountConfigProvider));
    this.applicationStateManagerProvider = new ApplicationStateManagerProvider(applicationComponent);
    this.facebookStatisticsManagerProvider = DoubleCheck.provider(FacebookStatisticsManager_Factory.create(applicationProvider, userStatusProvider));
    this.pianoComposeControllerProvider = DoubleCheck.provider(PaywallPianoModule_ProvidePianoComposeControllerFactory.create(paywallPianoInitializerProvider));
    // A second cached status view comes from the module's UserStatusFactory over
    // userStatusProvider; only PianoPaywallUtils takes it.
    this.pianoUserStatusProvider = DoubleCheck.provider(new UserStatusFactory(activityModule, userStatusProvider));
    // PianoPaywallUtils is unscoped; the compose controller, paywall manager, navigation, activity
    // initializer and in-app tracking each hold this provider.
    this.pianoPaywallUtilsProvider = PianoPaywallUtils_Factory.create(paywallUtilsProvider, pianoUserStatusProvider, oidcLoginControllerProvider, paywallSystemManagerProvider);
    this.networkUtilsProvider = NetworkUtils_Factory.create(applicationProvider);
    // The module's compose controller is wrapped into the cached DiscoPianoComposeController
    // together with PianoPaywallUtils and NetworkUtils; providePianoComposeController returns this
    // wrapper.
    this.discoPianoComposeControllerProvider = DoubleCheck.provider(DiscoPianoComposeController_Factory.create(pianoComposeControllerProvider, pianoPaywallUtilsProvider, networkUtilsProvider));
    // PaywallManager is cached after eleven inputs and reaches DiscoFirebaseEventsController, both
    // view models, the paywall activity initializer, every registration overlay manager and the
    // splash AnalyticsTrackers, so all of them share one instance.
    this.paywallManagerProvider = DoubleCheck.provider(PaywallManager_Factory.create(paywallStateListenersUpdaterProvider, paywallApproachControllerProvider, applicationStateManagerProvider, paywallUtilsProvider, facebookStatisticsManagerProvider, paywallEventsStoreProvider, paywallSystemManagerProvider, discoPianoComposeControllerProvider, oidcLoginControllerProvider, pianoEntitlementControllerProvider, pianoPaywallUtilsProvider));
    // InAppUpdatesManager is cached and is the object placed in MainActivity.inAppUpdatesManager.
    this.inAppUpdatesManagerProvider = DoubleCheck.provider(new InAppUpdatesManagerFactory(activityProvider, applicationStateManagerProvider, firebaseRemoteConfigPreferencesProvider));
    this.appStatusPreferencesProvider = AppStatusPreferences_Factory.create(contextProvider);
    // AppPreferencesHolder is unscoped here and is fed to DiscoFirebaseEventsController and
    // FirebaseEventsTracker; paywallRegistrationOverlayManager assembles its own holder by hand.
    this.appPreferencesHolderProvider = new AppPreferencesHolderFactory(contextProvider, appStatusPreferencesProvider, discoPreferencesProvider, localEventsPreferencesProvider);
    // DiscoFirebaseEventsController is cached after ten inputs and must precede the login
    // listener, CategoryViewModel and ShareUtils, which take this provider.
    this.discoFirebaseEventsControllerProvider = DoubleCheck.provider(new DiscoFirebaseEventsControllerFactory(localAppEventsTrackerProvider, firebaseAlertManagerProvider, fragmentActivityProvider, paywallUserStatusControllerProvider, paywallStateListenersUpdaterProvider, fragmentNavigatorProvider, paywallManagerProvider, inAppUpdatesManagerProvider, applicationStateManagerProvider, appPreferencesHolderProvider));
    this.articleActivityRepositoryProvider = new ArticleActivityRepositoryProvider(applicationComponent);
    this.discoTrackingManagerProvider = new DiscoTrackingManagerProvider(applicationComponent);
    // ParselyAnalyticsHelper is cached; the login listener, CategoryViewModel, MainActivity and
    // the splash AnalyticsTrackers get the same helper.
    this.parselyAnalyticsHelperProvider = DoubleCheck.provider(ParselyAnalyticsHelper_Factory.create(activityProvider, applicationStateManagerProvider, endpointConfigUtilsProvider, discoTrackingManagerProvider, userStatusProvider, targetConfigProvider, firebaseConfigValuesProvider));
    PaywallOverlayEventsProviderFactory pianoOverlayListenerImplFactory = PaywallOverlayEventsProviderFactory.Holder.INSTANCE;
    // The overlay events factory comes from a static holder; the module's SharedInstanceFactory
    // exposes it as PianoOverlayListener and DoubleCheck keeps one listener per component, shared
    // by the login listener, paywall navigation, FirebaseEventsTracker and
    // PaywallPianoActivityInitializer.
    this.pianoOverlayListenerProvider = DoubleCheck.provider(new SharedInstanceFactory(activityModule, pianoOverlayListenerImplFactory));
    // Two classes are named PaywallLoginListenerFactory: this fully qualified one from
    // app.init.paywall builds the unscoped PaywallLoginListenerImpl, while the imported one from
    // app.di.factory on the next line takes the module and this impl provider and yields the
    // cached LoginFragmentListener.
    this.paywallLoginListenerImplProvider = new app.init.paywall.PaywallLoginListenerFactory(topNavigatorControllerProvider, activityProvider, discoFirebaseEventsControllerProvider, articleActivityRepositoryProvider, parselyAnalyticsHelperProvider, pianoOverlayListenerProvider);
    this.loginFragmentListenerProvider = DoubleCheck.provider(new PaywallLoginListenerFactory(activityModule, paywallLoginListenerImplProvider));
    // PaywallNavigationController is cached and is wired after the login listener because it takes
    // loginFragmentListenerProvider.
    this.paywallNavigationControllerProvider = DoubleCheck.provider(new PaywallNavigationControllerFactory(topNavigatorControllerProvider, paywallStateListenersUpdaterProvider, paywallUserStatusControllerProvider, paywallSystemManagerProvider, loginFragmentListenerProvider, pianoEntitlementControllerProvider, pianoPaywallUtilsProvider, fragmentActivityProvider, pianoOverlayListenerProvider));
    this.discoApiRepositoryProvider = new DiscoApiRepositoryProvider(applicationComponent);
    this.unityRepositoryProvider = new UnityRepositoryProvider(applicationComponent);
    // CategoryUseCase is unscoped; only CategoryViewModel takes it.
    this.categoryUseCaseProvider = new CategoryUseCaseFactory(discoApiRepositoryProvider, unityRepositoryProvider, firebaseConfigValuesProvider, firebaseConfigManagerProvider, unityPreferenceUtilsProvider);
    this.connectivityListenerDelegateProvider = new ConnectivityListenerDelegateProvider(applicationComponent);
    this.stringProvider = new StringProviderProvider(applicationComponent);
    this.appSettingsProvider = new AppSettingsProvider(applicationComponent);
    // CategoryViewModel is scoped and is itself a dependency of MenuViewModel, so the menu always
    // works against this component's CategoryViewModel.
    this.mainViewModelProvider = DoubleCheck.provider(new CategoryViewModelFactory(categoryUseCaseProvider, paywallManagerProvider, mainNavigationControllerProvider, userStatusProvider, connectivityListenerDelegateProvider, stringProvider, appSettingsProvider, paywallConfigProvider, parselyAnalyticsHelperProvider, discoFirebaseEventsControllerProvider, loginFragmentListenerProvider, topNavigatorControllerProvider));
    // Menu items come from DependencyFactory over context, strings, Unity FB config values and
    // preferences, unscoped, and only MenuViewModel takes them.
    this.menuItemsCreatorProvider = new DependencyFactory(contextProvider, stringProvider, unityFBConfigValuesProvider, unityPreferenceUtilsProvider);
    // ScreenSharedModelManager is a static holder instance wrapped in DoubleCheck; MenuViewModel,
    // both deep link navigators and provideScreenSharedModelManager share it.
    this.screenSharedModelManagerProvider = DoubleCheck.provider(ScreenSharedModelManagerProvider.ScreenSharedModelManagerProviderHolder.INSTANCE);
    // The analytics SDK binding comes from the module over UnityPreferenceUtils and is cached for
    // FirebaseTrackerController and provideIAnalyticsSdk.
    this.analyticsSdkProvider = DoubleCheck.provider(new AnalyticsSdkFactory(activityModule, unityPreferenceUtilsProvider));
    this.unityBrivetroManagerProvider = new UnityBrivetroManagerProvider(applicationComponent);
    // Campaign parameter storage is built from the FragmentActivity, cached, and shared by
    // FirebaseTrackerController and DeepLinksHandler.
    this.firebaseCampaignParametersStorageProvider = DoubleCheck.provider(new FirebaseCampaignParametersStorageFactory(fragmentActivityProvider));
    // FirebaseTrackerController is cached after fourteen inputs; the screen view tracker, the
    // events tracker, TrackingInitializer and provideFirebaseAnalytics all use this one instance.
    this.firebaseTrackerControllerProvider = DoubleCheck.provider(new FirebaseTrackerControllerFactory(userStatusProvider, paywallUserStatusControllerProvider, targetHardcodedValuesProvider, paywallUtilsProvider, analyticsSdkProvider, appStatusProvider, unityPreferenceUtilsProvider, contextProvider, unityBrivetroManagerProvider, localAppEventsUtilsProvider, firebaseCampaignParametersStorageProvider, paywallPianoInitializerProvider, paywallSystemManagerProvider, discoPreferencesProvider));
    this.unityDomainConfigProvider = new UnityDomainConfigProvider(applicationComponent);
    this.discoTimeUtilsProvider = DiscoTimeUtils_Factory.create(unityDomainConfigProvider, contextProvider);
    this.firebaseTimeFormatterProvider = new FirebaseTrackingEventUtilsFactory(discoTimeUtilsProvider);
    // The screen view tracker is assigned before FirebaseEventsTracker and MenuViewModel because
    // both take it as an input.
    this.firebaseScreenViewTrackerProvider = DoubleCheck.provider(new FirebaseScreenViewTrackerFactory(firebaseTrackerControllerProvider, topNavigatorControllerProvider, firebaseTimeFormatterProvider, discoTrackingManagerProvider, facebookStatisticsManagerProvider));
    this.firebaseAppOpenEventManagerProvider = DoubleCheck.provider(AppStartStateFactory.InstanceHolder.instance);
    // FirebaseEventsTracker is cached after sixteen inputs, including the screen view tracker and
    // the overlay listener; MenuViewModel, ShareUtils, the newsletter processor,
    // TrackingInitializer, MainActivity and the splash trackers share it.
    this.firebaseEventsTrackerProvider = DoubleCheck.provider(new FirebaseEventsTrackerFactory(firebaseTrackerControllerProvider, firebaseTimeFormatterProvider, paywallStateListenersUpdaterProvider, unityPreferenceUtilsProvider, firebaseAppOpenEventManagerProvider, applicationStateManagerProvider, discoPreferencesProvider, discoTrackingManagerProvider, fragmentActivityProvider, firebaseScreenViewTrackerProvider, appPreferencesHolderProvider, pianoOverlayListenerProvider, paywallSystemManagerProvider, paywallPianoInitializerProvider, paywallUtilsProvider, objectToStringConverterProvider));
    // MenuViewModel takes both Firebase trackers and the entitlement controller besides the
    // CategoryViewModel provider, so it can only be wired after all of them.
    this.menuViewModelProvider = DoubleCheck.provider(new MenuViewModelFactory(menuItemsCreatorProvider, mainViewModelProvider, paywallManagerProvider, userStatusProvider, paywallUserStatusControllerProvider, topNavigatorControllerProvider, screenSharedModelManagerProvider, firebaseScreenViewTrackerProvider, firebaseEventsTrackerProvider, pianoEntitlementControllerProvider));
    // DialogHelper is built from the activity by DialogClickListenerFactory and cached;
    // PaywallNetworkGuard in inject(MainActivity) receives this same helper.
    this.dialogHelperProvider = DoubleCheck.provider(new DialogClickListenerFactory(activityProvider));
    // LoggedInStateSync combines UnityBrivetroManager, the listener updater, paywall utils and
    // PaywallPianoInitializer, and is cached.
    this.discoTdaTrackerProvider = DoubleCheck.provider(new LoggedInStateSyncProvider(unityBrivetroManagerProvider, paywallStateListenersUpdaterProvider, paywallUtilsProvider, paywallPianoInitializerProvider));
    this.shareIntentHelperProvider = new ShareIntentHelperProvider(applicationComponent);
    // ShareUtils is cached and assembled by ShareStoryPresenterFactory from the activity, config
    // values, the login sync, the events tracker, the events controller and the share chooser
    // receiver.
    this.shareUtilsProvider = DoubleCheck.provider(new ShareStoryPresenterFactory(activityProvider, firebaseConfigValuesProvider, discoTdaTrackerProvider, firebaseEventsTrackerProvider, discoFirebaseEventsControllerProvider, shareIntentHelperProvider));
    // ActivityHolder wraps the cached activity and is itself cached, so
    // MainActivity.activityHolder and provideActivityHolder return the same object.
    this.activityHolderProvider = DoubleCheck.provider(new ActivityHolderFactory(activityProvider));
    this.mainFragmentTopLvlNavControllerProvider = DoubleCheck.provider(new LoginPresenterFactory(fragmentActivityProvider, topNavigatorControllerProvider, loginFragmentListenerProvider));
    // ActiveCategoryEventsProvider is a static holder instance wrapped in DoubleCheck; the
    // registration overlay controller and provideActiveCategoriesManagerProvider read the same
    // object.
    this.activeCategoriesManagerProvider = DoubleCheck.provider(ActiveCategoryEventsProviderFactory.SingletonHolder.instance);
    // InAppPurchaseResultManager is cached and must come before InAppProductsTrackManager, which
    // takes it.
    this.inAppPurchaseResultManagerProvider = DoubleCheck.provider(InAppPurchaseResultManager_Factory.create(activityProvider, baseStatisticsManagerProvider, aboProductsManagerProvider, stringProvider));
    // One CustomTabsConfig_Factory is given both to the connection factory and to the launcher. The
    // connection provider itself is unscoped.
    CustomTabsConfig_Factory customTabsConfigFactory = CustomTabsConfig_Factory.InstanceHolder.INSTANCE;
    this.customTabsConnectionProvider = new CustomTabsConnection_Factory(customTabsConfigFactory);
    // The launcher itself is cached, so provideSampleCustomTabsLauncher returns one instance per
    // component.
    this.sampleCustomTabsLauncherProvider = DoubleCheck.provider(new CustomTabsLauncher_Factory(fragmentActivityProvider, customTabsConfigFactory, customTabsConnectionProvider));
    this.deepLinkDispatcherProvider = new DeepLinkDispatcherProvider(applicationComponent);
    this.urlParamsProcessorProvider = new UrlParamsProcessorProvider(applicationComponent);
    // TdaTrackingUtils comes from a static holder factory and is cached; both deep link navigators
    // and MainActivity.tdaTrackingUtils share it.
    this.tdaTrackingUtilsProvider = DoubleCheck.provider(DefaultObjectFactory.InstanceHolder.INSTANCE);
    // TopAppNavigator is built by DeepLinkHandlerFactory from the activity, deep link dispatcher,
    // URL params processor, top navigator, shared model manager and tracking utils, and lands in
    // MainActivity.discoAppWebNavigator.
    this.discoAppNavigatorProvider = DoubleCheck.provider(new DeepLinkHandlerFactory(activityProvider, deepLinkDispatcherProvider, urlParamsProcessorProvider, topNavigatorControllerProvider, screenSharedModelManagerProvider, tdaTrackingUtilsProvider));
    // AppNavigator comes from the module around the activity and is cached for
    // provideAppNavigator.
    this.appNavigatorProvider = DoubleCheck.provider(new AppNavigatorFactory(activityModule, activityProvider));
    this.permissionPreferencesProvider = PermissionPreferences_Factory.create(contextProvider);
    // The disco base PermissionManager combines the activity with permission preferences and is
    // cached; the response tracker, LocationFinder, providePermissionManager and four requests in
    // inject(MainActivity) share it.
    this.discoPermissionManagerProvider = DoubleCheck.provider(ch.valneza.unity.disco.base.domain.PermissionManager_Factory.create(activityProvider, permissionPreferencesProvider));
    // This unscoped response tracker feeds only LocationFinder; inject(MainActivity) constructs a
    // separate tracker by hand for the activity field.
    this.locationPermissionResponseTrackerProvider = LocationPermissionResponseTracker_Factory.create(discoPermissionManagerProvider, unityTrackingManagerProvider);
    this.appExecutorsProvider = new AppExecutorsProvider(applicationComponent);
    this.locationPreferencesProvider = LocationPreferences_Factory.create(contextProvider, objectToStringConverterProvider);
    // LocationFinder is cached, so both location initializers built in inject(MainActivity) and
    // provideLocationFinder share one finder.
    this.locationFinderProvider = DoubleCheck.provider(LocationFinder_Factory.create(contextProvider, locationPermissionResponseTrackerProvider, discoPermissionManagerProvider, appExecutorsProvider, locationPreferencesProvider, localConfigMessagesPreferencesProvider));
    this.adStatusControllerProvider = new AdStatusControllerProvider(applicationComponent);
    // AdStatusBinder combines the application's AdStatusController, user status and Unity FB
    // config values, and is cached.
    this.discoAdFreeControllerProvider = DoubleCheck.provider(new AdStatusBinderFactory(adStatusControllerProvider, userStatusProvider, unityFBConfigValuesProvider));
    this.recyclerViewPoolManagerProvider = DoubleCheck.provider(new RecyclerPoolInitializerFactory(activityProvider));
    // ResumeEventsProvider is derived from the application state manager and cached for
    // provideContentRefreshRequiredNotifier.
    this.contentRefreshRequiredNotifierProvider = DoubleCheck.provider(new ApplicationStateConsumerFactory(applicationStateManagerProvider));
    // The newsletter processor is unscoped and used only by the story target API below.
    this.newsletterFeedsItemNetworkProcessorProvider = new NewsletterFeedsItemNetworkProcessorFactory(discoApiRepositoryProvider, firebaseConfigValuesProvider, stringProvider, firebaseEventsTrackerProvider);
    // StoryTargetApiImpl is built by PaywallPresenterFactory from the status controller, the
    // listener updater, the top navigator, the FragmentActivity and the newsletter processor, and
    // cached.
    this.storyTargetApiImplProvider = DoubleCheck.provider(new PaywallPresenterFactory(paywallUserStatusControllerProvider, paywallStateListenersUpdaterProvider, topNavigatorControllerProvider, fragmentActivityProvider, newsletterFeedsItemNetworkProcessorProvider));
    // The module exposes the cached StoryTargetApiImpl as StoryTargetSpecificDependencies, cached
    // again here.
    this.storyTargetSpecificDependenciesProvider = DoubleCheck.provider(new StoryTargetDependenciesFactory(activityModule, storyTargetApiImplProvider));
    this.pianoWebViewUtilsProvider = DoubleCheck.provider(PaywallPianoModule_ProvidePianoWebViewUtilsFactory.create(paywallPianoInitializerProvider));
    // CategoryRegistry from a static holder is cached for provideCategoryNameProvider.
    this.categoryNameProviderProvider = DoubleCheck.provider(CategoryRegistryFactory.InstanceHolder.instance);
    // PaywallPianoActivityInitializer must be assigned before PaywallActivityInitializer, which
    // takes it.
    this.paywallPianoActivityInitializerProvider = DoubleCheck.provider(PaywallPianoActivityInitializer_Factory.create(fragmentActivityProvider, paywallStateListenersUpdaterProvider, pianoOverlayListenerProvider, paywallPianoInitializerProvider));
    // PaywallActivityInitializer is cached; inject(MainActivity) adds this same instance to its
    // initializer set.
    this.paywallActivityInitializerProvider = DoubleCheck.provider(PaywallActivityInitializer_Factory.create(paywallManagerProvider, paywallPianoActivityInitializerProvider, paywallSystemManagerProvider, pianoPaywallUtilsProvider, firebaseConfigManagerProvider, applicationStateManagerProvider, oidcLoginControllerProvider, pianoEntitlementControllerProvider));
    this.paywallPurchaseTrackingInteractorProvider = PaywallPurchaseTrackingInteractor_Factory.create(paywallServiceProvider, coroutineDispatchersProvider, targetConfigProvider);
    // InAppProductsTrackManager is cached after sixteen inputs and goes into the
    // InAppActivityInitializer built in inject(MainActivity).
    this.inAppProductsTrackManagerProvider = DoubleCheck.provider(InAppProductsTrackManager_Factory.create(dailyPassCheckerProvider, MonthlyPassChecker_Factory.create(), aboProductsManagerProvider, paywallPurchaseTrackingInteractorProvider, paywallStateListenersUpdaterProvider, inAppPurchaseResultManagerProvider, fragmentActivityProvider, inAppManagerProvider, paywallSystemManagerProvider, oidcLoginControllerProvider, paywallUtilsProvider, discoPianoComposeControllerProvider, firebaseConfigValuesProvider, pianoEntitlementControllerProvider, pianoPaywallUtilsProvider, inAppPreferenceUtilsProvider));
    // AnalyticsUserStatusChangeTracker combines the listener updater, the status controller and
    // FacebookStatisticsManager; it is cached and handed to TrackingInitializer.
    this.analyticsUserStatusChangeTrackerProvider = DoubleCheck.provider(new AnalyticsTrackerProvider(paywallStateListenersUpdaterProvider, paywallUserStatusControllerProvider, facebookStatisticsManagerProvider));
    // PaywallInAppApi is unscoped over InAppManager and AboProductsManager and is used only by
    // DeepLinksHandler.
    this.paywallInAppApiProvider = new PaywallInAppApiFactory(inAppManagerProvider, aboProductsManagerProvider);
    // Both deep link handlers are unscoped: the website handler needs endpoint config,
    // CategoryCache and UnityDataConfig, the config handler only the endpoint config.
    this.websiteDeepLinkHandlerProvider = new WebsiteDeepLinkHandlerFactory(endpointConfigUtilsProvider, appSettingsProvider, unityDataConfigProvider);
    this.configDeepLinkHandlerProvider = new ConfigDeepLinkHandlerFactory(endpointConfigUtilsProvider);
    // DeepLinksHandler is cached after nine inputs; UrlProcessingListenerInitializer and
    // MainActivity.deepLinksHandler get the same instance.
    this.deepLinksHandlerProvider = DoubleCheck.provider(new DeepLinksHandlerFactory(activityProvider, paywallInAppApiProvider, topNavigatorControllerProvider, screenSharedModelManagerProvider, tdaTrackingUtilsProvider, configDeepLinkHandlerProvider, websiteDeepLinkHandlerProvider, firebaseCampaignParametersStorageProvider, oidcLoginControllerProvider));
    // AboOnBoardingManager is unscoped; AboOnBoardingPresenter takes its provider together with
    // the FragmentActivity and top navigator and is cached.
    this.aboOnBoardingManagerProvider = AboOnBoardingManager_Factory.create(fragmentActivityProvider, firebaseConfigManagerProvider, firebaseConfigValuesProvider, userStatusProvider, inAppManagerProvider);
    this.aboOnBoardingPresenterProvider = DoubleCheck.provider(new AboOnBoardingPresenterFactory(fragmentActivityProvider, aboOnBoardingManagerProvider, topNavigatorControllerProvider));
    // PaywallStateCoordinator is the last binding wired and ends up in
    // MainActivity.c1ReLoginManager.
    this.paywallStateCoordinatorProvider = DoubleCheck.provider(new PaywallStateCoordinatorFactory(firebaseConfigValuesProvider, topNavigatorControllerProvider, paywallUserStatusControllerProvider, paywallStateListenersUpdaterProvider, discoPreferencesProvider, paywallSystemManagerProvider));
  }

  /**
   * Returns a new FirebaseRemoteConfigPreferences on every call, built straight from the
   * application component's Context and converter instead of from the provider fields. A null from
   * either source throws NullPointerException with the message shown before anything is
   * constructed. Both debug-activity injections use it.
   */
  public final FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences() {
    Context context = applicationComponent.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ObjectToStringConverter converter = applicationComponent.provideObjectToStringConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    return new FirebaseRemoteConfigPreferences(context, converter);
  }

  /**
   * Same shape as the remote-config helper: a new LocalEventsPreferences per call from the
   * application Context and converter, each checked for null first;
   * paywallRegistrationOverlayManager and inject(StatsDebugActivity) call it.
   */
  public final LocalEventsPreferences localEventsPreferences() {
    Context context = applicationComponent.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ObjectToStringConverter converter = applicationComponent.provideObjectToStringConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    return new LocalEventsPreferences(context, converter);
  }

  /**
   * Assembles a new PaywallRegistrationOverlayManager on every call. The approach controller,
   * paywall manager, navigation controllers, active categories and user status come from
   * DoubleCheck providers, so every manager built here shares them, while the four preference
   * objects, AppPreferencesHolder and RegistrationOverlayController are constructed anew each
   * time. MainActivity and SplashActivity each call it during injection, so each activity gets its
   * own manager over the shared collaborators.
   */
  public final PaywallRegistrationOverlayManager paywallRegistrationOverlayManager() {
    PaywallApproachController approachController = paywallApproachControllerProvider.get();
    Context context = applicationComponent.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    // Each preference object gets its own Context request and null check; a null Context already
    // fails at the first check above, before AppStatusPreferences is built.
    Context statusContext = applicationComponent.provideContext();
    Objects.requireNonNull(statusContext, "Cannot return null from a non-@Nullable component method");
    AppStatusPreferences appStatusPreferences = new AppStatusPreferences(statusContext);
    Context discoContext = applicationComponent.provideContext();
    Objects.requireNonNull(discoContext, "Cannot return null from a non-@Nullable component method");
    DiscoPreferences discoPreferences = new DiscoPreferences(discoContext);
    LocalEventsPreferences localEventsPreferences = localEventsPreferences();
    // The holder is assembled by hand from the first Context and the three preference objects, the
    // same kinds of input appPreferencesHolderProvider is given in the constructor, but it is a
    // separate object from anything that provider returns.
    AppPreferencesHolder appPreferencesHolder = new AppPreferencesHolder(context, appStatusPreferences, discoPreferences, localEventsPreferences);
    Context paywallContext = applicationComponent.provideContext();
    Objects.requireNonNull(paywallContext, "Cannot return null from a non-@Nullable component method");
    PaywallEventsPreferences paywallEventsPreferences = new PaywallEventsPreferences(paywallContext);
    PaywallManager paywallManager = paywallManagerProvider.get();
    FirebaseConfigValuesProvider configValuesProvider = applicationComponent.provideFirebaseConfigValuesProvider();
    Objects.requireNonNull(configValuesProvider, "Cannot return null from a non-@Nullable component method");
    Activity activity = activityProvider.get();
    TopNavigatorController topNavigatorController = topNavigatorControllerProvider.get();
    MainNavigationController mainNavigationController = mainNavigationControllerProvider.get();
    ActiveCategoryEventsProvider activeCategoriesManager = activeCategoriesManagerProvider.get();
    UserStatusProvider statusProvider = userStatusProvider.get();
    // RegistrationOverlayController is new per call; every argument except the Firebase config
    // values comes from a DoubleCheck provider.
    RegistrationOverlayController registrationOverlayController = new RegistrationOverlayController(configValuesProvider, activity, topNavigatorController, mainNavigationController, activeCategoriesManager, statusProvider);
    // The top navigator and user status are requested again for the manager itself; both providers
    // are cached, so these are the objects already passed to RegistrationOverlayController.
    TopNavigatorController overlayNavigatorController = topNavigatorControllerProvider.get();
    UserStatusProvider overlayStatusProvider = userStatusProvider.get();
    PaywallConfig config = applicationComponent.providePaywallConfig();
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
    return new PaywallRegistrationOverlayManager(approachController, appPreferencesHolder, paywallEventsPreferences, paywallManager, registrationOverlayController, overlayNavigatorController, overlayStatusProvider,
        config);
  }

  /**
   * Returns AppDispatchers through the application component's provideAppDispatchers, while
   * provideCoroutineDispatchers and the CoroutineDispatchersProvider adapter call
   * provideCoroutineDispatchers; whether the two return the same object is decided by
   * AppComponent.
   */
  @Override
  public AppDispatchers getAppDispatchers() {
    AppDispatchers dispatchers = applicationComponent.provideAppDispatchers();
    Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
    return dispatchers;
  }

  /**
   * Forwards to the application component and rejects null, the same as the provide accessors
   * below.
   */
  @Override
  public UnityRepository getUnityRepository() {
    UnityRepository repository = applicationComponent.provideUnityRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  /**
   * Builds a LocalAppEventsUtils by hand from the same four kinds of input
   * localAppEventsUtilsProvider uses: fresh preference objects from the helpers above, the cached
   * AppStatusProvider and the application Context. Each injection sets a new utils object; only
   * the status provider is shared with the rest of the component.
   */
  @Override
  public void inject(StatsDebugActivity activity) {
    FirebaseRemoteConfigPreferences remoteConfigPreferences = firebaseRemoteConfigPreferences();
    LocalEventsPreferences localEventsPreferences = localEventsPreferences();
    AppStatusProvider statusProvider = appStatusProvider.get();
    Context context = applicationComponent.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    activity.localAppEventsUtils = new LocalAppEventsUtils(remoteConfigPreferences, localEventsPreferences, statusProvider, context);
  }

  /**
   * Accessors of this kind return the DoubleCheck-cached instance, the same one the constructor
   * handed to other factories, so repeated calls and injected consumers agree.
   */
  @Override
  public AboProductsManager provideAboProductsManager() {
    return aboProductsManagerProvider.get();
  }

  @Override
  public ActiveCategoryEventsProvider provideActiveCategoriesManagerProvider() {
    return activeCategoriesManagerProvider.get();
  }

  /**
   * Returns the module's Activity through the cached provider; the first get, whether from here or
   * from any factory, fixes which instance every later call sees.
   */
  @Override
  public Activity provideActivity() {
    return activityProvider.get();
  }

  /**
   * Pass-through accessors like this one ask the application component on every call and throw
   * NullPointerException if it answers null; no caching happens at this level.
   */
  @Override
  public AdStatusController provideAdStatusController() {
    AdStatusController controller = applicationComponent.provideAdStatusController();
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
    return controller;
  }

  @Override
  public UnityAdsManager provideAdsManager() {
    UnityAdsManager manager = applicationComponent.provideAdsManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public ActivityHolder provideActivityHolder() {
    return activityHolderProvider.get();
  }

  @Override
  public AppNavigator provideAppNavigator() {
    return appNavigatorProvider.get();
  }

  @Override
  public Application provideApplication() {
    Application application = applicationComponent.provideApplication();
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
    return application;
  }

  @Override
  public ApplicationStateManager provideApplicationStateManager() {
    ApplicationStateManager manager = applicationComponent.provideApplicationStateManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public ArticleActivityRepository provideArticleActivityRepository() {
    ArticleActivityRepository repository = applicationComponent.provideArticleActivityRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public ArticleUseCase provideArticleUseCase() {
    ArticleUseCase articleUseCase = applicationComponent.provideArticleUseCase();
    Objects.requireNonNull(articleUseCase, "Cannot return null from a non-@Nullable component method");
    return articleUseCase;
  }

  @Override
  public AssetsDataManager provideAssetsDataManager() {
    AssetsDataManager manager = applicationComponent.provideAssetsDataManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public BaseStatisticsManager provideBaseStatisticsManager() {
    BaseStatisticsManager manager = applicationComponent.provideBaseStatisticsManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public BookmarkDao provideBookmarkDao() {
    BookmarkDao dao = applicationComponent.provideBookmarkDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public UnityBookmarkDatabase provideBookmarkDatabase() {
    UnityBookmarkDatabase database = applicationComponent.provideBookmarkDatabase();
    Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
    return database;
  }

  @Override
  public BookmarkDetailsDao provideBookmarkDetailsDao() {
    BookmarkDetailsDao dao = applicationComponent.provideBookmarkDetailsDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public BookmarkService provideBookmarkService() {
    BookmarkService service = applicationComponent.provideBookmarkService();
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
    return service;
  }

  @Override
  public CacheDaoWrapper provideCacheDaoWrapper() {
    CacheDaoWrapper wrapper = applicationComponent.provideCacheDaoWrapper();
    Objects.requireNonNull(wrapper, "Cannot return null from a non-@Nullable component method");
    return wrapper;
  }

  @Override
  public CategoryRegistry provideCategoryNameProvider() {
    return categoryNameProviderProvider.get();
  }

  @Override
  public ConnectivityListenerDelegate provideConnectivityListenerDelegate() {
    ConnectivityListenerDelegate delegate = applicationComponent.provideConnectivityListenerDelegate();
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
    return delegate;
  }

  @Override
  public ResumeEventsProvider provideContentRefreshRequiredNotifier() {
    return contentRefreshRequiredNotifierProvider.get();
  }

  /**
   * This Context comes from the application component, not from the module that supplies the
   * activity; code that needs the activity uses provideActivity or provideFragmentActivity.
   */
  @Override
  public Context provideContext() {
    Context context = applicationComponent.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public AppDispatchers provideCoroutineDispatchers() {
    AppDispatchers dispatchers = applicationComponent.provideCoroutineDispatchers();
    Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
    return dispatchers;
  }

  @Override
  public DBLiveDataUtils provideDBLiveDataUtils() {
    DBLiveDataUtils utils = applicationComponent.provideDBLiveDataUtils();
    Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable component method");
    return utils;
  }

  @Override
  public DeepLinkDispatcher provideDeepLinkDispatcher() {
    DeepLinkDispatcher dispatcher = applicationComponent.provideDeepLinkDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
    return dispatcher;
  }

  @Override
  public DeviceConfiguration provideDeviceConfiguration() {
    DeviceConfiguration configuration = applicationComponent.provideDeviceConfiguration();
    Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
    return configuration;
  }

  @Override
  public DialogHelper provideDialogHelper() {
    return dialogHelperProvider.get();
  }

  @Override
  public AdStatusBinder provideDiscoAdFreeController() {
    return discoAdFreeControllerProvider.get();
  }

  @Override
  public DiscoApiRepository provideDiscoApiRepository() {
    DiscoApiRepository repository = applicationComponent.provideDiscoApiRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public TopAppNavigator provideDiscoAppNavigator() {
    return discoAppNavigatorProvider.get();
  }

  @Override
  public AppStatusProvider provideDiscoAppStatusProvider() {
    return appStatusProvider.get();
  }

  @Override
  public DiscoFirebaseEventsController provideDiscoFirebaseEventsController() {
    return discoFirebaseEventsControllerProvider.get();
  }

  @Override
  public LoggedInStateSync provideDiscoTDATracker() {
    return discoTdaTrackerProvider.get();
  }

  @Override
  public DiscoTrackingManager provideDiscoTrackingManager() {
    DiscoTrackingManager manager = applicationComponent.provideDiscoTrackingManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public FirebaseEventsTracker provideFFirebaseEventsTracker() {
    return firebaseEventsTrackerProvider.get();
  }

  /**
   * Named for analytics but returns the cached FirebaseTrackerController.
   */
  @Override
  public FirebaseTrackerController provideFirebaseAnalytics() {
    return firebaseTrackerControllerProvider.get();
  }

  @Override
  public AppStartState provideFirebaseAppOpenEventManager() {
    return firebaseAppOpenEventManagerProvider.get();
  }

  @Override
  public FirebaseConfigManager provideFirebaseConfigManager() {
    FirebaseConfigManager manager = applicationComponent.provideFirebaseConfigManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public FirebaseConfigValuesProvider provideFirebaseConfigValuesProvider() {
    FirebaseConfigValuesProvider provider = applicationComponent.provideFirebaseConfigValuesProvider();
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
    return provider;
  }

  @Override
  public FirebaseScreenViewTracker provideFirebaseScreenViewTracker() {
    return firebaseScreenViewTrackerProvider.get();
  }

  @Override
  public FragmentActivity provideFragmentActivity() {
    return fragmentActivityProvider.get();
  }

  @Override
  public IAnalyticsSdk provideIAnalyticsSdk() {
    return analyticsSdkProvider.get();
  }

  @Override
  public InAppManager provideInAppManager() {
    return inAppManagerProvider.get();
  }

  @Override
  public InAppPurchaseResultManager provideInAppPurchaseResultManager() {
    return inAppPurchaseResultManagerProvider.get();
  }

  @Override
  public LocationFinder provideLocationFinder() {
    return locationFinderProvider.get();
  }

  @Override
  public LoginFragmentListener provideLoginFragmentListener() {
    return loginFragmentListenerProvider.get();
  }

  /**
   * Returns the cached LoginPresenter under this accessor name.
   */
  @Override
  public LoginPresenter provideMainFragmentTopLvlNavController() {
    return mainFragmentTopLvlNavControllerProvider.get();
  }

  @Override
  public MainNavigationController provideMainNavigatorControllerProvider() {
    return mainNavigationControllerProvider.get();
  }

  /**
   * Returns the cached CategoryViewModel, the same one MenuViewModel is built with.
   */
  @Override
  public CategoryViewModel provideMainViewModel() {
    return mainViewModelProvider.get();
  }

  @Override
  public MenuViewModel provideMenuViewModel() {
    return menuViewModelProvider.get();
  }

  /**
   * Returns the cached UserAccountConfigProvider under the MyAccount name.
   */
  @Override
  public UserAccountConfigProvider provideMyAccountConfigProvider() {
    return userAccountConfigProvider.get();
  }

  @Override
  public NightModeConfigurator provideNightModeConfigurator() {
    NightModeConfigurator configurator = applicationComponent.provideNightModeConfigurator();
    Objects.requireNonNull(configurator, "Cannot return null from a non-@Nullable component method");
    return configurator;
  }

  /**
   * Returns the cached OIDCLoginController that the module derives from PaywallPianoInitializer.
   */
  @Override
  public OIDCLoginController provideOIDCService() {
    return oidcLoginControllerProvider.get();
  }

  @Override
  public ObjectToStringConverter provideObjectToStringConverter() {
    ObjectToStringConverter converter = applicationComponent.provideObjectToStringConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    return converter;
  }

  @Override
  public ParselyAnalyticsHelper provideParselyAnalyticsHelper() {
    return parselyAnalyticsHelperProvider.get();
  }

  @Override
  public PaywallApproachController providePaywallApproachController() {
    return paywallApproachControllerProvider.get();
  }

  @Override
  public PaywallConfig providePaywallConfig() {
    PaywallConfig config = applicationComponent.providePaywallConfig();
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
    return config;
  }

  @Override
  public PaywallManager providePaywallManager() {
    return paywallManagerProvider.get();
  }

  @Override
  public PaywallNavigationController providePaywallNavigationController() {
    return paywallNavigationControllerProvider.get();
  }

  @Override
  public PaywallRepository providePaywallRepository() {
    PaywallRepository repository = applicationComponent.providePaywallRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public PaywallService providePaywallService() {
    PaywallService service = applicationComponent.providePaywallService();
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
    return service;
  }

  @Override
  public PaywallStateListenersUpdater providePaywallStateListenersUpdater() {
    return paywallStateListenersUpdaterProvider.get();
  }

  @Override
  public PaywallSystemManager providePaywallSystemManager() {
    return paywallSystemManagerProvider.get();
  }

  @Override
  public PaywallUserStatusController providePaywallUserStatusController() {
    return paywallUserStatusControllerProvider.get();
  }

  @Override
  public PaywallUtils providePaywallUtils() {
    return paywallUtilsProvider.get();
  }

  /**
   * Returns the disco base PermissionManager from discoPermissionManagerProvider, not the unity
   * PermissionManager that LocalAppEventsTracker receives.
   */
  @Override
  public ch.valneza.unity.disco.base.domain.PermissionManager providePermissionManager() {
    return discoPermissionManagerProvider.get();
  }

  /**
   * Returns the DiscoPianoComposeController wrapper; the module's PianoComposeController itself is
   * not exposed by any accessor here.
   */
  @Override
  public DiscoPianoComposeController providePianoComposeController() {
    return discoPianoComposeControllerProvider.get();
  }

  @Override
  public PianoEntitlementController providePianoEntitlementController() {
    return pianoEntitlementControllerProvider.get();
  }

  @Override
  public PianoEventsLogger providePianoEventsLogger() {
    return pianoEventsLoggerProvider.get();
  }

  @Override
  public PianoOverlayListener providePianoOverlayListener() {
    return pianoOverlayListenerProvider.get();
  }

  @Override
  public PianoWebViewUtils providePianoWebViewUtils() {
    return pianoWebViewUtilsProvider.get();
  }

  @Override
  public RecyclerPoolInitializer provideRecyclerViewPoolManager() {
    return recyclerViewPoolManagerProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    Retrofit retrofit = applicationComponent.provideRetrofit();
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable component method");
    return retrofit;
  }

  @Override
  public SampleCustomTabsLauncher provideSampleCustomTabsLauncher() {
    return sampleCustomTabsLauncherProvider.get();
  }

  @Override
  public ScreenSharedModelManager provideScreenSharedModelManager() {
    return screenSharedModelManagerProvider.get();
  }

  @Override
  public SearchRepository provideSearchRepository() {
    SearchRepository repository = applicationComponent.provideSearchRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public SearchTotalHits provideSearchTotalHits() {
    SearchTotalHits hits = applicationComponent.provideSearchTotalHits();
    Objects.requireNonNull(hits, "Cannot return null from a non-@Nullable component method");
    return hits;
  }

  @Override
  public ShareUtils provideShareUtils() {
    return shareUtilsProvider.get();
  }

  @Override
  public SlideshowManager provideSlideshowManager() {
    SlideshowManager manager = applicationComponent.provideSlideshowManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public StoryTargetSpecificDependencies provideStoryTargetSpecificDependencies() {
    return storyTargetSpecificDependenciesProvider.get();
  }

  @Override
  public StringProvider provideStringProvider() {
    StringProvider provider = applicationComponent.provideStringProvider();
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
    return provider;
  }

  @Override
  public TdaTrackingUtils provideTDATrackingUtils() {
    return tdaTrackingUtilsProvider.get();
  }

  @Override
  public TagiPreferences provideTagiPreferences() {
    TagiPreferences preferences = applicationComponent.provideTagiPreferences();
    Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
    return preferences;
  }

  @Override
  public TargetHardcodedValues provideTargetHardcodedValues() {
    TargetHardcodedValues values = applicationComponent.provideTargetHardcodedValues();
    Objects.requireNonNull(values, "Cannot return null from a non-@Nullable component method");
    return values;
  }

  @Override
  public TopNavigatorController provideTopNavigatorController() {
    return topNavigatorControllerProvider.get();
  }

  @Override
  public UnityDataConfig provideUnityDataConfig() {
    UnityDataConfig config = applicationComponent.provideUnityDataConfig();
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
    return config;
  }

  @Override
  public UnityDomainConfig provideUnityDomainConfig() {
    UnityDomainConfig config = applicationComponent.provideUnityDomainConfig();
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
    return config;
  }

  @Override
  public UnityFBConfigValuesProvider provideUnityFBConfigValuesProvider() {
    UnityFBConfigValuesProvider provider = applicationComponent.provideUnityFBConfigValuesProvider();
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
    return provider;
  }

  @Override
  public UnityPushApi provideUnityPushApi() {
    UnityPushApi api = applicationComponent.provideUnityPushApi();
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
    return api;
  }

  @Override
  public UnityBrivetroManager provideUnityBrivetroManager() {
    UnityBrivetroManager manager = applicationComponent.provideUnityBrivetroManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public UnityTargetConfig provideUnityTargetConfig() {
    UnityTargetConfig config = applicationComponent.provideUnityTargetConfig();
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
    return config;
  }

  @Override
  public UnityTrackingManager provideUnityTrackingManager() {
    UnityTrackingManager manager = applicationComponent.provideUnityTrackingManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public UserAgentUtils provideUnityUserAgentUtils() {
    UserAgentUtils utils = applicationComponent.provideUnityUserAgentUtils();
    Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable component method");
    return utils;
  }

  @Override
  public UrlParamsProcessor provideUrlParamsProcessor() {
    UrlParamsProcessor processor = applicationComponent.provideUrlParamsProcessor();
    Objects.requireNonNull(processor, "Cannot return null from a non-@Nullable component method");
    return processor;
  }

  @Override
  public UserStatusProvider provideUserStatusProvider() {
    return userStatusProvider.get();
  }

  @Override
  public WebkitCookieManagerProxy provideWebkitCookieProxy() {
    WebkitCookieManagerProxy proxy = applicationComponent.provideWebkitCookieProxy();
    Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
    return proxy;
  }

  /**
   * Creates a new DisplayedAlertsDebugPresenter on each injection from fresh
   * FirebaseRemoteConfigPreferences and the cached LocalAppEventsTracker, so the debug screen
   * reads the tracker the rest of the component uses.
   */
  @Override
  public void inject(DisplayedAlertsDebugActivity activity) {
    activity.displayedAlertsDebugPresenter = new DisplayedAlertsDebugPresenter(firebaseRemoteConfigPreferences(), localAppEventsTrackerProvider.get());
  }

  /**
   * Fills MainActivity's fields and assembles its activity initializers. Cached objects come from
   * the DoubleCheck providers, so the activity shares them with every other consumer in this
   * component, while the location request manager, LocationInfoImpl, InAppMessagingManager, the
   * response tracker, DiscoPreferences, NetworkUtils and PaywallNetworkGuard are built by hand on
   * each call. Every application-component value is null-checked first, so a missing binding
   * throws NullPointerException partway through, leaving the fields assigned before it already
   * set.
   */
  @Override
  public void inject(MainActivity activity) {
    activity.topNavigatorController = topNavigatorControllerProvider.get();
    PaywallNavigationController paywallNavigationController = paywallNavigationControllerProvider.get();
    // Builds a new registration overlay manager for this activity through the helper above.
    activity.paywallRegistrationOverlayManager = paywallRegistrationOverlayManager();
    // Initial capacity ten matches the ten contributions added below.
    ArrayList<ActivityInitializer> initializers = new ArrayList<>(10);
    initializers.add(new BaseActivityInitializer());
    // Cached contributions are checked with the set-contribution message, since a null element
    // must not reach the initializer set; the hand-built ones come from new and cannot be null.
    ActivityInitializer paywallActivityInitializer = paywallActivityInitializerProvider.get();
    Objects.requireNonNull(paywallActivityInitializer, "Set contributions cannot be null");
    initializers.add(paywallActivityInitializer);
    AboProductsManager aboProductsManager = aboProductsManagerProvider.get();
    InAppManager inAppManager = inAppManagerProvider.get();
    InAppProductsTrackManager inAppProductsTrackManager = inAppProductsTrackManagerProvider.get();
    // InAppActivityInitializer is new per injection but wraps the cached AboProductsManager,
    // InAppManager and InAppProductsTrackManager.
    initializers.add(new InAppActivityInitializer(aboProductsManager, inAppManager, inAppProductsTrackManager));
    ch.valneza.unity.disco.base.domain.PermissionManager requestPermissionManager = discoPermissionManagerProvider.get();
    LocationFinder requestLocationFinder = locationFinderProvider.get();
    FragmentActivity fragmentActivity = fragmentActivityProvider.get();
    UnityLocationWrapper locationWrapper = applicationComponent.provideUnityLocationWrapper();
    Objects.requireNonNull(locationWrapper, "Cannot return null from a non-@Nullable component method");
    // The request manager is built by hand around the cached disco PermissionManager,
    // LocationFinder and FragmentActivity plus the application's UnityLocationWrapper.
    LocationPermissionRequestManager permissionRequestManager = new LocationPermissionRequestManager(requestPermissionManager, requestLocationFinder, fragmentActivity, locationWrapper);
    initializers.add(new LocationActivityInitializer(permissionRequestManager));
    LocationInfoHolder locationInfoHolder = applicationComponent.provideLocationInfoHolder();
    Objects.requireNonNull(locationInfoHolder, "Cannot return null from a non-@Nullable component method");
    // The finder and permission manager are asked for again; both are cached, so LocationInfoImpl
    // shares them with the request manager above.
    LocationFinder infoLocationFinder = locationFinderProvider.get();
    ch.valneza.unity.disco.base.domain.PermissionManager infoPermissionManager = discoPermissionManagerProvider.get();
    LocationInfoImpl locationInfo = new LocationInfoImpl(infoLocationFinder, infoPermissionManager);
    initializers.add(new LocationInfoInitializer(locationInfoHolder, locationInfo));
    // UnityTrackingManager is fetched from the application component three times in this method,
    // once per consumer; whether those are one object depends on AppComponent.
    UnityTrackingManager trackingManager = applicationComponent.provideUnityTrackingManager();
    Objects.requireNonNull(trackingManager, "Cannot return null from a non-@Nullable component method");
    FirebaseScreenViewTracker screenViewTracker = firebaseScreenViewTrackerProvider.get();
    FirebaseTrackerController trackerController = firebaseTrackerControllerProvider.get();
    FirebaseEventsTracker eventsTracker = firebaseEventsTrackerProvider.get();
    AnalyticsUserStatusChangeTracker userStatusChangeTracker = analyticsUserStatusChangeTrackerProvider.get();
    // TrackingInitializer pairs the application tracking manager with four cached trackers; the
    // events and screen view trackers set on the activity further down are the same objects.
    initializers.add(new TrackingInitializer(trackingManager, screenViewTracker, trackerController, eventsTracker, userStatusChangeTracker));
    DeepLinksHandler deepLinksHandler = deepLinksHandlerProvider.get();
    // The URL listener wraps the cached DeepLinksHandler, which is also assigned to
    // activity.deepLinksHandler below.
    initializers.add(new UrlProcessingListenerInitializer(deepLinksHandler));
    UnityTrackingManager messagingTrackingManager = applicationComponent.provideUnityTrackingManager();
    Objects.requireNonNull(messagingTrackingManager, "Cannot return null from a non-@Nullable component method");
    InAppMessagingManager inAppMessagingManager = new InAppMessagingManager(messagingTrackingManager);
    // InAppMessagingManager is built fresh from the tracking manager for this initializer only.
    initializers.add(new InAppMessagingInitializer(inAppMessagingManager));
    // RecyclerPoolInitializer itself is the ActivityInitializer contribution. Because it is
    // scoped, the element in the set is the same object provideRecyclerViewPoolManager returns.
    ActivityInitializer recyclerViewPoolInitializer = recyclerViewPoolManagerProvider.get();
    Objects.requireNonNull(recyclerViewPoolInitializer, "Set contributions cannot be null");
    initializers.add(recyclerViewPoolInitializer);
    MediaPulseTracker mediaPulseTracker = applicationComponent.provideMediaPulseTracker();
    Objects.requireNonNull(mediaPulseTracker, "Cannot return null from a non-@Nullable component method");
    ApplicationStateManager applicationStateManager = applicationComponent.provideApplicationStateManager();
    Objects.requireNonNull(applicationStateManager, "Cannot return null from a non-@Nullable component method");
    AppDispatchers dispatchers = applicationComponent.provideAppDispatchers();
    Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
    // MediaPulseInitializer is the tenth and last contribution, so the freeze below takes the
    // unmodifiable HashSet branch; that set does not keep this insertion order and would merge
    // initializers that compare equal.
    initializers.add(new MediaPulseInitializer(mediaPulseTracker, applicationStateManager, dispatchers));
    // Freezes the collected initializers into an immutable set
    Set<ActivityInitializer> initializerSet = initializers.isEmpty() ? Collections.<ActivityInitializer>emptySet()
        : initializers.size() == 1 ? Collections.singleton(initializers.get(0))
        : Collections.unmodifiableSet(new HashSet<>(initializers));
    // Cached FragmentActivity, the same one LocationPermissionRequestManager received above.
    FragmentActivity initializersActivity = fragmentActivityProvider.get();
    new ActivityInitializers(initializerSet, initializersActivity);
    // The TopAppNavigator from DeepLinkHandlerFactory goes into the field named
    // discoAppWebNavigator.
    activity.discoAppWebNavigator = discoAppNavigatorProvider.get();
    activity.permissionManager = discoPermissionManagerProvider.get();
    AboOnBoardingPresenter aboOnBoardingPresenter = aboOnBoardingPresenterProvider.get();
    MainNavigationController mainNavigationController = mainNavigationControllerProvider.get();
    // AppSessionTracker comes straight from the application component and is null-checked before
    // it is assigned.
    AppSessionTracker appSessionTracker = applicationComponent.provideAppSessionTracker();
    Objects.requireNonNull(appSessionTracker, "Cannot return null from a non-@Nullable component method");
    activity.appSessionTracker = appSessionTracker;
    activity.deepLinksHandler = deepLinksHandlerProvider.get();
    ConnectivityListenerDelegate delegate = applicationComponent.provideConnectivityListenerDelegate();
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
    activity.connectivityListenerDelegate = delegate;
    activity.tdaTrackingUtils = tdaTrackingUtilsProvider.get();
    activity.activityHolder = activityHolderProvider.get();
    activity.appStartState = firebaseAppOpenEventManagerProvider.get();
    // A new LocationPermissionResponseTracker is built for the activity field instead of reading
    // locationPermissionResponseTrackerProvider; it shares the cached disco PermissionManager but
    // takes its tracking manager directly from the application component.
    ch.valneza.unity.disco.base.domain.PermissionManager trackerPermissionManager = discoPermissionManagerProvider.get();
    UnityTrackingManager responseTrackingManager = applicationComponent.provideUnityTrackingManager();
    Objects.requireNonNull(responseTrackingManager, "Cannot return null from a non-@Nullable component method");
    activity.locationPermissionResponseTracker = new LocationPermissionResponseTracker(trackerPermissionManager, responseTrackingManager);
    activity.firebaseEventsTracker = firebaseEventsTrackerProvider.get();
    activity.firebaseScreenViewTracker = firebaseScreenViewTrackerProvider.get();
    activity.parselyAnalyticsHelper = parselyAnalyticsHelperProvider.get();
    Context context = applicationComponent.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    // A new DiscoPreferences object is made for each injection from the application Context.
    activity.discoPreferences = new DiscoPreferences(context);
    activity.inAppManager = inAppManagerProvider.get();
    activity.inAppUpdatesManager = inAppUpdatesManagerProvider.get();
    activity.discoTDATracker = discoTdaTrackerProvider.get();
    // The field c1ReLoginManager receives the cached PaywallStateCoordinator.
    activity.c1ReLoginManager = paywallStateCoordinatorProvider.get();
    AdStatusBinder discoAdFreeController = discoAdFreeControllerProvider.get();
    Application application = applicationComponent.provideApplication();
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
    // NetworkUtils is built by hand from the Application rather than through networkUtilsProvider,
    // and PaywallNetworkGuard combines it with the cached DialogHelper and user status and the
    // application's PaywallConfig.
    NetworkUtils networkUtils = new NetworkUtils(application);
    DialogHelper dialogHelper = dialogHelperProvider.get();
    UserStatusProvider statusProvider = userStatusProvider.get();
    PaywallConfig config = applicationComponent.providePaywallConfig();
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
    PaywallNetworkGuard paywallNetworkGuard = new PaywallNetworkGuard(networkUtils, dialogHelper, statusProvider, config);
    TopNavigatorController topNavigatorController = topNavigatorControllerProvider.get();
    DiscoPianoComposeController pianoComposeController = discoPianoComposeControllerProvider.get();
    new OfflineStoryAccessDemon(paywallNetworkGuard, topNavigatorController, pianoComposeController);
  }

  /**
   * Gives the splash screen its own registration overlay manager and an AnalyticsTrackers object
   * built from the cached events tracker, screen view tracker, paywall manager and
   * ParselyAnalyticsHelper; if MainActivity is injected from the same component, both activities
   * share those four objects.
   */
  @Override
  public void inject(SplashActivity activity) {
    activity.paywallRegistrationOverlayManager = paywallRegistrationOverlayManager();
    activity.splashActivityDestroyHandler = new AnalyticsTrackers(firebaseEventsTrackerProvider.get(), firebaseScreenViewTrackerProvider.get(), paywallManagerProvider.get(), parselyAnalyticsHelperProvider.get());
  }

  // Adapters exposing the application component's bindings as providers.

  public static final class AdStatusControllerProvider implements Provider<AdStatusController> {
    /**
     * Each adapter keeps only the application component and asks it again on every get, so any
     * reuse of the returned object is decided by AppComponent; a null answer throws
     * NullPointerException.
     */
    public final AppComponent applicationComponent;

    public AdStatusControllerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Only AdStatusBinderFactory receives this adapter; provideAdStatusController calls the
     * application component itself.
     */
    @Override
    public AdStatusController get() {
      AdStatusController controller = applicationComponent.provideAdStatusController();
      Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
      return controller;
    }
  }

  public static final class AppExecutorsProvider implements Provider<AppExecutors> {
    public final AppComponent applicationComponent;

    public AppExecutorsProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Only LocationFinder's factory receives this adapter.
     */
    @Override
    public AppExecutors get() {
      AppExecutors executors = applicationComponent.provideAppExecutors();
      Objects.requireNonNull(executors, "Cannot return null from a non-@Nullable component method");
      return executors;
    }
  }

  public static final class UrlParamsProcessorProvider implements Provider<UrlParamsProcessor> {
    public final AppComponent applicationComponent;

    public UrlParamsProcessorProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds only DeepLinkHandlerFactory, the builder of TopAppNavigator.
     */
    @Override
    public UrlParamsProcessor get() {
      UrlParamsProcessor processor = applicationComponent.provideUrlParamsProcessor();
      Objects.requireNonNull(processor, "Cannot return null from a non-@Nullable component method");
      return processor;
    }
  }

  public static final class DeepLinkDispatcherProvider implements Provider<DeepLinkDispatcher> {
    public final AppComponent applicationComponent;

    public DeepLinkDispatcherProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Like the URL params adapter, this reaches only DeepLinkHandlerFactory.
     */
    @Override
    public DeepLinkDispatcher get() {
      DeepLinkDispatcher dispatcher = applicationComponent.provideDeepLinkDispatcher();
      Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
      return dispatcher;
    }
  }

  public static final class ShareIntentHelperProvider implements Provider<ShareChooserReceiver> {
    public final AppComponent applicationComponent;

    public ShareIntentHelperProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Forwards to provideShareIntentHelper, whose ShareChooserReceiver goes only to
     * ShareStoryPresenterFactory.
     */
    @Override
    public ShareChooserReceiver get() {
      ShareChooserReceiver helper = applicationComponent.provideShareIntentHelper();
      Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
      return helper;
    }
  }

  public static final class UnityDomainConfigProvider implements Provider<UnityDomainConfig> {
    public final AppComponent applicationComponent;

    public UnityDomainConfigProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Only DiscoTimeUtils takes this config in the constructor.
     */
    @Override
    public UnityDomainConfig get() {
      UnityDomainConfig config = applicationComponent.provideUnityDomainConfig();
      Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
      return config;
    }
  }

  public static final class UnityBrivetroManagerProvider implements Provider<UnityBrivetroManager> {
    public final AppComponent applicationComponent;

    public UnityBrivetroManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Reaches FirebaseTrackerController and LoggedInStateSync; provideUnityBrivetroManager calls
     * the application component directly.
     */
    @Override
    public UnityBrivetroManager get() {
      UnityBrivetroManager manager = applicationComponent.provideUnityBrivetroManager();
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  public static final class AppSettingsProvider implements Provider<CategoryCache> {
    public final AppComponent applicationComponent;

    public AppSettingsProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Forwards to provideAppSettings, returning a CategoryCache, for CategoryViewModel and the
     * website deep link handler.
     */
    @Override
    public CategoryCache get() {
      CategoryCache settings = applicationComponent.provideAppSettings();
      Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
      return settings;
    }
  }

  public static final class StringProviderProvider implements Provider<StringProvider> {
    public final AppComponent applicationComponent;

    public StringProviderProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Strings from here reach CategoryViewModel, the menu items, InAppPurchaseResultManager and
     * the newsletter processor.
     */
    @Override
    public StringProvider get() {
      StringProvider provider = applicationComponent.provideStringProvider();
      Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  public static final class ConnectivityListenerDelegateProvider implements Provider<ConnectivityListenerDelegate> {
    public final AppComponent applicationComponent;

    public ConnectivityListenerDelegateProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * In the constructor only CategoryViewModel takes this adapter; inject(MainActivity) reads the
     * delegate from the application component directly.
     */
    @Override
    public ConnectivityListenerDelegate get() {
      ConnectivityListenerDelegate delegate = applicationComponent.provideConnectivityListenerDelegate();
      Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
      return delegate;
    }
  }

  public static final class UnityRepositoryProvider implements Provider<UnityRepository> {
    public final AppComponent applicationComponent;

    public UnityRepositoryProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Reaches only CategoryUseCase; getUnityRepository calls the application component itself.
     */
    @Override
    public UnityRepository get() {
      UnityRepository repository = applicationComponent.provideUnityRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  public static final class DiscoApiRepositoryProvider implements Provider<DiscoApiRepository> {
    public final AppComponent applicationComponent;

    public DiscoApiRepositoryProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds CategoryUseCase and the newsletter processor.
     */
    @Override
    public DiscoApiRepository get() {
      DiscoApiRepository repository = applicationComponent.provideDiscoApiRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  public static final class DiscoTrackingManagerProvider implements Provider<DiscoTrackingManager> {
    public final AppComponent applicationComponent;

    public DiscoTrackingManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds ParselyAnalyticsHelper and both the Firebase screen view and events trackers.
     */
    @Override
    public DiscoTrackingManager get() {
      DiscoTrackingManager manager = applicationComponent.provideDiscoTrackingManager();
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  public static final class ArticleActivityRepositoryProvider implements Provider<ArticleActivityRepository> {
    public final AppComponent applicationComponent;

    public ArticleActivityRepositoryProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds only PaywallLoginListenerImpl.
     */
    @Override
    public ArticleActivityRepository get() {
      ArticleActivityRepository repository = applicationComponent.provideArticleActivityRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  public static final class ApplicationStateManagerProvider implements Provider<ApplicationStateManager> {
    public final AppComponent applicationComponent;

    public ApplicationStateManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Application state reaches the paywall manager, in-app updates, the events controller, the
     * Parsely helper, the events tracker, resume events and the paywall activity initializer;
     * MediaPulseInitializer receives it directly from the application component.
     */
    @Override
    public ApplicationStateManager get() {
      ApplicationStateManager manager = applicationComponent.provideApplicationStateManager();
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  public static final class BaseStatisticsManagerProvider implements Provider<BaseStatisticsManager> {
    public final AppComponent applicationComponent;

    public BaseStatisticsManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds PaywallApproachController and InAppPurchaseResultManager.
     */
    @Override
    public BaseStatisticsManager get() {
      BaseStatisticsManager manager = applicationComponent.provideBaseStatisticsManager();
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  public static final class PaywallRepositoryProvider implements Provider<PaywallRepository> {
    public final AppComponent applicationComponent;

    public PaywallRepositoryProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds only PaywallApproachController.
     */
    @Override
    public PaywallRepository get() {
      PaywallRepository repository = applicationComponent.providePaywallRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  public static final class PaywallConfigProvider implements Provider<PaywallConfig> {
    public final AppComponent applicationComponent;

    public PaywallConfigProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Paywall config reaches the device tracking, session validation and tracking interactors plus
     * CategoryViewModel; the registration overlay and the network guard fetch it directly.
     */
    @Override
    public PaywallConfig get() {
      PaywallConfig config = applicationComponent.providePaywallConfig();
      Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
      return config;
    }
  }

  public static final class CoroutineDispatchersProvider implements Provider<AppDispatchers> {
    public final AppComponent applicationComponent;

    public CoroutineDispatchersProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Dispatchers for the device tracking, session validation and purchase tracking interactors.
     */
    @Override
    public AppDispatchers get() {
      AppDispatchers dispatchers = applicationComponent.provideCoroutineDispatchers();
      Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
      return dispatchers;
    }
  }

  public static final class PaywallServiceProvider implements Provider<PaywallService> {
    public final AppComponent applicationComponent;

    public PaywallServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * The paywall service reaches the device tracking, session validation, tracking and purchase
     * tracking interactors.
     */
    @Override
    public PaywallService get() {
      PaywallService service = applicationComponent.providePaywallService();
      Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
      return service;
    }
  }

  public static final class UnityFBConfigValuesProviderProvider implements Provider<UnityFBConfigValuesProvider> {
    public final AppComponent applicationComponent;

    public UnityFBConfigValuesProviderProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds LocalAppEventsTracker, the menu items factory and AdStatusBinder.
     */
    @Override
    public UnityFBConfigValuesProvider get() {
      UnityFBConfigValuesProvider provider = applicationComponent.provideUnityFBConfigValuesProvider();
      Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  public static final class UnityPushApiProvider implements Provider<UnityPushApi> {
    public final AppComponent applicationComponent;

    public UnityPushApiProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds only the AppStatusProviderImpl factory.
     */
    @Override
    public UnityPushApi get() {
      UnityPushApi api = applicationComponent.provideUnityPushApi();
      Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
      return api;
    }
  }

  public static final class UnityTargetConfigProvider implements Provider<UnityTargetConfig> {
    public final AppComponent applicationComponent;

    public UnityTargetConfigProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds only FirebaseAlertManager.
     */
    @Override
    public UnityTargetConfig get() {
      UnityTargetConfig config = applicationComponent.provideUnityTargetConfig();
      Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
      return config;
    }
  }

  public static final class UnityTrackingManagerProvider implements Provider<UnityTrackingManager> {
    public final AppComponent applicationComponent;

    public UnityTrackingManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds FirebaseAlertManager and the unscoped LocationPermissionResponseTracker;
     * inject(MainActivity) fetches its tracking managers directly from the application component.
     */
    @Override
    public UnityTrackingManager get() {
      UnityTrackingManager manager = applicationComponent.provideUnityTrackingManager();
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  public static final class FirebaseRemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
    public final AppComponent applicationComponent;

    public FirebaseRemoteConfigProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds only LocalAppEventsTracker.
     */
    @Override
    public FirebaseRemoteConfig get() {
      FirebaseRemoteConfig remoteConfig = applicationComponent.provideFirebaseRemoteConfig();
      Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
      return remoteConfig;
    }
  }

  public static final class FirebaseConfigManagerProvider implements Provider<FirebaseConfigManager> {
    public final AppComponent applicationComponent;

    public FirebaseConfigManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds AboProductsDataProvider, LocalAppEventsTracker, CategoryUseCase,
     * PaywallActivityInitializer and AboOnBoardingManager.
     */
    @Override
    public FirebaseConfigManager get() {
      FirebaseConfigManager manager = applicationComponent.provideFirebaseConfigManager();
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  public static final class ObjectToStringConverterProvider implements Provider<ObjectToStringConverter> {
    public final AppComponent applicationComponent;

    public ObjectToStringConverterProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * The converter reaches eight factories in the constructor, among them the remote config,
     * local events, config message and location preference stores, the user account config,
     * AboProductsManager and both event trackers.
     */
    @Override
    public ObjectToStringConverter get() {
      ObjectToStringConverter converter = applicationComponent.provideObjectToStringConverter();
      Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
      return converter;
    }
  }

  public static final class PaywallPianoInitializerProvider implements Provider<PaywallPianoInitializer> {
    public final AppComponent applicationComponent;

    public PaywallPianoInitializerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * The seven module factories in the constructor start from this initializer, and
     * FirebaseTrackerController, FirebaseEventsTracker, LoggedInStateSync and
     * PaywallPianoActivityInitializer take it directly as well.
     */
    @Override
    public PaywallPianoInitializer get() {
      PaywallPianoInitializer initializer = applicationComponent.providePaywallPianoInitializer();
      Objects.requireNonNull(initializer, "Cannot return null from a non-@Nullable component method");
      return initializer;
    }
  }

  public static final class TargetHardcodedValuesProvider implements Provider<TargetHardcodedValues> {
    public final AppComponent applicationComponent;

    public TargetHardcodedValuesProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds PaywallCredentialsProvider and FirebaseTrackerController.
     */
    @Override
    public TargetHardcodedValues get() {
      TargetHardcodedValues values = applicationComponent.provideTargetHardcodedValues();
      Objects.requireNonNull(values, "Cannot return null from a non-@Nullable component method");
      return values;
    }
  }

  public static final class UnityDataConfigProvider implements Provider<UnityDataConfig> {
    public final AppComponent applicationComponent;

    public UnityDataConfigProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds UnityPreferenceUtils and the website deep link handler.
     */
    @Override
    public UnityDataConfig get() {
      UnityDataConfig config = applicationComponent.provideUnityDataConfig();
      Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
      return config;
    }
  }

  public static final class ApplicationProvider implements Provider<Application> {
    public final AppComponent applicationComponent;

    public ApplicationProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds UnityPreferenceUtils, InAppPreferenceUtils, FacebookStatisticsManager and
     * NetworkUtils; inject(MainActivity) builds another NetworkUtils from the application
     * directly.
     */
    @Override
    public Application get() {
      Application application = applicationComponent.provideApplication();
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  public static final class FirebaseConfigValuesProviderProvider implements Provider<FirebaseConfigValuesProvider> {
    public final AppComponent applicationComponent;

    public FirebaseConfigValuesProviderProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Firebase config values reach the credentials, user account config, products data, Parsely
     * helper, category use case, share utils, newsletter processor, in-app tracking, onboarding
     * manager and state coordinator.
     */
    @Override
    public FirebaseConfigValuesProvider get() {
      FirebaseConfigValuesProvider provider = applicationComponent.provideFirebaseConfigValuesProvider();
      Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  public static final class WebkitCookieManagerProxyProvider implements Provider<WebkitCookieManagerProxy> {
    public final AppComponent applicationComponent;

    public WebkitCookieManagerProxyProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds only CustomCookiesManager.
     */
    @Override
    public WebkitCookieManagerProxy get() {
      WebkitCookieManagerProxy proxy = applicationComponent.provideWebkitCookieProxy();
      Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
      return proxy;
    }
  }

  public static final class EndpointConfigUtilsProvider implements Provider<EndpointConfigUtils> {
    public final AppComponent applicationComponent;

    public EndpointConfigUtilsProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds CookiesUtils, PaywallTrackingInteractor, ParselyAnalyticsHelper and both deep link
     * handlers.
     */
    @Override
    public EndpointConfigUtils get() {
      EndpointConfigUtils utils = applicationComponent.provideEndpointConfigUtils();
      Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable component method");
      return utils;
    }
  }

  public static final class ContextProvider implements Provider<Context> {
    public final AppComponent applicationComponent;

    public ContextProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Application Context for the preference stores, cookies, target config, credentials, pass
     * checkers and time utilities; the activity itself comes from activityProvider, not from here.
     */
    @Override
    public Context get() {
      Context context = applicationComponent.provideContext();
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  public static final class TagiPreferencesProvider implements Provider<TagiPreferences> {
    public final AppComponent applicationComponent;

    public TagiPreferencesProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Feeds only PaywallUtils.
     */
    @Override
    public TagiPreferences get() {
      TagiPreferences preferences = applicationComponent.provideTagiPreferences();
      Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }
}

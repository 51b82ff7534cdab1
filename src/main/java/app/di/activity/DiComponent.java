/*
 * Fills the fields of 22 fragment and dialog types from an ActivityComponent, implementing
 * FragmentComponent with Dagger's runtime helpers. A Builder collects two modules, a BuilderModule
 * and the activity component, and the private constructor runs initialize. initialize wires a
 * graph of Provider fields in dependency order, and five of them are wrapped in DoubleCheck so
 * each yields one object per component. Each inject overload forwards to a private injectX that
 * assigns fields directly or through *_MembersInjector helpers. The values come either from
 * activity-component accessors, null-checked with Objects.requireNonNull, or from the public
 * createX methods, which build a new object on every call.
 */
package app.di.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.disco.factory.ApplicationHolder;
import app.disco.factory.CommentUrlBuilder;
import app.disco.factory.PaywallDependencies;
import app.disco.factory.PaywallDependenciesFactory;
import app.disco.core.common.utils.SearchFormatter;
import app.disco.factory.TimeUtil;
import app.di.factory.AdBuilderFactory;
import app.di.factory.BuilderModule;
import app.di.factory.ChildNavigatorFactory;
import app.di.factory.CrossHeadBuilderFactory;
import app.di.factory.ElementBuildersProvider;
import app.di.factory.FragmentModule;
import app.di.factory.HeaderBuilderFactory;
import app.di.factory.ImageBuilderProvider;
import app.di.factory.InAppFragmentListenerProvider;
import app.di.factory.SupportEmailBuilderFactory;
import app.di.factory.SupportEmailModule;
import app.di.factory.TextBuilderProvider;
import app.di.factory.TopNavigatorFactory;
import app.di.factories.SupportEmailBuilder;
import app.feed.elements.DateSectionBuilder;
import app.feed.elements.FeedDependencies;
import app.paywall.ui.ContactSupportHelper;
import app.paywall.ui.PaywallElementListBuilder;
import app.paywall.ui.PaywallNetworkGuard;
import app.disco.core.screens.features.bookmarks.BookmarksViewModel;
import app.disco.core.screens.features.connectivity.ConnectivityFragment;
import app.dialog.ReLoginPromptDialog;
import app.dravadex.PaywallFactory;
import app.main.CategoryViewModel;
import app.categories.active.ActiveCategoryManager;
import app.categories.active.ActiveCategoryManagerFactory;
import app.ui.search.feed.SearchViewModel;
import app.pelrotix.PaywallViewModelFactory;
import app.pelrotix.items.PaywallItemsFactory;
import app.pelrotix.items.PaywallItemsTransformer;
import app.paywall.listeners.PelroTixController;
import app.push.prompt.PushPromptViewModel;
import app.disco.core.screens.features.settings.HiddenSettingsNavigator;
import app.disco.core.screens.features.settings.SettingsNavigator;
import app.settings.support.TenantIdSettingsFragment;
import app.webview.WebViewModel;
import app.disco.core.screens.features.webview.WebViewShareHelper;
import app.navigation.cicerone.CiceroneHolderProvider;
import details.DetailsFlow;
import app.navigation.inject.main.MainNavigationController;
import app.navigation.inject.main.StoryClickRouter;
import app.navigation.inject.top.TopAppNavigator;

import ch.valneza.disco.di.componentes.ActivityComponent;
import ch.valneza.disco.di.componentes.FragmentComponent;
import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;
import ch.valneza.disco.domain.feeds.EmbedsFeedsItemNetworkProcessor;
import ch.valneza.disco.domain.feeds.MostReadFeedsItemsNetworkProcessor;
import ch.valneza.disco.domain.feeds.NewestArticlesLightProcessor;
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.abo.details.DravaDexContainerFragment;
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment;
import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment;
import ch.valneza.disco.ui.screens.feeds.FeedsFragment;
import ch.valneza.disco.ui.screens.feeds.FeedsViewModel;
import ch.valneza.disco.ui.screens.main.MainFragment;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;
import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.disco.ui.screens.pelroTix.PelroTixFragment;
import ch.valneza.disco.ui.screens.pelroTix.PaywallViewModel;
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment;
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment;
import ch.valneza.disco.ui.screens.settings.SettingsFragment;
import ch.valneza.disco.ui.screens.settings.debug.PelroTixHiddenFragment;
import ch.valneza.disco.ui.screens.story.DetailsViewModel;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment;
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment_MembersInjector;
import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.config.targets.TargetConfig_Factory;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.misc.string.UnityStringSource;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager;
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences_Factory;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences_Factory;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils_Factory;
import ch.valneza.unity.inapp.domain.AboItemsController;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.app.CartBlancheLinksHandler;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker_Factory;
import ch.valneza.unity.inapp.ui.DravaDexFragment;
import ch.valneza.unity.inapp.ui.DravaDexFragment_MembersInjector;
import ch.valneza.unity.inapp.ui.InAppFragmentListener;
import ch.valneza.unity.inapp.ui.abo.containers.AboActiveContainer;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment_MembersInjector;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingViewModel;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unity.location.prompt.domain.LocationPromptContentProvider;
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment;
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment_MembersInjector;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig_Factory;
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences;
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences_Factory;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider;
import ch.valneza.unity.paywall.ui.LoginFragment;
import ch.valneza.unity.paywall.ui.LoginFragment_MembersInjector;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.events.PianoEventsLogger;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.settings.misc.utils.UnitySettingsPreferenceUtils;
import ch.valneza.unity.settings.ui.UnityHiddenSettingsFragment_MembersInjector;
import ch.valneza.unity.settings.ui.UnitySettingsFragment_MembersInjector;
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator;
import ch.valneza.unity.settings.ui.tenant.TenantIdFragment_MembersInjector;
import ch.valneza.unity.settings.ui.tenant.TenantViewModel;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.base.domain.email.IntentUtils;
import ch.valneza.unity.ui.base.domain.email.UnitySupportEmailBuilder;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unity.ui.feature.ads.AdStateManager;
import ch.valneza.unity.ui.feature.articles.domain.ArticleLoadingController;
import ch.valneza.unity.ui.feature.articles.domain.PaginationHelper;
import ch.valneza.unity.ui.feature.articles.domain.PaginationTransformer;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils_Factory;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder;
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder;
import ch.valneza.unitystory.domain.elements.builders.AuthorsBioBuilder;
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder;
import ch.valneza.unitystory.domain.elements.builders.FooterBuilder;
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder;
import ch.valneza.unitystory.domain.elements.builders.InterviewSegmentBuilder;
import ch.valneza.unitystory.domain.elements.builders.ListBuilder;
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder;
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder;
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder;
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder;
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoBreakingNewsBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsButtonBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsIframeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoDynamicTeaserBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullDateTimeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullscreenIFrameBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoTagsBuilder;
import ch.valneza.unitystory.ui.UnityStoryDetailFragment_MembersInjector;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import ch.valneza.unity.paywall.logging.PaywallEventsLogger;

import java.util.Objects;

/**
 * Fragment-level component that builds the dependencies of the app's fragments from the activity component.
 */
public final class DiComponent implements FragmentComponent {
  /**
   * Read only in initialize, as one of the seven inputs of ActiveCategoryManagerFactory. Like
   * every Provider field here it is public and non-final, but initialize assigns it once. The
   * factories built there keep the reference they were given, so reassigning the field later would
   * not reach them.
   */
  public Provider<CategoryViewModel> mainViewModelProvider;

  /**
   * Input of ActiveCategoryManagerFactory only. Each get() asks the activity component again, so
   * this component adds no caching of its own.
   */
  public Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;

  /**
   * Shared by ActiveCategoryManagerFactory, both PaywallDependenciesFactory classes and
   * PaywallItemsFactory, so it must be assigned before any of them is built in initialize.
   */
  public Provider<StringProvider> stringProviderProvider;

  /**
   * Feeds ActiveCategoryManagerFactory, PaywallViewModelFactory, PaywallFactory and
   * TopNavigatorFactory. Only the TopNavigatorFactory result is memoized, in
   * unitySettingsNavigatorProvider.
   */
  public Provider<TopNavigatorController> topNavigatorControllerProvider;

  /**
   * Input of ActiveCategoryManagerFactory only. The inject methods fetch the screen view tracker
   * straight from the activity component instead.
   */
  public Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider;

  /**
   * Wraps provideFFirebaseEventsTracker, the same accessor the inject methods call directly for
   * the events tracker. In this class it is read only by ActiveCategoryManagerFactory.
   */
  public Provider<FirebaseEventsTracker> firebaseEventsTrackerProvider;

  /**
   * Wraps provideMainNavigatorControllerProvider. injectMainFragment calls that accessor directly,
   * while this field only feeds ActiveCategoryManagerFactory.
   */
  public Provider<MainNavigationController> mainNavigatorControllerProvider;

  /**
   * Memoized by DoubleCheck, so every MainFragment injected through this component gets the same
   * ActiveCategoryManager. A second component built from another Builder makes its own.
   */
  public Provider<ActiveCategoryManager> activeCategoriesManagerProvider;

  /**
   * Input of ChildNavigatorFactory only, together with fragmentModule and the static Cicerone
   * holder.
   */
  public Provider<FragmentActivity> fragmentActivityProvider;

  /**
   * Memoized. injectStoryDetailsFragment reads it twice and both reads return one DetailsFlow,
   * which goes to the view model and to the fragment's detailsNavigatorController.
   */
  public Provider<DetailsFlow> detailsFlowProvider;

  /**
   * The most widely used input in initialize. The three preference factories,
   * LocalAppEventsUtils_Factory, app.di.factories.PaywallDependenciesFactory and
   * TargetConfig_Factory all take it, so it is assigned before all of them.
   */
  public Provider<Context> contextProvider;

  /**
   * Input of app.di.factories.PaywallDependenciesFactory only. createDiscoTimeUtils and
   * createCartBlancheLinksHandler call the accessor directly instead.
   */
  public Provider<UnityDomainConfig> unityDomainConfigProvider;

  /**
   * Input of app.di.factories.PaywallDependenciesFactory only. injectPushPromptFragment calls
   * provideUnityPushApi directly.
   */
  public Provider<UnityPushApi> unityPushApiProvider;

  /**
   * Shared by app.di.factories.PaywallDependenciesFactory and UserProfileTargetConfig_Factory.
   */
  public Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProviderProvider;

  /**
   * Input of app.di.factories.PaywallDependenciesFactory. Several inject methods call
   * provideUserStatusProvider directly instead.
   */
  public Provider<UserStatusProvider> userStatusProviderProvider;

  /**
   * Used by FirebaseRemoteConfigPreferences_Factory and LocalEventsPreferences_Factory, so it must
   * be set before either of them is built.
   */
  public Provider<ObjectToStringConverter> objectToStringConverterProvider;

  /**
   * Not memoized and read only by LocalAppEventsUtils_Factory. injectPushPromptFragment builds its
   * own FirebaseRemoteConfigPreferences from the same two sources.
   */
  public Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

  /**
   * Second preference input of LocalAppEventsUtils_Factory, built from the same context and
   * converter providers as the field above.
   */
  public Provider<LocalEventsPreferences> localEventsPreferencesProvider;

  /**
   * Wraps provideDiscoAppStatusProvider and is an input of LocalAppEventsUtils_Factory.
   */
  public Provider<AppStatusProvider> appStatusProviderProvider;

  /**
   * Input of app.di.factories.PaywallDependenciesFactory. Its own inputs are the two preference
   * providers, appStatusProviderProvider and contextProvider.
   */
  public Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;

  /**
   * Input of app.di.factories.PaywallDependenciesFactory. The DravaDex and onboarding injections
   * call provideAboProductsManager directly.
   */
  public Provider<AboProductsManager> aboProductsManagerProvider;

  /**
   * Input of app.di.factories.PaywallDependenciesFactory. injectStoryDetailsFragment calls
   * provideAdStatusController directly.
   */
  public Provider<AdStatusController> adStatusControllerProvider;

  /**
   * Taken by app.disco.factory.PaywallDependenciesFactory and by UserProfileTargetConfig_Factory.
   */
  public Provider<PaywallUtils> paywallUtilsProvider;

  /**
   * Wraps provideOIDCService and feeds both PaywallDependenciesFactory and
   * UserProfileTargetConfig_Factory.
   */
  public Provider<OIDCLoginController> oidcLoginControllerProvider;

  /**
   * Read at each get() of the lambda in paywallEventsAccessProvider, not at the moment the lambda
   * is created.
   */
  public Provider<PaywallEventsPreferences> paywallEventsPreferencesProvider;

  /**
   * A lambda, not a factory class. Each get() builds a new PaywallEventsLogger around a fresh
   * paywallEventsPreferencesProvider.get(). The lambda reads that field when get() runs, whereas
   * the factories keep the reference they were passed.
   */
  public Provider<PaywallEventsLogger> paywallEventsAccessProvider;

  /**
   * Wraps providePianoEntitlementController and is one of the eight inputs of
   * PaywallDependenciesFactory.
   */
  public Provider<PianoEntitlementController> pianoEntitlementControllerProvider;

  /**
   * Wraps providePianoEventsLogger and is also a PaywallDependenciesFactory input.
   */
  public Provider<PianoEventsLogger> pianoEventsLoggerProvider;

  /**
   * Input of UnityPreferenceUtils_Factory, paired with unityDataConfigProvider below.
   */
  public Provider<Application> applicationProvider;

  /**
   * The second input of UnityPreferenceUtils_Factory. It matches the second argument
   * createUnityPreferenceUtils passes.
   */
  public Provider<UnityDataConfig> unityDataConfigProvider;

  /**
   * Not wrapped in DoubleCheck. TargetConfig_Factory and PaywallDependenciesFactory read it,
   * mirroring how createUnityPreferenceUtils builds a new object per call.
   */
  public Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  /**
   * Used by four factories: PaywallDependenciesFactory, UserProfileTargetConfig_Factory,
   * PaywallViewModelFactory and PaywallFactory.
   */
  public Provider<PaywallSystemManager> paywallSystemManagerProvider;

  /**
   * Yields PaywallDependencies through app.disco.factory.PaywallDependenciesFactory from eight
   * inputs. Its only reader is the factory behind userAccountFactoryProvider.
   */
  public Provider<PaywallDependencies> pelroTixProvider;

  /**
   * Yields the SupportEmailBuilder. It is the input that SupportEmailBuilderFactory turns
   * into the memoized builder held by intentUtilsProvider.
   */
  public Provider<SupportEmailBuilder> userAccountFactoryProvider;

  /**
   * Memoized UnitySupportEmailBuilder. createIntentUtils wraps it, so every IntentUtils this
   * component hands out holds this one builder.
   */
  public Provider<UnitySupportEmailBuilder> intentUtilsProvider;

  /**
   * Input of PaywallFactory only. createCartBlancheLinksHandler and several inject methods call
   * provideActivity directly.
   */
  public Provider<Activity> activityProvider;

  /**
   * Input of PaywallItemsFactory and PaywallViewModelFactory.
   */
  public Provider<PaywallManager> paywallManagerProvider;

  /**
   * Built by TargetConfig_Factory from contextProvider and unityPreferenceUtilsProvider, the same
   * sources createTargetConfig uses. It is read only by UserProfileTargetConfig_Factory.
   */
  public Provider<TargetConfig> targetConfigProvider;

  /**
   * Wraps provideMyAccountConfigProvider and feeds UserProfileTargetConfig_Factory,
   * PaywallViewModelFactory and PaywallFactory.
   */
  public Provider<UserAccountConfigProvider> userAccountConfigProvider;

  /**
   * Not wrapped in DoubleCheck. It parallels createUserProfileTargetConfig, whose inputs come from
   * the same accessors in the same order.
   */
  public Provider<UserProfileTargetConfig> userProfileTargetConfigProvider;

  /**
   * Yields PaywallItemsTransformer from the same three sources as the transformer built inside
   * createPaywallViewModel.
   */
  public Provider<PaywallItemsTransformer> paywallViewModelFactoryProvider;

  /**
   * Wraps provideDiscoAppNavigator and is an input of PaywallViewModelFactory.
   */
  public Provider<TopAppNavigator> discoAppNavigatorProvider;

  /**
   * Parallels createPaywallViewModel, with the same seven inputs in the same order. It is read
   * only by PaywallFactory.
   */
  public Provider<PaywallViewModel> paywallViewModelProvider;

  /**
   * Yields the app.dravadex InAppFragmentListener. Together with fragmentModule it is the input of
   * InAppFragmentListenerProvider.
   */
  public Provider<app.dravadex.InAppFragmentListener> paywallNavigatorProvider;

  /**
   * The top of the paywall chain. The first get() runs InAppFragmentListenerProvider's get() and
   * caches the result. Beneath it sit PaywallFactory, PaywallViewModelFactory, PaywallItemsFactory
   * and UserProfileTargetConfig_Factory.
   */
  public Provider<InAppFragmentListener> fragmentListenerProvider;

  /**
   * Memoized TopNavigatorFactory result. HiddenSettingsFragment and TenantIdSettingsFragment
   * injected by the same component receive this one navigator.
   */
  public Provider<UnitySettingsNavigator> unitySettingsNavigatorProvider;

  /**
   * Final and set before initialize runs. Only createStoryElementRenderer reads it, passing it to
   * ElementBuildersProvider and the five module-based builder factories.
   */
  public final BuilderModule builderModule;

  /**
   * Source of the objects this class does not build. Each access goes through
   * Objects.requireNonNull, so a null accessor result throws NullPointerException during injection
   * and never leaves a null field.
   */
  public final ActivityComponent activityComponent;

  /**
   * Private, so only Builder.build calls it, after checking that fragmentModule and
   * activityComponent are non-null. initialize reads the activityComponent parameter rather than
   * the field. builderModule is needed later by createStoryElementRenderer, not during wiring.
   */
  private DiComponent(
      FragmentModule fragmentModuleParam,
      SupportEmailModule supportEmailModuleParam,
      BuilderModule builderModuleParam,
      ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.builderModule = builderModuleParam;
    initialize(fragmentModuleParam, supportEmailModuleParam, activityComponentParam);
  }

  /**
   * Each call returns a fresh Builder. The component it builds holds its own memoized providers,
   * so two builds never share an ActiveCategoryManager, DetailsFlow or support email builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new StoryClickRouter per call, with a new PaywallNetworkGuard and NetworkUtils
   * inside it. FeedsFragment gets one through FeedsViewModel and StoryDetailsFragment gets another
   * as its navigator. The two are distinct objects even within one activity.
   */
  public final StoryClickRouter createNavigationState() {
    return new StoryClickRouter(
        Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideScreenSharedModelManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideArticleActivityRepository(), "Cannot return null from a non-@Nullable component method"),
        new PaywallNetworkGuard(
            new NetworkUtils(Objects.requireNonNull(activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method")),
            Objects.requireNonNull(activityComponent.provideDialogHelper(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Returns a new BookmarkManager per call, built from the three bookmark storage accessors, the
   * converter and getAppDispatchers(). injectBookmarksFragment calls it twice, so its view model
   * and its BookmarkMigrationManager each hold their own manager.
   */
  public final BookmarkManager createBookmarkManager() {
    return new BookmarkManager(
        Objects.requireNonNull(activityComponent.provideBookmarkDao(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideBookmarkDetailsDao(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideBookmarkDatabase(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New per call. PelroTixController and AboActiveContainer each hold a separate handler.
   */
  public final CartBlancheLinksHandler createCartBlancheLinksHandler() {
    return new CartBlancheLinksHandler(
        Objects.requireNonNull(activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideAppNavigator(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallSystemManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a CookiesUtils from a new EndpointConfigUtils, and with it a new UnityPreferenceUtils,
   * plus a new CustomCookiesManager over the context and the webkit cookie proxy. LoginFragment
   * and WebViewFragment each get their own.
   */
  public final CookiesUtils createCookiesUtils() {
    return new CookiesUtils(createEndpointConfigUtils(), new CustomCookiesManager(
        Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideWebkitCookieProxy(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Returns FeedDependencies, built from scratch on every call: a DiscoTimeUtils plus a
   * PaywallElementListBuilder holding 25 element builders. Four of those builders each call
   * createEndpointConfigUtils(). One call therefore makes four EndpointConfigUtils and four
   * UnityPreferenceUtils.
   */
  public final FeedDependencies createStoryElementRenderer() {
    // Five builders here call createEndpointConfigUtils(): InternalLinkBuilder,
    // DiscoCommentsIframeBuilder, DiscoCommentsButtonBuilder, DiscoFullscreenIFrameBuilder and
    // DiscoDynamicTeaserBuilder. One call therefore yields five EndpointConfigUtils, five
    // UnityPreferenceUtils and one DiscoTimeUtils. Every builder takes the context, and 13 of them
    // also take the unity target config. The arguments of provideElementBuilders are positional,
    // so adding or reordering a builder must follow its parameter list.
    return new FeedDependencies(
        createDiscoTimeUtils(),
        Objects.requireNonNull(activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideAssetsDataManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
        new PaywallElementListBuilder(
            Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
            ElementBuildersProvider.provideElementBuilders(builderModule,
                HeaderBuilderFactory.provideHeaderBuilder(builderModule,
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new InternalLinkBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
                    createEndpointConfigUtils()),
                new AgencyBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method")),
                new QuoteBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method")),
                ImageBuilderProvider.provideImageBuilder(builderModule,
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new VideoBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method")),
                new LiveStreamBuilder(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new AuthorBuilder(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                CrossHeadBuilderFactory.provideCrossHeadBuilder(builderModule,
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new TitleHeaderBuilder(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                AdBuilderFactory.provideAdBuilder(builderModule,
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new TextBlockArrayBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method")),
                new ListBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method")),
                TextBuilderProvider.provideTextBuilder(builderModule,
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new DiscoBreakingNewsBuilder(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new InterviewSegmentBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method")),
                new DiscoCommentsIframeBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    createEndpointConfigUtils()),
                new DiscoCommentsButtonBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    createEndpointConfigUtils()),
                new DiscoFullscreenIFrameBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    createEndpointConfigUtils()),
                new FooterBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method")),
                new DiscoFullDateTimeBuilder(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new DiscoDynamicTeaserBuilder(
                    Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                    createEndpointConfigUtils()),
                new DiscoTagsBuilder(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new AuthorsBioBuilder(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new ContainerBuilder(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")))));
  }

  /**
   * Returns a new DiscoPreferences over the context on each call. PushPromptFragment,
   * FeedsFragment and ConnectivityFragment each receive their own.
   */
  public final DiscoPreferences createDiscoPreferences() {
    return new DiscoPreferences(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new object per call, with the domain config first and the context second. It is used
   * by createStoryElementRenderer, the feed DateSectionBuilder and BookmarksFragment's TimeUtil.
   */
  public final DiscoTimeUtils createDiscoTimeUtils() {
    return new DiscoTimeUtils(
        Objects.requireNonNull(activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call first makes its own UnityPreferenceUtils, then pairs it with
   * provideUnityFBConfigValuesProvider(), a different accessor from
   * provideFirebaseConfigValuesProvider(). Nothing is reused between calls, so the number of
   * instances grows with each caller.
   */
  public final EndpointConfigUtils createEndpointConfigUtils() {
    return new EndpointConfigUtils(createUnityPreferenceUtils(),
        Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The IntentUtils is new on every call, but the UnitySupportEmailBuilder inside it is the
   * memoized one. The first call in this component makes DoubleCheck run
   * SupportEmailBuilderFactory once. It is used by AppReviewPromptDialogFragment, SettingsFragment
   * and StoryDetailsFragment's ContactSupportHelper.
   */
  public final IntentUtils createIntentUtils() {
    return new IntentUtils(intentUtilsProvider.get());
  }

  /**
   * Builds the same graph as paywallViewModelProvider without going through the providers.
   * createUserProfileTargetConfig() runs twice here, once for the PaywallItemsTransformer and once
   * for the view model. One call therefore makes two UserProfileTargetConfig, two TargetConfig and
   * two UnityPreferenceUtils.
   */
  public final PaywallViewModel createPaywallViewModel() {
    return new PaywallViewModel(
        Objects.requireNonNull(activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
        new PaywallItemsTransformer(
            Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
            createUserProfileTargetConfig()),
        Objects.requireNonNull(activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method"),
        createUserProfileTargetConfig(),
        Objects.requireNonNull(activityComponent.providePaywallSystemManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideMyAccountConfigProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new TargetConfig with its own UnityPreferenceUtils. LoginFragment calls it twice,
   * once for injectTargetConfig and once inside PaywallCredentialsProvider, so the two hold
   * separate instances.
   */
  public final TargetConfig createTargetConfig() {
    return new TargetConfig(
        Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
        createUnityPreferenceUtils());
  }

  /**
   * The leaf of most chains here. createEndpointConfigUtils, createTargetConfig and
   * createRemoteConfigUtils all call it, and several inject methods call it directly. Every call
   * returns a new object built from the application and the unity data config.
   */
  public final UnityPreferenceUtils createUnityPreferenceUtils() {
    return new UnityPreferenceUtils(
        Objects.requireNonNull(activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new CommentUrlBuilder. Each call builds two UnityPreferenceUtils: one inside its
   * EndpointConfigUtils and one passed directly as the last argument. FeedsViewModel,
   * StoryDetailsFragment.urlUtils and SettingsFragment.remoteConfigUtils each receive their own.
   */
  public final CommentUrlBuilder createRemoteConfigUtils() {
    return new CommentUrlBuilder(
        Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
        createEndpointConfigUtils(),
        Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method"),
        createUnityPreferenceUtils());
  }

  /**
   * Takes the same six inputs in the same order as UserProfileTargetConfig_Factory in initialize,
   * but builds them directly. Each call includes a new TargetConfig and therefore a new
   * UnityPreferenceUtils. It is called from createPaywallViewModel, injectPelroTixFragment and
   * injectDravaDexFragment.
   */
  public final UserProfileTargetConfig createUserProfileTargetConfig() {
    return new UserProfileTargetConfig(
        Objects.requireNonNull(activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
        createTargetConfig(),
        Objects.requireNonNull(activityComponent.provideOIDCService(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallSystemManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideMyAccountConfigProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wires the Provider fields in dependency order: the plain delegating providers first, then the
   * factories that read them. Each factory receives a field's current value, so moving a line
   * above the assignment of any provider it takes would hand it null. The delegating providers
   * built here only store the activity component and call it when get() runs.
   */
  private void initialize(final FragmentModule fragmentModuleParam,
      final SupportEmailModule supportEmailModuleParam,
      final ActivityComponent activityComponentParam) {
    // Plain delegating providers. Each get() calls the matching activity-component accessor again
    // and null-checks the result, with no caching in between.
    this.mainViewModelProvider = new MainViewModelProvider(activityComponentParam);
    this.screenSharedModelManagerProvider = new ScreenSharedModelManagerProvider(activityComponentParam);
    this.stringProviderProvider = new StringProviderProvider(activityComponentParam);
    this.topNavigatorControllerProvider = new TopNavigatorControllerProvider(activityComponentParam);
    this.firebaseScreenViewTrackerProvider = new FirebaseScreenViewTrackerProvider(activityComponentParam);
    this.mainNavigatorControllerProvider = new MainNavigatorControllerProvider(activityComponentParam);
    this.firebaseEventsTrackerProvider = new FirebaseEventsTrackerProvider(activityComponentParam);
    // DoubleCheck wraps the factory so its get() runs at most once per component, even across
    // threads. All seven providers passed in are assigned on the lines above, which is why this
    // line comes after them.
    this.activeCategoriesManagerProvider = DoubleCheck.provider(new ActiveCategoryManagerFactory(mainViewModelProvider, screenSharedModelManagerProvider, stringProviderProvider, topNavigatorControllerProvider, firebaseScreenViewTrackerProvider, firebaseEventsTrackerProvider, mainNavigatorControllerProvider));
    this.fragmentActivityProvider = new FragmentActivityProvider(activityComponentParam);
    // Memoized DetailsFlow built from the fragment module, the FragmentActivity provider and the
    // static CiceroneHolderProvider.InstanceHolder.instance. Because that holder is a static
    // field, every component passes the same reference.
    this.detailsFlowProvider = DoubleCheck.provider(new ChildNavigatorFactory(fragmentModuleParam, fragmentActivityProvider, CiceroneHolderProvider.InstanceHolder.instance));
    this.contextProvider = new ContextProvider(activityComponentParam);
    this.unityDomainConfigProvider = new UnityDomainConfigProvider(activityComponentParam);
    this.unityPushApiProvider = new UnityPushApiProvider(activityComponentParam);
    this.firebaseConfigValuesProviderProvider = new FirebaseConfigValuesProviderProvider(activityComponentParam);
    this.userStatusProviderProvider = new UserStatusProviderProvider(activityComponentParam);
    this.objectToStringConverterProvider = new ObjectToStringConverterProvider(activityComponentParam);
    // Preference factories built from contextProvider and objectToStringConverterProvider, both of
    // which must be assigned first.
    this.firebaseRemoteConfigPreferencesProvider = FirebaseRemoteConfigPreferences_Factory.create(contextProvider, objectToStringConverterProvider);
    this.localEventsPreferencesProvider = LocalEventsPreferences_Factory.create(contextProvider, objectToStringConverterProvider);
    this.appStatusProviderProvider = new AppStatusProviderProvider(activityComponentParam);
    // Needs the two preference providers just above plus appStatusProviderProvider from the
    // previous line and contextProvider.
    this.localAppEventsUtilsProvider = LocalAppEventsUtils_Factory.create(firebaseRemoteConfigPreferencesProvider, localEventsPreferencesProvider, appStatusProviderProvider, contextProvider);
    this.aboProductsManagerProvider = new AboProductsManagerProvider(activityComponentParam);
    this.adStatusControllerProvider = new AdStatusControllerProvider(activityComponentParam);
    this.paywallUtilsProvider = new PaywallUtilsProvider(activityComponentParam);
    this.oidcLoginControllerProvider = new OidcLoginControllerProvider(activityComponentParam);
    // Input of the lambda on the next line. It must be assigned before that lambda's first get()
    // runs, which happens only after initialize completes.
    this.paywallEventsPreferencesProvider = PaywallEventsPreferences_Factory.create(contextProvider);
    // Each get() reads paywallEventsPreferencesProvider at call time and returns a new
    // PaywallEventsLogger.
    this.paywallEventsAccessProvider = () -> new PaywallEventsLogger(paywallEventsPreferencesProvider.get());
    this.pianoEntitlementControllerProvider = new PianoEntitlementControllerProvider(activityComponentParam);
    this.pianoEventsLoggerProvider = new PianoEventsLoggerProvider(activityComponentParam);
    this.applicationProvider = new ApplicationProvider(activityComponentParam);
    this.unityDataConfigProvider = new UnityDataConfigProvider(activityComponentParam);
    // Not memoized. It uses the same application and unity data config that
    // createUnityPreferenceUtils passes directly.
    this.unityPreferenceUtilsProvider = UnityPreferenceUtils_Factory.create(applicationProvider, unityDataConfigProvider);
    this.paywallSystemManagerProvider = new PaywallSystemManagerProvider(activityComponentParam);
    // Not memoized. All eight inputs must be assigned above. injectPelroTixHiddenFragment
    // builds its PaywallDependencies directly rather than through this provider.
    this.pelroTixProvider = new PaywallDependenciesFactory(stringProviderProvider, paywallUtilsProvider, oidcLoginControllerProvider, paywallEventsAccessProvider, pianoEntitlementControllerProvider, pianoEventsLoggerProvider, unityPreferenceUtilsProvider, paywallSystemManagerProvider);
    // MonthlyPassChecker_Factory.create() takes no inputs. The last argument is
    // pelroTixProvider, so this line cannot move above its assignment.
    this.userAccountFactoryProvider = new app.di.factories.PaywallDependenciesFactory(contextProvider, unityDomainConfigProvider, stringProviderProvider, unityPushApiProvider, firebaseConfigValuesProviderProvider, userStatusProviderProvider, localAppEventsUtilsProvider, MonthlyPassChecker_Factory.create(), aboProductsManagerProvider, adStatusControllerProvider, pelroTixProvider);
    // DoubleCheck makes the support email builder a per-component singleton.
    // SupportEmailBuilderFactory combines supportEmailModule, which Builder.build fills with a new
    // module when unset, with userAccountFactoryProvider.
    this.intentUtilsProvider = DoubleCheck.provider(new SupportEmailBuilderFactory(supportEmailModuleParam, userAccountFactoryProvider));
    this.activityProvider = new ActivityProvider(activityComponentParam);
    this.paywallManagerProvider = new PaywallManagerProvider(activityComponentParam);
    // The provider twin of createTargetConfig. Only UserProfileTargetConfig_Factory reads it, so
    // it must precede the next two lines.
    this.targetConfigProvider = TargetConfig_Factory.create(contextProvider, unityPreferenceUtilsProvider);
    this.userAccountConfigProvider = new MyAccountConfigProviderProvider(activityComponentParam);
    // Takes six providers in the same order createUserProfileTargetConfig uses.
    // userAccountConfigProvider, assigned just above, is the last of them.
    this.userProfileTargetConfigProvider = UserProfileTargetConfig_Factory.create(paywallUtilsProvider, firebaseConfigValuesProviderProvider, targetConfigProvider, oidcLoginControllerProvider, paywallSystemManagerProvider, userAccountConfigProvider);
    // Must follow userProfileTargetConfigProvider and paywallManagerProvider, both of which it
    // takes.
    this.paywallViewModelFactoryProvider = new PaywallItemsFactory(stringProviderProvider, paywallManagerProvider, userProfileTargetConfigProvider);
    this.discoAppNavigatorProvider = new DiscoAppNavigatorProvider(activityComponentParam);
    // Requires seven providers assigned above, including discoAppNavigatorProvider from the
    // previous line.
    this.paywallViewModelProvider = new PaywallViewModelFactory(paywallManagerProvider, topNavigatorControllerProvider, paywallViewModelFactoryProvider, discoAppNavigatorProvider, userProfileTargetConfigProvider, paywallSystemManagerProvider, userAccountConfigProvider);
    // PaywallFactory takes the paywall view model provider and four others. Its output is the
    // app.dravadex InAppFragmentListener that the next line memoizes through
    // InAppFragmentListenerProvider.
    this.paywallNavigatorProvider = new PaywallFactory(activityProvider, topNavigatorControllerProvider, paywallViewModelProvider, userAccountConfigProvider, paywallSystemManagerProvider);
    this.fragmentListenerProvider = DoubleCheck.provider(new InAppFragmentListenerProvider(fragmentModuleParam, paywallNavigatorProvider));
    // Memoized TopNavigatorFactory over fragmentModule and topNavigatorControllerProvider. It is
    // built last, and nothing else in initialize reads it.
    this.unitySettingsNavigatorProvider = DoubleCheck.provider(new TopNavigatorFactory(fragmentModuleParam, topNavigatorControllerProvider));
  }

  /**
   * Each public inject overload forwards to its private injectX and drops the returned instance.
   * The fields are set in place, so the fragment can rely on them only after this call returns.
   */
  @Override
  public void inject(PushPromptFragment pushPromptFragment) {
    this.injectPushPromptFragment(pushPromptFragment);
  }

  /**
   * Builds a new PushPromptViewModel per injection. Its FirebaseRemoteConfigPreferences is
   * constructed here from the context and the converter rather than taken from
   * firebaseRemoteConfigPreferencesProvider, and its DiscoPreferences is also new.
   */
  private PushPromptFragment injectPushPromptFragment(PushPromptFragment instance) {
    instance.pushPromptViewModel = new PushPromptViewModel(
        Objects.requireNonNull(activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUnityPushApi(), "Cannot return null from a non-@Nullable component method"),
        new FirebaseRemoteConfigPreferences(
            Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method")),
        createDiscoPreferences(),
        Objects.requireNonNull(activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LocationPromptDialogFragment locationPromptDialogFragment) {
    this.injectLocationPromptDialogFragment(locationPromptDialogFragment);
  }

  /**
   * Sets four members through LocationPromptDialogFragment_MembersInjector.
   * providePermissionManager() and provideUnityTrackingManager() are each called twice, once for
   * their own member and once for the new LocationPermissionResponseTracker.
   */
  private LocationPromptDialogFragment injectLocationPromptDialogFragment(
      LocationPromptDialogFragment instance) {
    // The content provider gets a new LocalConfigMessagesPreferences over the context on each
    // injection.
    LocationPromptDialogFragment_MembersInjector.injectPromptContentProvider(instance, new LocationPromptContentProvider(
        Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePermissionManager(), "Cannot return null from a non-@Nullable component method"),
        new LocalConfigMessagesPreferences(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"))));
    LocationPromptDialogFragment_MembersInjector.injectFirebaseStatisticsManager(instance, Objects.requireNonNull(activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    LocationPromptDialogFragment_MembersInjector.injectLocationFinder(instance, Objects.requireNonNull(activityComponent.provideLocationFinder(), "Cannot return null from a non-@Nullable component method"));
    LocationPromptDialogFragment_MembersInjector.injectLocationPermissionResponseTracker(instance, new LocationPermissionResponseTracker(
        Objects.requireNonNull(activityComponent.providePermissionManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(FeedsFragment feedsFragment) {
    this.injectFeedsFragment(feedsFragment);
  }

  /**
   * Builds the full feed stack per injection. createStoryElementRenderer() runs three times, for
   * FeedsViewModel, NewestArticlesLightProcessor and MostReadFeedsItemsNetworkProcessor, giving
   * three separate FeedDependencies. Three renderers at five each plus one from
   * createRemoteConfigUtils make 16 EndpointConfigUtils. Add the extra UnityPreferenceUtils in
   * createRemoteConfigUtils and the one for NewestArticlesLightProcessor, and the total is 18
   * UnityPreferenceUtils.
   */
  private FeedsFragment injectFeedsFragment(FeedsFragment instance) {
    // The same accessor is called again below, so FeedsViewModel receives the tracker from a
    // second provideFirebaseScreenViewTracker() call.
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    // FeedsViewModel takes 26 arguments matched by position. Three processors also take
    // provideFirebaseConfigValuesProvider(), while the ArticleLoadingController takes
    // provideUnityFBConfigValuesProvider() along with a new PaginationTransformer. Adding a
    // parameter means tracing this order carefully.
    instance.feedViewModel = new FeedsViewModel(
        createStoryElementRenderer(),
        createNavigationState(),
        new ArticleLoadingController(new PaginationTransformer(),
            Objects.requireNonNull(activityComponent.provideArticleUseCase(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideDeviceConfiguration(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(activityComponent.provideConnectivityListenerDelegate(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
        new DateSectionBuilder(
            new UnityStringSource(Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method")),
            createDiscoTimeUtils(),
            Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
        new EmbedsFeedsItemNetworkProcessor(
            Objects.requireNonNull(activityComponent.provideDiscoApiRepository(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideAssetsDataManager(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method")),
        new NewsletterFeedsItemNetworkProcessor(
            Objects.requireNonNull(activityComponent.provideDiscoApiRepository(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method")),
        new NewestArticlesLightProcessor(
            Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
            createStoryElementRenderer(),
            createUnityPreferenceUtils(),
            Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideArticleUseCase(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(activityComponent.provideDiscoTDATracker(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideTDATrackingUtils(), "Cannot return null from a non-@Nullable component method"),
        createDiscoPreferences(),
        Objects.requireNonNull(activityComponent.provideDiscoAdFreeController(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideContentRefreshRequiredNotifier(), "Cannot return null from a non-@Nullable component method"),
        new MostReadFeedsItemsNetworkProcessor(
            Objects.requireNonNull(activityComponent.provideDiscoApiRepository(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method"),
            createStoryElementRenderer(),
            Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideArticleActivityRepository(), "Cannot return null from a non-@Nullable component method")),
        createRemoteConfigUtils(),
        Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideLoginFragmentListener(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallNavigationController(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideCategoryNameProvider(), "Cannot return null from a non-@Nullable component method"));
    // AdStateManager and PaginationHelper are new per injection, so no two FeedsFragment instances
    // share them.
    instance.adStateManager = new AdStateManager();
    instance.paginationHelper = new PaginationHelper();
    // The RecyclerView pool manager comes from the activity component, so fragments injected from
    // the same activity component reach the same accessor.
    instance.recyclerPoolInitializer = Objects.requireNonNull(activityComponent.provideRecyclerViewPoolManager(), "Cannot return null from a non-@Nullable component method");
    instance.firebaseConfigValuesProvider = Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(MainFragment mainFragment) {
    this.injectMainFragment(mainFragment);
  }

  /**
   * activeCategoriesManager comes from this component's memoized provider, while
   * activeCategoriesManagerProvider is a separate value taken from the activity component. The two
   * are not linked here.
   */
  private MainFragment injectMainFragment(MainFragment instance) {
    // mainNavigationController is filled from provideMainNavigatorControllerProvider, the accessor
    // that MainNavigatorControllerProvider also wraps.
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    instance.mainNavigationController = Objects.requireNonNull(activityComponent.provideMainNavigatorControllerProvider(), "Cannot return null from a non-@Nullable component method");
    instance.topNavigatorController = Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method");
    // The first call in this component runs ActiveCategoryManagerFactory once. Later MainFragment
    // injections reuse that manager.
    instance.activeCategoriesManager = activeCategoriesManagerProvider.get();
    instance.activeCategoriesManagerProvider = Objects.requireNonNull(activityComponent.provideActiveCategoriesManagerProvider(), "Cannot return null from a non-@Nullable component method");
    // SearchComponent gets its own FeedDependencies from createStoryElementRenderer(), with five
    // EndpointConfigUtils. Its SearchViewModel adds one more UnityPreferenceUtils.
    instance.searchComponent = new SearchComponent(
        new SearchViewModel(
            Objects.requireNonNull(activityComponent.provideSearchRepository(), "Cannot return null from a non-@Nullable component method"),
            createUnityPreferenceUtils(),
            Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(activityComponent.provideDiscoTDATracker(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
        createStoryElementRenderer(),
        new SearchFormatter(),
        Objects.requireNonNull(activityComponent.provideTDATrackingUtils(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideSearchTotalHits(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method"));
    // Uses provideMainViewModel(), the same accessor MainViewModelProvider wraps for
    // ActiveCategoryManagerFactory.
    instance.mainViewModel = Objects.requireNonNull(activityComponent.provideMainViewModel(), "Cannot return null from a non-@Nullable component method");
    instance.categoryNameProvider = Objects.requireNonNull(activityComponent.provideCategoryNameProvider(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    this.injectMenuFragment(menuFragment);
  }

  /**
   * Sets only two fields. The menu view model comes whole from the activity component rather than
   * being built here.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    instance.menuViewModel = Objects.requireNonNull(activityComponent.provideMenuViewModel(), "Cannot return null from a non-@Nullable component method");
    // The paywall config is only checked for presence, not injected.
    Objects.requireNonNull(activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(PelroTixFragment pelroTixFragment) {
    this.injectPelroTixFragment(pelroTixFragment);
  }

  /**
   * createPaywallViewModel() runs twice, for the fragment's paywallViewModel and inside
   * PelroTixController, so the fragment and its controller hold two separate view models. With the
   * extra createUserProfileTargetConfig() for the controller, one injection makes five
   * UserProfileTargetConfig, each with its own TargetConfig and UnityPreferenceUtils.
   */
  private PelroTixFragment injectPelroTixFragment(PelroTixFragment instance) {
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    instance.paywallViewModel = createPaywallViewModel();
    instance.dialogHelper = Objects.requireNonNull(activityComponent.provideDialogHelper(), "Cannot return null from a non-@Nullable component method");
    // The controller gets a new CartBlancheLinksHandler and the OIDC service from
    // provideOIDCService().
    instance.pelroTixController = new PelroTixController(
        Objects.requireNonNull(activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
        createPaywallViewModel(),
        createUserProfileTargetConfig(),
        createCartBlancheLinksHandler(),
        Objects.requireNonNull(activityComponent.provideOIDCService(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideMyAccountConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AboOnBoardingFragment aboOnBoardingFragment) {
    this.injectAboOnBoardingFragment(aboOnBoardingFragment);
  }

  /**
   * Sets all four members through AboOnBoardingFragment_MembersInjector. Only the view model is
   * new, built from the Firebase config manager, the config values provider and the converter.
   */
  private AboOnBoardingFragment injectAboOnBoardingFragment(AboOnBoardingFragment instance) {
    AboOnBoardingFragment_MembersInjector.injectAboProductsManager(instance, Objects.requireNonNull(activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method"));
    AboOnBoardingFragment_MembersInjector.injectInAppManager(instance, Objects.requireNonNull(activityComponent.provideInAppManager(), "Cannot return null from a non-@Nullable component method"));
    AboOnBoardingFragment_MembersInjector.injectInAppPurchaseResultManager(instance, Objects.requireNonNull(activityComponent.provideInAppPurchaseResultManager(), "Cannot return null from a non-@Nullable component method"));
    AboOnBoardingFragment_MembersInjector.injectAboOnBoardingViewModel(instance, new AboOnBoardingViewModel(
        Objects.requireNonNull(activityComponent.provideFirebaseConfigManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    this.injectLoginFragment(loginFragment);
  }

  /**
   * Sets nine members through LoginFragment_MembersInjector. createTargetConfig() is called twice,
   * so injectTargetConfig and PaywallCredentialsProvider hold different TargetConfig objects.
   * createCookiesUtils() adds one EndpointConfigUtils.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectFirebaseConfigValuesProvider(instance, Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    LoginFragment_MembersInjector.injectPaywallApproachController(instance, Objects.requireNonNull(activityComponent.providePaywallApproachController(), "Cannot return null from a non-@Nullable component method"));
    LoginFragment_MembersInjector.injectCookiesUtils(instance, createCookiesUtils());
    LoginFragment_MembersInjector.injectPaywallUtils(instance, Objects.requireNonNull(activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method"));
    LoginFragment_MembersInjector.injectTargetConfig(instance, createTargetConfig());
    LoginFragment_MembersInjector.injectPaywallConfig(instance, Objects.requireNonNull(activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method"));
    LoginFragment_MembersInjector.injectListener(instance, Objects.requireNonNull(activityComponent.provideLoginFragmentListener(), "Cannot return null from a non-@Nullable component method"));
    // PaywallCredentialsProvider combines the context, the config values provider, a second new
    // TargetConfig and the target hardcoded values.
    LoginFragment_MembersInjector.injectPaywallCredentialsProvider(instance, new PaywallCredentialsProvider(
        Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
        createTargetConfig(),
        Objects.requireNonNull(activityComponent.provideTargetHardcodedValues(), "Cannot return null from a non-@Nullable component method")));
    LoginFragment_MembersInjector.injectDiscoTrackingManager(instance, Objects.requireNonNull(activityComponent.provideDiscoTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PaywallLoginContainerFragment paywallLoginContainerFragment) {
    this.injectPaywallLoginContainerFragment(paywallLoginContainerFragment);
  }

  private PaywallLoginContainerFragment injectPaywallLoginContainerFragment(
      PaywallLoginContainerFragment instance) {
    // The only member this container receives is the screen view tracker.
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    this.injectWebViewFragment(webViewFragment);
  }

  /**
   * provideShareUtils() is called twice. shareUtils takes one result directly and
   * WebViewShareHelper wraps the other. WebViewModel gets a new ApplicationHolder around the
   * application.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    instance.webViewModel = new WebViewModel(
        new ApplicationHolder(Objects.requireNonNull(activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"));
    instance.userAgentUtils = Objects.requireNonNull(activityComponent.provideUnityUserAgentUtils(), "Cannot return null from a non-@Nullable component method");
    instance.shareUtils = Objects.requireNonNull(activityComponent.provideShareUtils(), "Cannot return null from a non-@Nullable component method");
    // A new CookiesUtils, separate from the one LoginFragment receives.
    instance.cookiesUtils = createCookiesUtils();
    instance.webViewShareHelper = new WebViewShareHelper(Objects.requireNonNull(activityComponent.provideShareUtils(), "Cannot return null from a non-@Nullable component method"));
    instance.trackingManager = Objects.requireNonNull(activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(StoryDetailsFragment storyDetailsFragment) {
    this.injectStoryDetailsFragment(storyDetailsFragment);
  }

  /**
   * Sets eight members through UnityStoryDetailFragment_MembersInjector, then assigns the rest as
   * fields.
   */
  private StoryDetailsFragment injectStoryDetailsFragment(StoryDetailsFragment instance) {
    // provideUnityFBConfigValuesProvider() supplies injectRemoteConfigValues here and is called
    // again for VideoPortalUseCase, injectUnityFBConfigValuesProvider and DetailsViewModel.
    UnityStoryDetailFragment_MembersInjector.injectRemoteConfigValues(instance, Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    UnityStoryDetailFragment_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"));
    UnityStoryDetailFragment_MembersInjector.injectUnityPreferenceUtils(instance, createUnityPreferenceUtils());
    UnityStoryDetailFragment_MembersInjector.injectTrackingManager(instance, Objects.requireNonNull(activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    UnityStoryDetailFragment_MembersInjector.injectUnityBrivetroManager(instance, Objects.requireNonNull(activityComponent.provideUnityBrivetroManager(), "Cannot return null from a non-@Nullable component method"));
    UnityStoryDetailFragment_MembersInjector.injectVideoPortalUseCase(instance, new VideoPortalUseCase(Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method")));
    UnityStoryDetailFragment_MembersInjector.injectAdStatusController(instance, Objects.requireNonNull(activityComponent.provideAdStatusController(), "Cannot return null from a non-@Nullable component method"));
    UnityStoryDetailFragment_MembersInjector.injectUnityFBConfigValuesProvider(instance, Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    instance.dbLiveDataUtils = Objects.requireNonNull(activityComponent.provideDBLiveDataUtils(), "Cannot return null from a non-@Nullable component method");
    instance.userAgentUtils = Objects.requireNonNull(activityComponent.provideUnityUserAgentUtils(), "Cannot return null from a non-@Nullable component method");
    // The device configuration is only checked for presence, not injected.
    Objects.requireNonNull(activityComponent.provideDeviceConfiguration(), "Cannot return null from a non-@Nullable component method");
    // DetailsViewModel gets a new FeedDependencies with five EndpointConfigUtils. Its
    // PaywallEventsLogger is built the same way paywallEventsAccessProvider builds one, but not
    // through that provider.
    instance.detailsViewModel = new DetailsViewModel(
        Objects.requireNonNull(activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallNavigationController(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideArticleActivityRepository(), "Cannot return null from a non-@Nullable component method"),
        detailsFlowProvider.get(),
        Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
        createStoryElementRenderer(),
        new PaywallEventsLogger(new PaywallEventsPreferences(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"))),
        Objects.requireNonNull(activityComponent.provideLoginFragmentListener(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideContentRefreshRequiredNotifier(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePianoEntitlementController(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same memoized DetailsFlow already passed to DetailsViewModel, so the view model
    // and this field refer to one object.
    instance.detailsNavigatorController = detailsFlowProvider.get();
    // A new StoryClickRouter, separate from the one any FeedsViewModel holds.
    instance.navigator = createNavigationState();
    instance.shareUtils = Objects.requireNonNull(activityComponent.provideShareUtils(), "Cannot return null from a non-@Nullable component method");
    // A new BookmarkManager, separate from those BookmarksFragment creates.
    instance.bookmarkManager = createBookmarkManager();
    instance.tdaTrackingUtils = Objects.requireNonNull(activityComponent.provideTDATrackingUtils(), "Cannot return null from a non-@Nullable component method");
    instance.discoTDATracker = Objects.requireNonNull(activityComponent.provideDiscoTDATracker(), "Cannot return null from a non-@Nullable component method");
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    // A new CommentUrlBuilder with its own two UnityPreferenceUtils.
    instance.urlUtils = createRemoteConfigUtils();
    instance.firebaseEventsTracker = Objects.requireNonNull(activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method");
    instance.topNavigatorController = Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method");
    instance.discoWebAppNavigator = Objects.requireNonNull(activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method");
    instance.deepLinkDispatcher = Objects.requireNonNull(activityComponent.provideDeepLinkDispatcher(), "Cannot return null from a non-@Nullable component method");
    instance.storyTargetSpecificDependencies = Objects.requireNonNull(activityComponent.provideStoryTargetSpecificDependencies(), "Cannot return null from a non-@Nullable component method");
    instance.dialogHelper = Objects.requireNonNull(activityComponent.provideDialogHelper(), "Cannot return null from a non-@Nullable component method");
    // The screen shared model manager is only checked for presence, not injected.
    Objects.requireNonNull(activityComponent.provideScreenSharedModelManager(), "Cannot return null from a non-@Nullable component method");
    // ContactSupportHelper gets its own EndpointConfigUtils and a new IntentUtils over the
    // memoized UnitySupportEmailBuilder.
    instance.readerFeedbackEmailHelper = new ContactSupportHelper(
        createEndpointConfigUtils(),
        Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
        createIntentUtils());
    createEndpointConfigUtils();
    return instance;
  }

  @Override
  public void inject(DravaDexFragment dravaDexFragment) {
    this.injectDravaDexFragment(dravaDexFragment);
  }

  /**
   * Sets ten members through DravaDexFragment_MembersInjector. provideAboProductsManager() is
   * called three times and provideInAppManager() twice.
   */
  private DravaDexFragment injectDravaDexFragment(DravaDexFragment instance) {
    DravaDexFragment_MembersInjector.injectAboProductsManager(instance, Objects.requireNonNull(activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method"));
    DravaDexFragment_MembersInjector.injectInAppPurchaseResultManager(instance, Objects.requireNonNull(activityComponent.provideInAppPurchaseResultManager(), "Cannot return null from a non-@Nullable component method"));
    // AboItemsController gets a new AdFreePassChecker and its own MonthlyPassChecker, a different
    // object from the one injected at the end.
    DravaDexFragment_MembersInjector.injectAboItemsController(instance, new AboItemsController(
        Objects.requireNonNull(activityComponent.provideInAppManager(), "Cannot return null from a non-@Nullable component method"),
        new AdFreePassChecker(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
        new MonthlyPassChecker(),
        Objects.requireNonNull(activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method")));
    DravaDexFragment_MembersInjector.injectBaseStatisticsManager(instance, Objects.requireNonNull(activityComponent.provideBaseStatisticsManager(), "Cannot return null from a non-@Nullable component method"));
    DravaDexFragment_MembersInjector.injectUserStatusProvider(instance, Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"));
    DravaDexFragment_MembersInjector.injectPaywallStateListenersUpdater(instance, Objects.requireNonNull(activityComponent.providePaywallStateListenersUpdater(), "Cannot return null from a non-@Nullable component method"));
    DravaDexFragment_MembersInjector.injectInAppManager(instance, Objects.requireNonNull(activityComponent.provideInAppManager(), "Cannot return null from a non-@Nullable component method"));
    // Every DravaDexFragment injected by this component receives the same listener.
    DravaDexFragment_MembersInjector.injectAboFragmentListener(instance, fragmentListenerProvider.get());
    // AboActiveContainer takes a new EndpointConfigUtils, CartBlancheLinksHandler and
    // UserProfileTargetConfig, so one injection creates two UnityPreferenceUtils through it.
    DravaDexFragment_MembersInjector.injectAboActiveContainer(instance, new AboActiveContainer(
        Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"),
        createEndpointConfigUtils(),
        createCartBlancheLinksHandler(),
        createUserProfileTargetConfig(),
        Objects.requireNonNull(activityComponent.providePaywallSystemManager(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideMyAccountConfigProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideAppNavigator(), "Cannot return null from a non-@Nullable component method")));
    DravaDexFragment_MembersInjector.injectMonthlyPassChecker(instance, new MonthlyPassChecker());
    return instance;
  }

  @Override
  public void inject(DravaDexContainerFragment dravaDexContainerFragment) {
    this.injectDravaDexContainerFragment(dravaDexContainerFragment);
  }

  /**
   * Sets three fields directly, all from the activity component, with nothing built here.
   */
  private DravaDexContainerFragment injectDravaDexContainerFragment(
      DravaDexContainerFragment instance) {
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    instance.firebaseEventsController = Objects.requireNonNull(activityComponent.provideDiscoFirebaseEventsController(), "Cannot return null from a non-@Nullable component method");
    instance.userStatusProvider = Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(AppReviewPromptDialogFragment appReviewPromptDialogFragment) {
    this.injectAppReviewPromptDialogFragment(appReviewPromptDialogFragment);
  }

  /**
   * The IntentUtils is new but wraps the component-wide support email builder.
   */
  private AppReviewPromptDialogFragment injectAppReviewPromptDialogFragment(
      AppReviewPromptDialogFragment instance) {
    AppReviewPromptDialogFragment_MembersInjector.injectUnityFBConfigValuesProvider(instance, Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    AppReviewPromptDialogFragment_MembersInjector.injectIntentUtils(instance, createIntentUtils());
    AppReviewPromptDialogFragment_MembersInjector.injectFirebaseStatisticsManager(instance, Objects.requireNonNull(activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    this.injectSettingsFragment(settingsFragment);
  }

  /**
   * Sets eight members through UnitySettingsFragment_MembersInjector, then four fields directly.
   * UnitySettingsPreferenceUtils is new over the application. createUnityPreferenceUtils() and
   * createRemoteConfigUtils() add three UnityPreferenceUtils in total.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    UnitySettingsFragment_MembersInjector.injectUnityTrackingManager(instance, Objects.requireNonNull(activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    UnitySettingsFragment_MembersInjector.injectPreferenceUtils(instance, new UnitySettingsPreferenceUtils(Objects.requireNonNull(activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method")));
    UnitySettingsFragment_MembersInjector.injectUnityPreferenceUtils(instance, createUnityPreferenceUtils());
    UnitySettingsFragment_MembersInjector.injectIntentUtils(instance, createIntentUtils());
    UnitySettingsFragment_MembersInjector.injectTypeConverter(instance, Objects.requireNonNull(activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method"));
    UnitySettingsFragment_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"));
    UnitySettingsFragment_MembersInjector.injectUnityDomainConfig(instance, Objects.requireNonNull(activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"));
    UnitySettingsFragment_MembersInjector.injectUnityFBConfigValuesProvider(instance, Objects.requireNonNull(activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    // SettingsNavigator is new per injection, unlike the memoized UnitySettingsNavigator used by
    // the hidden and tenant settings screens.
    instance.settingsNavigator = new SettingsNavigator(Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"));
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    instance.nightModeConfigurator = Objects.requireNonNull(activityComponent.provideNightModeConfigurator(), "Cannot return null from a non-@Nullable component method");
    instance.remoteConfigUtils = createRemoteConfigUtils();
    return instance;
  }

  @Override
  public void inject(HiddenSettingsFragment hiddenSettingsFragment) {
    this.injectHiddenSettingsFragment(hiddenSettingsFragment);
  }

  /**
   * unitySettingsNavigatorProvider.get() returns this component's single UnitySettingsNavigator.
   * HiddenSettingsNavigator, by contrast, is new per injection.
   */
  private HiddenSettingsFragment injectHiddenSettingsFragment(HiddenSettingsFragment instance) {
    UnityHiddenSettingsFragment_MembersInjector.injectPreferenceUtils(instance, createUnityPreferenceUtils());
    UnityHiddenSettingsFragment_MembersInjector.injectAdsManager(instance, Objects.requireNonNull(activityComponent.provideAdsManager(), "Cannot return null from a non-@Nullable component method"));
    UnityHiddenSettingsFragment_MembersInjector.injectUnitySettingsNavigator(instance, unitySettingsNavigatorProvider.get());
    UnityHiddenSettingsFragment_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"));
    UnityHiddenSettingsFragment_MembersInjector.injectUnityBrivetroManager(instance, Objects.requireNonNull(activityComponent.provideUnityBrivetroManager(), "Cannot return null from a non-@Nullable component method"));
    UnityHiddenSettingsFragment_MembersInjector.injectUnityRepository(instance, Objects.requireNonNull(activityComponent.getUnityRepository(), "Cannot return null from a non-@Nullable component method"));
    UnityHiddenSettingsFragment_MembersInjector.injectCacheDaoWrapper(instance, Objects.requireNonNull(activityComponent.provideCacheDaoWrapper(), "Cannot return null from a non-@Nullable component method"));
    UnityHiddenSettingsFragment_MembersInjector.injectIAnalyticsSdk(instance, Objects.requireNonNull(activityComponent.provideIAnalyticsSdk(), "Cannot return null from a non-@Nullable component method"));
    instance.paywallUtils = Objects.requireNonNull(activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method");
    instance.hiddenSettingsNavigator = new HiddenSettingsNavigator(Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TenantIdSettingsFragment tenantIdSettingsFragment) {
    this.injectTenantIdSettingsFragment(tenantIdSettingsFragment);
  }

  /**
   * The fragment's preferenceUtils and its TenantViewModel get two distinct UnityPreferenceUtils.
   * The navigator is the memoized one also given to HiddenSettingsFragment.
   */
  private TenantIdSettingsFragment injectTenantIdSettingsFragment(TenantIdSettingsFragment instance) {
    TenantIdFragment_MembersInjector.injectPreferenceUtils(instance, createUnityPreferenceUtils());
    TenantIdFragment_MembersInjector.injectNavigator(instance, unitySettingsNavigatorProvider.get());
    TenantIdFragment_MembersInjector.injectViewModel(instance, new TenantViewModel(
        Objects.requireNonNull(activityComponent.getUnityRepository(), "Cannot return null from a non-@Nullable component method"),
        createUnityPreferenceUtils()));
    return instance;
  }

  @Override
  public void inject(ConnectivityFragment connectivityFragment) {
    this.injectConnectivityFragment(connectivityFragment);
  }

  /**
   * The connectivity delegate is the activity component's. DiscoPreferences is new per injection.
   */
  private ConnectivityFragment injectConnectivityFragment(ConnectivityFragment instance) {
    instance.connectivityListenerDelegate = Objects.requireNonNull(activityComponent.provideConnectivityListenerDelegate(), "Cannot return null from a non-@Nullable component method");
    instance.discoPreferences = createDiscoPreferences();
    return instance;
  }

  @Override
  public void inject(BookmarksFragment bookmarksFragment) {
    this.injectBookmarksFragment(bookmarksFragment);
  }

  /**
   * createBookmarkManager() runs twice, so provideBookmarkDao() is reached four times: directly
   * for the view model, inside each manager, and directly for BookmarkMigrationManager.
   */
  private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    instance.bookmarksViewModel = new BookmarksViewModel(
        Objects.requireNonNull(activityComponent.provideBookmarkDao(), "Cannot return null from a non-@Nullable component method"),
        createBookmarkManager(),
        Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideTDATrackingUtils(), "Cannot return null from a non-@Nullable component method"));
    // The migration manager gets its own UnityPreferenceUtils, BookmarkManager and NetworkUtils
    // over the application.
    instance.bookmarkMigrationManager = new BookmarkMigrationManager(
        Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideBookmarkDao(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideBookmarkService(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
        createUnityPreferenceUtils(),
        createBookmarkManager(),
        new NetworkUtils(Objects.requireNonNull(activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(activityComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method"));
    // Builds the app.disco.factory TimeUtil over a UnityStringSource, a new DiscoTimeUtils and the
    // domain config.
    instance.timeUtil = new TimeUtil(
        new UnityStringSource(Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method")),
        createDiscoTimeUtils(),
        Objects.requireNonNull(activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(CommentsContainerFragment commentsContainerFragment) {
    this.injectCommentsContainerFragment(commentsContainerFragment);
  }

  private CommentsContainerFragment injectCommentsContainerFragment(
      CommentsContainerFragment instance) {
    // As with the login container, only the screen view tracker is injected.
    instance.screenViewTracker = Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(ReLoginPromptDialog reLoginPromptDialog) {
    this.injectReLoginPromptDialog(reLoginPromptDialog);
  }

  private ReLoginPromptDialog injectReLoginPromptDialog(ReLoginPromptDialog instance) {
    // The dialog receives only the top navigator controller.
    instance.topNavigatorController = Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(PelroTixHiddenFragment pelroTixHiddenFragment) {
    this.injectPelroTixHiddenFragment(pelroTixHiddenFragment);
  }

  private PelroTixHiddenFragment injectPelroTixHiddenFragment(
      PelroTixHiddenFragment instance) {
    createUnityPreferenceUtils();
    // The paywall system manager is only checked for presence here.
    Objects.requireNonNull(activityComponent.providePaywallSystemManager(), "Cannot return null from a non-@Nullable component method");
    instance.paywallUtils = Objects.requireNonNull(activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method");
    // Built directly, with a new PaywallEventsLogger and UnityPreferenceUtils, not taken from
    // pelroTixProvider. It is a separate object from anything that provider yields.
    instance.paywallDependencies = new PaywallDependencies(
        Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.provideOIDCService(), "Cannot return null from a non-@Nullable component method"),
        new PaywallEventsLogger(new PaywallEventsPreferences(Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"))),
        Objects.requireNonNull(activityComponent.providePianoEntitlementController(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(activityComponent.providePianoEventsLogger(), "Cannot return null from a non-@Nullable component method"),
        createUnityPreferenceUtils(),
        Objects.requireNonNull(activityComponent.providePaywallSystemManager(), "Cannot return null from a non-@Nullable component method"));
    // The same accessors supply this field and the OIDC argument of paywallDependencies above. The
    // same holds for pianoEntitlementController on the next line.
    instance.oidcLoginController = Objects.requireNonNull(activityComponent.provideOIDCService(), "Cannot return null from a non-@Nullable component method");
    instance.pianoEntitlementController = Objects.requireNonNull(activityComponent.providePianoEntitlementController(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  /**
   * Collects the four constructor inputs through public fields, since no setter methods are
   * declared. DiComponent.builder() is the only way to obtain one, because the constructor is
   * private.
   */
  public static final class Builder {
    public FragmentModule fragmentModule;

    public SupportEmailModule supportEmailModule;

    public BuilderModule builderModule;

    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkBuilderRequirement throws IllegalStateException naming the missing class
     * when fragmentModule or activityComponent is null. The other two inputs default to new
     * modules, and those defaults are written back into the builder. A second build() therefore
     * reuses the same module objects while still creating a new component with fresh memoized
     * providers.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      if (supportEmailModule == null) {
        this.supportEmailModule = new SupportEmailModule();
      }
      if (builderModule == null) {
        this.builderModule = new BuilderModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DiComponent(fragmentModule, supportEmailModule, builderModule, activityComponent);
    }
  }

  /**
   * Holds only the activity component and calls provideMainViewModel() on each get(), throwing
   * NullPointerException on null and caching nothing.
   */
  public static final class MainViewModelProvider implements Provider<CategoryViewModel> {
    public final ActivityComponent activityComponent;

    public MainViewModelProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public CategoryViewModel get() {
      return Objects.requireNonNull(activityComponent.provideMainViewModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideScreenSharedModelManager() per get(). Its only consumer is
   * ActiveCategoryManagerFactory.
   */
  public static final class ScreenSharedModelManagerProvider implements Provider<ScreenSharedModelManager> {
    public final ActivityComponent activityComponent;

    public ScreenSharedModelManagerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ScreenSharedModelManager get() {
      return Objects.requireNonNull(activityComponent.provideScreenSharedModelManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideStringProvider() per get(). It backs stringProviderProvider, which four
   * factories in initialize share.
   */
  public static final class StringProviderProvider implements Provider<StringProvider> {
    public final ActivityComponent activityComponent;

    public StringProviderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideTopNavigatorController() per get(). It backs the provider used by
   * ActiveCategoryManagerFactory, PaywallViewModelFactory, PaywallFactory and TopNavigatorFactory.
   */
  public static final class TopNavigatorControllerProvider implements Provider<TopNavigatorController> {
    public final ActivityComponent activityComponent;

    public TopNavigatorControllerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TopNavigatorController get() {
      return Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideFirebaseScreenViewTracker() per get(), for ActiveCategoryManagerFactory.
   */
  public static final class FirebaseScreenViewTrackerProvider implements Provider<FirebaseScreenViewTracker> {
    public final ActivityComponent activityComponent;

    public FirebaseScreenViewTrackerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FirebaseScreenViewTracker get() {
      return Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideFFirebaseEventsTracker(), the accessor name used throughout this class for
   * the events tracker.
   */
  public static final class FirebaseEventsTrackerProvider implements Provider<FirebaseEventsTracker> {
    public final ActivityComponent activityComponent;

    public FirebaseEventsTrackerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FirebaseEventsTracker get() {
      return Objects.requireNonNull(activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideMainNavigatorControllerProvider(), which returns the
   * MainNavigationController itself.
   */
  public static final class MainNavigatorControllerProvider implements Provider<MainNavigationController> {
    public final ActivityComponent activityComponent;

    public MainNavigatorControllerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public MainNavigationController get() {
      return Objects.requireNonNull(activityComponent.provideMainNavigatorControllerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideFragmentActivity(). Its only consumer is ChildNavigatorFactory, behind the
   * memoized detailsFlowProvider.
   */
  public static final class FragmentActivityProvider implements Provider<FragmentActivity> {
    public final ActivityComponent activityComponent;

    public FragmentActivityProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentActivity get() {
      return Objects.requireNonNull(activityComponent.provideFragmentActivity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideContext() on each get(). It backs contextProvider, the input most
   * factories in initialize share.
   */
  public static final class ContextProvider implements Provider<Context> {
    public final ActivityComponent activityComponent;

    public ContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideUnityDomainConfig() per get(), for
   * app.di.factories.PaywallDependenciesFactory.
   */
  public static final class UnityDomainConfigProvider implements Provider<UnityDomainConfig> {
    public final ActivityComponent activityComponent;

    public UnityDomainConfigProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UnityDomainConfig get() {
      return Objects.requireNonNull(activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideUnityPushApi() per get(). Its only consumer is
   * app.di.factories.PaywallDependenciesFactory.
   */
  public static final class UnityPushApiProvider implements Provider<UnityPushApi> {
    public final ActivityComponent activityComponent;

    public UnityPushApiProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UnityPushApi get() {
      return Objects.requireNonNull(activityComponent.provideUnityPushApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideFirebaseConfigValuesProvider(), not to
   * provideUnityFBConfigValuesProvider(), which createEndpointConfigUtils uses.
   */
  public static final class FirebaseConfigValuesProviderProvider implements Provider<FirebaseConfigValuesProvider> {
    public final ActivityComponent activityComponent;

    public FirebaseConfigValuesProviderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FirebaseConfigValuesProvider get() {
      return Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideUserStatusProvider() per get(), for
   * app.di.factories.PaywallDependenciesFactory.
   */
  public static final class UserStatusProviderProvider implements Provider<UserStatusProvider> {
    public final ActivityComponent activityComponent;

    public UserStatusProviderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UserStatusProvider get() {
      return Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideObjectToStringConverter() per get(). Both preference factories in
   * initialize read it.
   */
  public static final class ObjectToStringConverterProvider implements Provider<ObjectToStringConverter> {
    public final ActivityComponent activityComponent;

    public ObjectToStringConverterProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ObjectToStringConverter get() {
      return Objects.requireNonNull(activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideDiscoAppStatusProvider(), whose name differs from this class's. It feeds
   * LocalAppEventsUtils_Factory.
   */
  public static final class AppStatusProviderProvider implements Provider<AppStatusProvider> {
    public final ActivityComponent activityComponent;

    public AppStatusProviderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AppStatusProvider get() {
      return Objects.requireNonNull(activityComponent.provideDiscoAppStatusProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideAboProductsManager() per get(), for
   * app.di.factories.PaywallDependenciesFactory.
   */
  public static final class AboProductsManagerProvider implements Provider<AboProductsManager> {
    public final ActivityComponent activityComponent;

    public AboProductsManagerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AboProductsManager get() {
      return Objects.requireNonNull(activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideAdStatusController() per get(), for the same factory.
   */
  public static final class AdStatusControllerProvider implements Provider<AdStatusController> {
    public final ActivityComponent activityComponent;

    public AdStatusControllerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AdStatusController get() {
      return Objects.requireNonNull(activityComponent.provideAdStatusController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to providePaywallUtils() per get(). It feeds PaywallDependenciesFactory and
   * UserProfileTargetConfig_Factory.
   */
  public static final class PaywallUtilsProvider implements Provider<PaywallUtils> {
    public final ActivityComponent activityComponent;

    public PaywallUtilsProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PaywallUtils get() {
      return Objects.requireNonNull(activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideOIDCService(), the accessor every OIDCLoginController in this class comes
   * from.
   */
  public static final class OidcLoginControllerProvider implements Provider<OIDCLoginController> {
    public final ActivityComponent activityComponent;

    public OidcLoginControllerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public OIDCLoginController get() {
      return Objects.requireNonNull(activityComponent.provideOIDCService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to providePianoEntitlementController() per get(), for PaywallDependenciesFactory.
   */
  public static final class PianoEntitlementControllerProvider implements Provider<PianoEntitlementController> {
    public final ActivityComponent activityComponent;

    public PianoEntitlementControllerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PianoEntitlementController get() {
      return Objects.requireNonNull(activityComponent.providePianoEntitlementController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to providePianoEventsLogger() per get(), also for PaywallDependenciesFactory.
   */
  public static final class PianoEventsLoggerProvider implements Provider<PianoEventsLogger> {
    public final ActivityComponent activityComponent;

    public PianoEventsLoggerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PianoEventsLogger get() {
      return Objects.requireNonNull(activityComponent.providePianoEventsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideApplication() per get(). It is an input of UnityPreferenceUtils_Factory.
   */
  public static final class ApplicationProvider implements Provider<Application> {
    public final ActivityComponent activityComponent;

    public ApplicationProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideUnityDataConfig() per get(). It is the second input of
   * UnityPreferenceUtils_Factory.
   */
  public static final class UnityDataConfigProvider implements Provider<UnityDataConfig> {
    public final ActivityComponent activityComponent;

    public UnityDataConfigProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UnityDataConfig get() {
      return Objects.requireNonNull(activityComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to providePaywallSystemManager() per get(). It backs the provider that four paywall
   * factories share.
   */
  public static final class PaywallSystemManagerProvider implements Provider<PaywallSystemManager> {
    public final ActivityComponent activityComponent;

    public PaywallSystemManagerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PaywallSystemManager get() {
      return Objects.requireNonNull(activityComponent.providePaywallSystemManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideActivity() per get(). Its only consumer is PaywallFactory.
   */
  public static final class ActivityProvider implements Provider<Activity> {
    public final ActivityComponent activityComponent;

    public ActivityProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Activity get() {
      return Objects.requireNonNull(activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to providePaywallManager() per get(), for PaywallItemsFactory and
   * PaywallViewModelFactory.
   */
  public static final class PaywallManagerProvider implements Provider<PaywallManager> {
    public final ActivityComponent activityComponent;

    public PaywallManagerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PaywallManager get() {
      return Objects.requireNonNull(activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideMyAccountConfigProvider() and returns a UserAccountConfigProvider, for
   * three paywall factories.
   */
  public static final class MyAccountConfigProviderProvider implements Provider<UserAccountConfigProvider> {
    public final ActivityComponent activityComponent;

    public MyAccountConfigProviderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UserAccountConfigProvider get() {
      return Objects.requireNonNull(activityComponent.provideMyAccountConfigProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideDiscoAppNavigator() and returns a TopAppNavigator. Its only consumer is
   * PaywallViewModelFactory.
   */
  public static final class DiscoAppNavigatorProvider implements Provider<TopAppNavigator> {
    public final ActivityComponent activityComponent;

    public DiscoAppNavigatorProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TopAppNavigator get() {
      return Objects.requireNonNull(activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

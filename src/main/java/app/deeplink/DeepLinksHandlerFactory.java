package app.deeplink;

import android.app.Activity;

import app.disco.factory.TdaTrackingUtils;
import app.feed.deeplink.StoryDeepLinkHandler;
import app.feed.deeplink.WebsiteDeepLinkHandler;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;
import ch.valneza.disco.domain.deeplink.DeepLinksHandler;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import e.r.b.a.a.b_2;

/**
 * Builds a new DeepLinksHandler from nine suppliers on every get call. Nothing is cached here, so
 * how long a handler lives depends on whoever calls get.
 */
public final class DeepLinksHandlerFactory implements h.a.a {
    public final h.a.a<Activity> activityProvider;
    public final h.a.a<b_2> inAppLinksManagerProvider;
    public final h.a.a<TopNavigatorController> topNavigatorControllerProvider;
    public final h.a.a<ScreenSharedModelManager> screenSharedModelManagerProvider;
    public final h.a.a<TdaTrackingUtils> tdaTrackingUtilsProvider;
    /**
     * The article supplier carries a StoryDeepLinkHandler and the category supplier a
     * WebsiteDeepLinkHandler. Go by the types, not the field names.
     */
    public final h.a.a<StoryDeepLinkHandler> internalArticleDeepLinkHandlerProvider;
    public final h.a.a<WebsiteDeepLinkHandler> internalCategoryDeepLinkHandlerProvider;
    public final h.a.a<FirebaseCampaignParametersStorage> campaignParametersStorageProvider;
    public final h.a.a<OIDCLoginController> oidcLoginControllerProvider;

    public DeepLinksHandlerFactory(h.a.a<Activity> activityProvider, h.a.a<b_2> inAppLinksManagerProvider,
            h.a.a<TopNavigatorController> topNavigatorControllerProvider,
            h.a.a<ScreenSharedModelManager> screenSharedModelManagerProvider, h.a.a<TdaTrackingUtils> tdaTrackingUtilsProvider,
            h.a.a<StoryDeepLinkHandler> internalArticleDeepLinkHandlerProvider,
            h.a.a<WebsiteDeepLinkHandler> internalCategoryDeepLinkHandlerProvider,
            h.a.a<FirebaseCampaignParametersStorage> campaignParametersStorageProvider,
            h.a.a<OIDCLoginController> oidcLoginControllerProvider) {
        this.activityProvider = activityProvider;
        this.inAppLinksManagerProvider = inAppLinksManagerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.screenSharedModelManagerProvider = screenSharedModelManagerProvider;
        this.tdaTrackingUtilsProvider = tdaTrackingUtilsProvider;
        this.internalArticleDeepLinkHandlerProvider = internalArticleDeepLinkHandlerProvider;
        this.internalCategoryDeepLinkHandlerProvider = internalCategoryDeepLinkHandlerProvider;
        this.campaignParametersStorageProvider = campaignParametersStorageProvider;
        this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    }

    @Override
    public Object get() {
        // Arguments follow field declaration order, which must match the positions in the
        // DeepLinksHandler constructor. All nine suppliers, including the activity, are read again
        // on each call.
        return new DeepLinksHandler(activityProvider.get(), inAppLinksManagerProvider.get(), topNavigatorControllerProvider.get(),
                screenSharedModelManagerProvider.get(), tdaTrackingUtilsProvider.get(), internalArticleDeepLinkHandlerProvider.get(),
                internalCategoryDeepLinkHandlerProvider.get(), campaignParametersStorageProvider.get(), oidcLoginControllerProvider.get());
    }
}

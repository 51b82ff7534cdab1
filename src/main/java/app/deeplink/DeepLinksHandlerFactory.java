/*
 * Creates a DeepLinksHandler on demand from nine injected providers. Construction only stores the
 * providers, and get resolves every one of them at call time. Get hands the nine values to a new
 * handler, so each call yields a separate handler bound to whatever Activity the activity provider
 * returns at that moment. The result comes back as Object because the class implements the raw
 * Provider type.
 */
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

import shared.paywall.domain.inapp.PaywallInAppApi;

public final class DeepLinksHandlerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Activity> activityProvider;
    public final javax.inject.Provider<PaywallInAppApi> inAppLinksManagerProvider;
    public final javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final javax.inject.Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;
    public final javax.inject.Provider<TdaTrackingUtils> tdaTrackingUtilsProvider;
    /**
     * Despite the field name, this supplies the StoryDeepLinkHandler, which is passed sixth to the
     * handler.
     */
    public final javax.inject.Provider<StoryDeepLinkHandler> internalArticleDeepLinkHandlerProvider;
    /**
     * Supplies the WebsiteDeepLinkHandler, which is passed seventh, right after the story handler.
     */
    public final javax.inject.Provider<WebsiteDeepLinkHandler> internalCategoryDeepLinkHandlerProvider;
    public final javax.inject.Provider<FirebaseCampaignParametersStorage> campaignParametersStorageProvider;
    public final javax.inject.Provider<OIDCLoginController> oidcLoginControllerProvider;

    /**
     * Only stores the providers, without calling them or checking them for null, so a missing
     * binding surfaces only when get runs.
     */
    public DeepLinksHandlerFactory(javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<PaywallInAppApi> inAppLinksManagerProvider,
            javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider,
            javax.inject.Provider<ScreenSharedModelManager> screenSharedModelManagerProvider, javax.inject.Provider<TdaTrackingUtils> tdaTrackingUtilsProvider,
            javax.inject.Provider<StoryDeepLinkHandler> internalArticleDeepLinkHandlerProvider,
            javax.inject.Provider<WebsiteDeepLinkHandler> internalCategoryDeepLinkHandlerProvider,
            javax.inject.Provider<FirebaseCampaignParametersStorage> campaignParametersStorageProvider,
            javax.inject.Provider<OIDCLoginController> oidcLoginControllerProvider) {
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
        // Argument order mirrors the DeepLinksHandler constructor, with the activity first and the
        // OIDC login controller ninth; changing either side requires changing the other to match.
        return new DeepLinksHandler(activityProvider.get(), inAppLinksManagerProvider.get(), topNavigatorControllerProvider.get(),
                screenSharedModelManagerProvider.get(), tdaTrackingUtilsProvider.get(), internalArticleDeepLinkHandlerProvider.get(),
                internalCategoryDeepLinkHandlerProvider.get(), campaignParametersStorageProvider.get(), oidcLoginControllerProvider.get());
    }
}

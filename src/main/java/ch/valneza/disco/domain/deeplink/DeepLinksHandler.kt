package ch.valneza.disco.domain.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.disco.factory.TdaTrackingUtils
import app.feed.deeplink.StoryDeepLinkHandler
import app.feed.deeplink.WebsiteDeepLinkHandler
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.domain.deeplink.DeepLinksHandler.Status
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.ui.base.navigation.AppNavigationProvider
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import shared.paywall.domain.inapp.PaywallInAppApi

/**
 * Opens the links the app is started with or that lead into it: story links and links to the
 * website's categories go to their handlers; a link's campaign parameters are kept for tracking.
 */
@ActivityScope
class DeepLinksHandler(
    private val activity: Activity,
    private val inAppLinksManager: PaywallInAppApi,
    private val topNavigatorController: TopNavigatorController,
    private val screenSharedModelManager: ScreenSharedModelManager,
    private val tdaTrackingUtils: TdaTrackingUtils,
    private val storyDeepLinkHandler: StoryDeepLinkHandler,
    private val websiteDeepLinkHandler: WebsiteDeepLinkHandler,
    private val campaignParametersStorage: FirebaseCampaignParametersStorage,
    private val oidcLoginController: OIDCLoginController
) {

    fun handleDeepLink(data: Uri?, loadedStatus: OnDeepLinkStatus) {
        val consumed = data != null && oidcLoginController.isRedirect(data)
        loadedStatus.onDeepLinkPathReceived(if (handleUri(data, null)) (if (consumed) Status.CONSUMED else Status.HANDLED) else Status.DIDNT_HANDLED)
    }

    /**
     * The dispatcher of the links in the app's pages, without its custom-URL handler: a link that
     * reaches this handler is already one for this app, and that handler would only hand it back here.
     */
    private val dispatcher = DeepLinkDispatcher(listOf(storyDeepLinkHandler, websiteDeepLinkHandler))

    /** True when a handler opened the link; the callback runs before it navigates. */
    fun handleUri(uri: Uri?, callback: (() -> Unit)?): Boolean {
        uri ?: return false
        // The sign-in's redirect back from the browser: its code is exchanged for the tokens.
        if (oidcLoginController.isRedirect(uri)) return true.also { oidcLoginController.onLoginSuccess(uri) }
        campaignParametersStorage.store(uri)
        val navigator = (activity as AppNavigationProvider).provideAppNavigator()
        return dispatcher.handleUri(navigator, activity, uri.toString(), callback ?: {})
    }

    /** The name that the links of UrlProcessing (DeepLinkListener) call. */
    fun handle(uri: Uri?, callback: (() -> Unit)?) = handleUri(uri, callback)

    /** A dynamic link's deep link is opened like any link; the status tells whether there was one. */
    fun handleFirebaseDynamicLinks(intent: Intent?, loadStatus: DeepLinkLoadStatus) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(activity) { data ->
            val link = data?.link
            if (link != null) handleUri(link, null)
            loadStatus.onDeepLinkLoaded(link != null)
        }.addOnFailureListener(activity) { loadStatus.onDeepLinkLoaded(false) }
    }

    interface DeepLinkLoadStatus {
        fun onDeepLinkLoaded(isDeepLink: Boolean)
    }

    interface OnDeepLinkStatus {
        fun onDeepLinkPathReceived(status: Status)
    }
}

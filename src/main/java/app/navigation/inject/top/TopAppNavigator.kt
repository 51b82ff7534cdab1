/*
 * Activity-scoped navigator that maps requests from the UnityAppNavigator base onto
 * TopNavigatorController. Categories are opened by returning to the root and sending a menu event
 * through ScreenSharedModelManager. URLs first go through deep-link dispatch and fall back to a
 * web view only if dispatch fails. Story openings build tracking data before opening the details
 * screen.
 */
package app.navigation.inject.top

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.disco.factory.TdaTrackingUtils
import app.core.common.ui.navigation.cicerone.StoryDetailsScreen
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.ui.navigation.UnityAppNavigator
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher

@ActivityScope
class TopAppNavigator(
    activity: Activity,
    deepLinkDispatcher: DeepLinkDispatcher,
    urlParamsProcessor: UrlParamsProcessor,
    @JvmField val topNavigatorController: TopNavigatorController,
    @JvmField val screenSharedModelManager: ScreenSharedModelManager,
    val tdaTrackingUtils: TdaTrackingUtils
) :
    UnityAppNavigator(activity, deepLinkDispatcher, urlParamsProcessor, true) {

    override fun getCurrentStoryId(): String? {
        // A story id is reported only while a story screen is current. Otherwise this returns null,
        // even if currentStoryName still holds a value.
        return when {
            topNavigatorController.currentScreen !is StoryDetailsScreen -> null
            else -> topNavigatorController.currentStoryName
        }
    }

    override fun openCategory(categoryId: String, bundle: Bundle?) {
        // The stack returns to its root before the event is sent. The DomainCategoryItem sets only
        // categoryId, so its other fields keep their defaults.
        topNavigatorController.returnToRoot()
        screenSharedModelManager.sendEvent(MenuScreenSharedModel(
            categoryItem = DomainCategoryItem(categoryId = categoryId)
        ))
    }

    override fun openInternalBrowser(url: String?, closeButton: Boolean, hideBackButton: Boolean?) {
        // A null, empty or whitespace-only URL causes no navigation.
        if (url.isNullOrBlank()) {
            return
        }
        // The web view opens only when dispatchDeepLink returns false. The back button shows
        // unless hideBackButton is exactly true, so null means it is shown.
        if (!dispatchDeepLink(url)) {
            topNavigatorController.openWebView(
                WebViewDisplaySettings(
                    UrlProcessing.addParametersToUrl(url),
                    hideBackButton != true,
                    closeButton
                )
            )
        }
    }

    override fun openPushSettingsDialog() {
        topNavigatorController.showPushPrompt()
    }

    override fun openStoryById(storyId: String) {
        // The base implementation runs first. The story then opens with tracking data whose
        // section is "customURL".
        super.openStoryById(storyId)
        val tda = tdaTrackingUtils.getTDATrackingData(
            storyId = storyId,
            section = "customURL"
        )
        topNavigatorController.openStoryDetails(storyName = storyId, storyTracking = tda)
    }

    override fun chromeTabScheme(): Int {
        return Intent.URI_INTENT_SCHEME
    }
}

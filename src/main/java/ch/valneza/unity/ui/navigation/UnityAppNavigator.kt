/*
 * Sends a URL either to in-app navigation or out to a browser. openExternalBrowser first offers a
 * non-blank URL to dispatchDeepLink, which hands this navigator, the activity and the URL to
 * deepLinkDispatcher. Only when that step is skipped or reports the URL as unhandled is a browser
 * started. With useSynoVex true it tries launchCustomChromeTab, which builds a Custom Tabs intent
 * by hand from raw extra keys, and otherwise uses a plain ACTION_VIEW intent. Both paths pass the
 * URL through urlParamsProcessor, and subclasses pick the tab colour scheme by overriding
 * chromeTabScheme.
 */
package ch.valneza.unity.ui.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Browser
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.core.content.ContextCompat
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher

/**
 * When isDiscoOr12App is true, the Custom Tab intent is pinned to the Chrome package instead of
 * letting the system choose a browser.
 */
abstract class UnityAppNavigator(
    val activity: Activity,
    val deepLinkDispatcher: DeepLinkDispatcher,
    val urlParamsProcessor: UrlParamsProcessor,
    val isDiscoOr12App: Boolean = false
) : AppNavigator {

    companion object {
        private const val CHROME_PACKAGE = "com.android.chrome"
    }

    /**
     * Returns the dispatcher's result, where true means the URL was handled as a deep link, and
     * passes this navigator so the dispatcher can navigate through it.
     */
    override fun dispatchDeepLink(url: String?, callback: () -> Unit): Boolean {
        return deepLinkDispatcher.handleUri(this, activity, url, callback)
    }

    /**
     * Open external URL in external browser or Chrome Custom Tabs.
     * If the url is a deep link, then the navigator opens the respective destination
     * User can decide dispatching deep links or not
     *
     * @param isWithDispatchDeepLink whether the url is first dispatched as a deep link
     */
    override fun openExternalBrowser(
        url: String?,
        useSynoVex: Boolean?,
        isWithDispatchDeepLink: Boolean,
        noAnimation: Boolean
    ) {
        if (url != null && url.isNotBlank()) {
            // Short-circuits, so with isWithDispatchDeepLink false the dispatcher is never asked;
            // the empty lambda means nothing extra runs after dispatch.
            if (!isWithDispatchDeepLink || !dispatchDeepLink(url) {}) {
                try {
                    if (useSynoVex == true) {
                        try {
                            launchCustomChromeTab(
                                urlParamsProcessor.processUrlParams(url).toString(),
                                noAnimation
                            )
                            // Returning here keeps the plain-intent fallback below from also
                            // opening the URL.
                            return
                        } catch (e: ActivityNotFoundException) {
                            // Only ActivityNotFoundException is caught, for example when Chrome is
                            // pinned but missing; an IllegalArgumentException from a bad
                            // chromeTabScheme value propagates out of both handlers.
                            e.printStackTrace()
                        }
                    }
                    // Falls back to the default browser when no custom tab could be opened
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            urlParamsProcessor.processUrlParams(url)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no app can view the URL either, nothing opens and only the stack trace is
                    // printed.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun launchCustomChromeTab(url: String, noAnimation: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW)

        // The builder only collects colours, which are read back further down and written as raw
        // extras; OR-ing with Color.BLACK forces the alpha byte to FF, so 0x80336699 becomes
        // 0xFF336699.
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        // The toolbar color is always made opaque
        colorSchemeParams.setToolbarColor(
            Color.BLACK.or(
                ContextCompat.getColor(activity, R.color.unitySynoVexColorPrimary)
            )
        )
        colorSchemeParams.setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.unitySynoVexColorPrimaryDark))

        val colorScheme = chromeTabScheme()
        // Accepts only 0 to 2, the Custom Tabs values for system, light and dark.
        if (colorScheme < 0 || colorScheme > 2) {
            throw IllegalArgumentException("Invalid value for the colorScheme argument")
        }
        intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", colorScheme)

        var animationsBundle: Bundle? = null
        // A custom animation with resource ids 0 and 0 means no animation; separate bundles serve
        // as the start options and as the exit animation extra.
        if (noAnimation) {
            animationsBundle = ActivityOptions.makeCustomAnimation(
                activity,
                0,
                0
            )
                .toBundle()
            intent.putExtra(
                "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                ActivityOptions.makeCustomAnimation(
                    activity,
                    0,
                    0
                )
                    .toBundle()
            )
        }
        // A fresh intent has no extras, so this always runs; under the Custom Tabs protocol the
        // session key marks the intent as a tab request, even with a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder(
                "android.support.customtabs.extra.SESSION",
                null
            )
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        // Each build() reads the colours set above; the values are nullable, so absent colours
        // leave their extras out.
        val toolbarColor: Int? = colorSchemeParams.build().toolbarColor
        val secondaryToolbarColor: Int? = colorSchemeParams.build().secondaryToolbarColor
        val colorBundle = Bundle()
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        }
        if (secondaryToolbarColor != null) {
            colorBundle.putInt(
                "android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR",
                secondaryToolbarColor
            )
        }
        intent.putExtras(colorBundle)
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        intent.also {
            // Expects the application to be a UnityBaseApplication, otherwise the cast throws
            // outside the caught exception type.
            val provideWebViewUtils =
                (activity.application as UnityBaseApplication).provideUnityBaseComponent()
                    .provideWebViewUtils()
            // Headers are looked up for the unprocessed url, while the intent data below uses the
            // processed one.
            val additionalHttpHeaders = provideWebViewUtils.getAdditionalHttpHeaders(url)
            val extras = Bundle()
            for (key in additionalHttpHeaders.keys) {
                extras.putString(key, additionalHttpHeaders[key])
            }

            // EXTRA_HEADERS is added only when at least one header exists.
            if (additionalHttpHeaders.isNotEmpty()) {
                it.putExtra(Browser.EXTRA_HEADERS, extras)
            }
            if (isDiscoOr12App) {
                it.setPackage(CHROME_PACKAGE)
            }
            it.data = urlParamsProcessor.processUrlParams(url)
            // animationsBundle is null unless noAnimation is true, so by default the system
            // transition is used.
            ContextCompat.startActivity(activity, it, animationsBundle)
        }
    }

    /**
     * Default 0 selects the system scheme; overrides must stay within 0 to 2.
     */
    open fun chromeTabScheme(): Int = 0
}

package ch.valneza.unity.ui.base.misc.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import ch.valneza.unity.ui.base.navigation.AppNavigationProvider
import ch.valneza.unity.ui.base.navigation.AppNavigator

/** The navigator of an activity that implements AppNavigationProvider. */
fun Activity.appNavigator(): AppNavigator = (this as AppNavigationProvider).provideAppNavigator()

/** Opens the URL in a Custom Tab or a browser, after offering it to the deep-link handlers. */
fun Activity.openExternalBrowser(
    url: String?,
    useSynoVex: Boolean? = false,
    isWithDispatchDeepLink: Boolean = true,
    noAnimation: Boolean = false
) = appNavigator().openExternalBrowser(url, useSynoVex, isWithDispatchDeepLink, noAnimation)

/** Opens the URL in the app's web view, or with [inApp] false like [openExternalBrowser]. */
fun Activity.openUrl(url: String?, inApp: Boolean, closeButton: Boolean) {
    if (inApp) appNavigator().openInternalBrowser(url, closeButton, null) else openExternalBrowser(url, true)
}

fun Context.isDarkModeEnabled(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun isLandscapeOrientation(context: Context): Boolean =
    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

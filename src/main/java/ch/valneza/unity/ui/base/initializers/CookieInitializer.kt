/*
 * Sets an analytics client-id cookie for each host in a list when the app starts. init starts a
 * coroutine on the IO dispatcher and returns without waiting. The host list comes from Firebase
 * remote config, or from the default whitelist in UnityDataConfig when the config has none.
 */
package ch.valneza.unity.ui.base.initializers

import android.app.Application
import android.webkit.CookieManager
import ch.valneza.unity.domain.usecases.analytics.GoogleAnalyticsTracker
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CookieInitializer(
    private val fbConfigValuesProvider: UnityFBConfigValuesProvider,
    private val dispatchers: AppDispatchers,
    private val unityDataConfig: UnityDataConfig
) : UnityInitializer {

    private suspend fun setCookies(application: Application) = withContext(dispatchers.io) {
        // Entries with no string form are dropped. Only a null config list falls back to the
        // defaults, so an empty list sets no cookies.
        val hosts = fbConfigValuesProvider
            .cidCookieList
            ?.mapNotNull { it.asString }
            ?: unityDataConfig.defaultWhitelistedCookieHosts

        hosts.forEach { host -> setHostCookie(host, application) }
    }

    private fun setHostCookie(host: String, application: Application) {
        try {
            val cookieManager = CookieManager.getInstance()
            // With a prefix of "p_", the cookie becomes "p_app-cid=<client id>;path=/" for the
            // whole host.
            val cookieName = "${unityDataConfig.cidPrefix}app-cid"
            val cookieValue = GoogleAnalyticsTracker.getClientId(application)
            val cookieString = "$cookieName=$cookieValue;path=/"
            cookieManager.setCookie(host, cookieString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun init(application: Application) {
        // The scope is created fresh and never cancelled, so the work runs regardless of the
        // application's lifecycle.
        CoroutineScope(dispatchers.io).launch {
            setCookies(application)
        }
    }
}

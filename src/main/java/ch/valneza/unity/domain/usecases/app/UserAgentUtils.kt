/*
 * Builds user-agent strings for the app's WebViews and HTTP clients. buildUserAgent composes
 * app-specific segments from the domain config, the device form factor, the version and an
 * optional language pair. The wrapping helpers append those segments after an existing browser
 * user agent, separated by a semicolon. setUserAgentString reads the WebView's current agent and
 * writes back the wrapped one, so calling it twice on the same WebView appends the segments twice.
 */
package ch.valneza.unity.domain.usecases.app

import android.app.Application
import android.webkit.WebSettings
import android.webkit.WebView
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.getVersionCode
import ch.valneza.unity.domain.misc.extensions.getVersionName

class UserAgentUtils(
    val application: Application,
    private val deviceConfig: DeviceConfiguration,
    private val unityDomainConfig: UnityDomainConfig
) {

    /**
     * Joins version name and code with a dot: name 3.1 with code 42 gives 3.1.42.
     */
    private fun getVersionName(): String {
        return "${application.getVersionName()}.${application.getVersionCode()}"
    }

    /**
     * If the platform default cannot be read, this falls back to the JVM http.agent property, then
     * to an empty string.
     */
    private val webSettingsUserAgent: String
        get() = try {
            WebSettings.getDefaultUserAgent(application)
        } catch (t: Throwable) {
            System.getProperty("http.agent") ?: ""
        }

    /**
     *  This way we keep original WebView user agent and add needed app specific data after it
     */
    private fun getWrappedWebViewUserAgent(
        originalUserAgent: String,
        webViewType: String,
        userPreferredLanguage: Pair<String, String>? = null
    ) = originalUserAgent + ";" + buildUserAgent(webViewType, userPreferredLanguage)

    fun buildUserAgent(
        webViewType: String = WEB_VIEW_TYPE_DETAIL,
        userPreferredLanguage: Pair<String, String>? = null
    ) = StringBuilder().apply {
        append(unityDomainConfig.userAgentName)
        append(";app-android-")
        append(if (deviceConfig.isTablet) "tablet" else "smartphone")
        append('-')
        append(webViewType)
        append(";x-app-version=")
        append(getVersionName())
        append(if (unityDomainConfig.debug) ";x-app-config=adhoc" else "")
        // The language segment is added only when the pair's second value is non-empty: the pair
        // (lang, de) gives ;x-app-lang=de.
        append(userPreferredLanguage.let { if (it?.second.isNullOrEmpty()) "" else ";x-app-${it?.first}=${it?.second}" })

    }.toString()

    /**
     * Plain agent without the WebView prefix: a fixed phone or tablet string followed by the
     * version name and code.
     */
    val userAgent: String
        get() = if (deviceConfig.isTablet) {
            "$USER_AGENT_TABLET;${getVersionName()}"
        } else {
            "$USER_AGENT_PHONE;${getVersionName()}"
        }

    val wrappedWebSettingsUserAgent
        get() = getWrappedWebViewUserAgent(this.webSettingsUserAgent, WEB_VIEW_TYPE_DETAIL)

    fun setUserAgentString(
        webView: WebView,
        webViewType: String = WEB_VIEW_TYPE_DETAIL,
        userPreferredLanguage: Pair<String, String>? = null
    ) {
        webView.settings.userAgentString = getWrappedWebViewUserAgent(
            webView.settings.userAgentString,
            webViewType,
            userPreferredLanguage
        )
    }

    companion object {
        const val USER_AGENT_TABLET = "Mozilla/5.0 (Linux; U; Android-tablet)"
        const val USER_AGENT_PHONE = "Mozilla/5.0 (Linux; U; Android-phone)"

        const val WEB_VIEW_TYPE_OVERVIEW = "1"
        const val WEB_VIEW_TYPE_DETAIL = "2"
        const val WEB_VIEW_TYPE_PAYWALL = "5"
    }
}

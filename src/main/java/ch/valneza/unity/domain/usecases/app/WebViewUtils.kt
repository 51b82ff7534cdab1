/*
 * Assembles the extra HTTP headers sent with WebView page loads from the analytics client id, app
 * config, session state, language headers and tenant headers. Later puts overwrite earlier keys,
 * so tenant headers replace any earlier header with the same name.
 */
package ch.valneza.unity.domain.usecases.app

import android.content.Context
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.analytics.GoogleAnalyticsTracker
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider

class WebViewUtils(
    private val unityDomainConfig: UnityDomainConfig,
    private val context: Context,
    private val userSessionInfo: UnityUserSessionInfo,
    private val multilingualHeaderProvider: MultilingualHeaderProvider,
    private val tenantHeadersProvider: TenantWebViewHeadersProvider
) {

    fun getAdditionalHttpHeaders(url: String?, additionalHttpHeaders: MutableMap<String, String>? = null): Map<String, String> {
        // The caller's map is filled in place and returned; without one, a new insertion-ordered
        // map is used.
        val additionalHttpHeaders = additionalHttpHeaders ?: linkedMapOf()
        // Blank pages get no added headers.
        if (url == "about:blank") {
            return additionalHttpHeaders
        }

        GoogleAnalyticsTracker.getClientId(context)?.let {
            additionalHttpHeaders["x-app-cid"] = it
        }

        additionalHttpHeaders["x-app-label"] = unityDomainConfig.userAgentName
        additionalHttpHeaders["x-app-platform"] = "android"

        if (userSessionInfo.isLoggedIn) {
            additionalHttpHeaders["x-app-loggedin"] = "true"
            // The token header is sent only when logged in and the token is non-blank; the uid
            // header needs a non-empty id.
            userSessionInfo.getAppTokenFor(url)?.let {
                if (it.isNotBlank()) {
                    additionalHttpHeaders["x-app-token"] = it
                }
            }

            userSessionInfo.paywallSessionId?.let {
                if (it.isNotEmpty()) {
                    additionalHttpHeaders["x-app-uid"] = it
                }
            }

        } else {
            additionalHttpHeaders["x-app-loggedin"] = "false"
        }

        // The subscriber header is set either way, to true or false.
        if (userSessionInfo.isUserHaveSubscription) {
            additionalHttpHeaders["x-app-subscriber"] = "true"
        } else {
            additionalHttpHeaders["x-app-subscriber"] = "false"
        }

        additionalHttpHeaders.putAll(multilingualHeaderProvider.getHeadersMap())

        tenantHeadersProvider.headersMap?.let {
            additionalHttpHeaders.putAll(it)
        }

        return additionalHttpHeaders
    }
}

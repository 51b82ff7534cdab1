/*
 * Registers a token with the configured APNs settings URL through a single GET and returns whether
 * it succeeded.
 */
package ch.valneza.unity.push.data.repository

import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.utils.URLReplacer

class ApnsSettingsRepository(
    private val api: GetRequestRepository,
    private val config: PushPreferenceUtils,
    private val urlReplacer: URLReplacer
){

    suspend fun sentToken(token:String) : Boolean {
        val config = config.config ?: return false
        // Both the URL and the token must be non-empty, otherwise no request is sent.
        if(config.urlsAndroid?.apnsSettingsUrl.isNullOrEmpty() || token.isNullOrEmpty()) return false
        val url = urlReplacer.replaceUrlPlaceholders(config.urlsAndroid?.apnsSettingsUrl ?: "", token)
        return api.getRequest(url)
    }

}

/*
 * Registers a push token with a GET to the configured receive-manager URL and returns whether it
 * succeeded.
 */
package ch.valneza.unity.push.data.repository

import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.utils.URLReplacer

class TokenSender(
    private val api: GetRequestRepository,
    private val config: PushPreferenceUtils,
    private val urlReplacer: URLReplacer
){

    suspend fun registerToken(token:String) : Boolean {
        val config = config.config ?: return false
        // A missing URL becomes empty, which getRequest answers with false.
        val url = urlReplacer.replaceUrlPlaceholders(config.urlsAndroid?.receiveManager ?: "", token)
        return api.getRequest(url)
    }

}

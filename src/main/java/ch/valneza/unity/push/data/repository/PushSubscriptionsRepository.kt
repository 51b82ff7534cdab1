/*
 * Manages a token's push group subscriptions against URLs from the stored config: each call fills
 * the token (and, for single calls, the group) into a URL, calls PushApi, and turns exceptions
 * into false, null or an empty list. Fetched group lists are parsed from XML and cached in the
 * group preferences.
 */
package ch.valneza.unity.push.data.repository

import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.remote.web.api.PushApi
import ch.valneza.unity.push.data.utils.URLReplacer
import ch.valneza.unity.push.data.utils.xml.RawXmlParser

import okhttp3.ResponseBody

import timber.log.Timber

class PushSubscriptionsRepository(
    private var api: PushApi,
    private var config: PushPreferenceUtils,
    private val urlReplacer: URLReplacer,
    private var parser: RawXmlParser,
    private val pushGroupPreferences: PushGroupPreferenceUtils
) {

    /**
     * A null body yields an empty list; otherwise the body bytes are decoded as UTF-8 and handed
     * to the parser.
     */
    private fun convertResponseToGroupList(response: ResponseBody?): List<String> {
        if (response == null) return emptyList()
        return parser.processSubscribedGroups(String(response.bytes(), Charsets.UTF_8))
    }

    private suspend fun getRawPushGroup(
        token: String
    ): ResponseBody? {
        // Missing config returns null, which getSubscribedGroups turns into an empty list.
        val config = config.config ?: return null
        return try {
            val pushGroupUrl = config.urlsAndroid?.groupList
            val url = urlReplacer.replaceUrlPlaceholders(pushGroupUrl ?: "", token)
            api.getSubscribedPushGroup(url)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    private suspend fun singleTo(
        url: String,
        token: String,
        subscription: String
    ): Boolean {
        return try {
            // Two substitution passes: token placeholders first, then the group name.
            val tempUrl = urlReplacer.replaceUrlPlaceholders(url, token)
            val finalUrl = urlReplacer.replaceGroupUrl(tempUrl, subscription)
            api.subscribeSingle(finalUrl)
            true
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
    }

    suspend fun getSubscribedGroups(
        token: String
    ): List<String> {
        val rawResponse = getRawPushGroup(token)
        val list = convertResponseToGroupList(rawResponse)
        // The cache is overwritten even when the fetch failed and the list is empty.
        pushGroupPreferences.savePushGroups(list)
        return list
    }

    suspend fun subscribeSingleTo(token: String, subscription: String): Boolean {
        val config = config.config ?: return false
        // singleTo is given an empty string when no single-subscription URL is set.
        return singleTo(config.singleSubscription ?: "", token, subscription)
    }

    suspend fun subscribeTo(
        token: String, subscriptions: List<String>, saveCache : Boolean = false
    ): Boolean {
        val config = config.config ?: return false
        return try {
            val pushGroupUrl = config.urlsAndroid?.subscribeTo
            val url = urlReplacer.replaceUrlPlaceholders(pushGroupUrl ?: "", token)
            val response = api.subscribeToGroups(url, subscriptions)
            // The response is parsed and cached only when saveCache is set; the result is true
            // once the call returns, whatever the body holds.
            if(saveCache)pushGroupPreferences.savePushGroups(convertResponseToGroupList(response))
            true
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
    }

    suspend fun switchLanguage(token : String) : Boolean {
        // Returns false without a request when the config or its language URL is missing.
        val url = config.config?.switchLanguageUrl ?: return false
        return switchLanguage(url, token)
    }

    private suspend fun switchLanguage(
        url : String,
        token : String
    ) : Boolean {
        return try {
            val switchLanguageUrl = urlReplacer.replaceUrlPlaceholders(url, token)
            api.switchLanguage(switchLanguageUrl)
            true
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
    }

    suspend fun unsubscribeSingleTo(token: String, subscription: String): Boolean {
        val config = config.config ?: return false
        // Same path as subscribeSingleTo, differing only in the configured URL.
        return singleTo(config.singleUnSubscription ?: "", token, subscription)
    }

}

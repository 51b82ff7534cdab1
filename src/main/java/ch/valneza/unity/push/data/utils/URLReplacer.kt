package ch.valneza.unity.push.data.utils

import android.net.Uri
import ch.valneza.unity.push.data.local.PushPreferenceUtils

/**
 * Fills the placeholders of the config's receiver-manager URLs: {contentUrl} (the staging or
 * production contentUrl of the config, whichever the app runs on), {token}, {udid}, {language}
 * and {group}.
 */
class URLReplacer(private val preferences: PushPreferenceUtils) {

    fun replaceUrlPlaceholders(url: String, token: String): String {
        val config = preferences.config
        val contentUrl = (if (preferences.isAppStaging) config?.stagingUrl else config?.productionUrl)?.contentUrl
        return url.replace(CONTENT_URL, contentUrl.orEmpty())
            .replace(TOKEN, Uri.encode(token))
            .replace(UDID, Uri.encode(preferences.appUdid.orEmpty()))
            .replace(LANGUAGE, Uri.encode(preferences.appLanguage))
    }

    fun replaceGroupUrl(url: String, group: String): String = url.replace(GROUP, Uri.encode(group))

    companion object {
        private const val CONTENT_URL = "{contentUrl}"
        private const val TOKEN = "{token}"
        private const val UDID = "{udid}"
        private const val LANGUAGE = "{language}"
        private const val GROUP = "{group}"
    }
}

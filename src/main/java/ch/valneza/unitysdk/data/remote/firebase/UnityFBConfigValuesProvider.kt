package ch.valneza.unitysdk.data.remote.firebase

import ch.valneza.unity.sdk.model.data.firebase.AdConfig
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.sdk.model.data.firebase.UnityImageSizes
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray

/**
 * The SDK's values from remote config. JSON values are parsed on every read; where remote config
 * has none, the defaults of UnityDataConfig apply.
 */
class UnityFBConfigValuesProvider(
    private val objectToStringConverter: ObjectToStringConverter,
    private val remoteConfig: FirebaseRemoteConfig,
    private val unityDataConfig: UnityDataConfig,
    private val preferenceUtils: UnityPreferenceUtils
) {

    private val apiEndpoints: ApiEndpoints
        get() = read(KEY_API_ENDPOINTS, ApiEndpoints::class.java) ?: unityDataConfig.defaultApiEndpoints

    val baseUrl: String
        get() = apiEndpoints.baseUrl.orEmpty()

    /** The host name of the web site, without scheme. */
    val webSiteUrl: String
        get() = remoteConfig.getString(KEY_WEBSITE_URL)

    val rootURLsModel: RootURLs?
        get() = read(KEY_ROOT_URLS, RootURLs::class.java) ?: unityDataConfig.defaultRootURLs

    val pollsUrl: String
        get() = apiEndpoints.polls ?: (baseUrl + unityDataConfig.defaultPollsPath.orEmpty())

    val commentHistoryUrl: String
        get() = remoteConfig.getString(KEY_COMMENT_HISTORY_URL)

    /** The hosts that get the analytics cookie; null when remote config has no list. */
    val cidCookieList: JsonArray?
        get() = read(KEY_CID_COOKIE_LIST, JsonArray::class.java)

    val searchUrl: String
        get() = withTenant(apiEndpoints.search)

    fun getStoryUrl(storyId: String): String = withTenant(apiEndpoints.story).replace("{storyID}", storyId)

    /** The web site's page of a story path, for stories shown in the web view. */
    fun getStoryUrlForWebView(url: String?): String = "https://" + webSiteUrl + url.orEmpty()

    fun getUnityImageSizes(): UnityImageSizes =
        read(KEY_IMAGE_SIZES, UnityImageSizes::class.java) ?: UnityImageSizes()

    /** The ad settings; null when remote config has none. */
    fun getAdConfig(): AdConfig? = read(KEY_AD_CONFIG, AdConfig::class.java)

    /** The share link of a story path; null for a null path. */
    fun getShareUrl(url: String?): String? = url?.let { rootURLsModel?.share.orEmpty() + it }

    private fun withTenant(template: String?) =
        template.orEmpty().replace("{tenantID}", preferenceUtils.tenantId.toString())

    private fun <T> read(key: String, type: Class<T>): T? =
        remoteConfig.getString(key).takeIf { it.isNotEmpty() }?.let { objectToStringConverter.fromString(it, type) }

    companion object {
        const val KEY_API_ENDPOINTS = "api_endpoints"
        const val KEY_ROOT_URLS = "root_urls"
        const val KEY_WEBSITE_URL = "website_url"
        const val KEY_COMMENT_HISTORY_URL = "comment_history_url"
        const val KEY_CID_COOKIE_LIST = "cid_cookie_list"
        const val KEY_IMAGE_SIZES = "image_sizes"
        const val KEY_AD_CONFIG = "ad_config"
    }
}

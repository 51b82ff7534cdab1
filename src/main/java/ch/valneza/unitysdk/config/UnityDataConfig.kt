package ch.valneza.unitysdk.config

import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs

/**
 * A configuration data class for the Unity SDK.
 *
 * This class holds various configuration settings required for the SDK to function,
 * including API endpoints, root URLs, tenant information, and providers
 * for various headers and values.
 *
 * @property defaultApiEndpoints Configuration for various API endpoints used by the SDK.
 * @property defaultRootURLs Core root URLs for different SDK features or modules.
 * @property tenantId Identifier for the current tenant.
 * @property storyActivityDefaultEndpoint The default API endpoint for story-related activities.
 * @property defaultWhitelistedCookieHosts A list of default hostnames for which cookies are whitelisted.
 * @property defaultPollsPath The default path for fetching polls.
 * @property cidPrefix The prefix for CIDs. Defaults to "news-".
 * @property userAgent Provider for the User-Agent string.
 * @property storyAuthorizationHeader Provider for the authorization header for story requests.
 * @property platformHeader Value of the platform header.
 * @property languageDataProvider Provider for language information.
 * @property feedAuthorizationHeader Provider for the authorization header for feed requests.
 */
data class UnityDataConfig(
    val defaultApiEndpoints: ApiEndpoints,
    val defaultRootURLs: RootURLs,
    var tenantId: Int,
    val storyActivityDefaultEndpoint: String,
    val defaultWhitelistedCookieHosts: List<String>,
    val defaultPollsPath: String? = "",
    val cidPrefix: String = "news-",
    val userAgent: UserAgentProvider? = null,
    val storyAuthorizationHeader: StoryAuthorizationHeaderProvider? = null,  // used for requesting a story
    val platformHeader: String? = null,
    val languageDataProvider: LanguageProvider? = null,
    val feedAuthorizationHeader: StoryAuthorizationHeaderProvider? = null   // used for requesting feed items
)

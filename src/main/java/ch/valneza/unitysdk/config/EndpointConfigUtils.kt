/*
 * Builds comment, share and website URLs from remotely configured roots, the stored tenant id and
 * environment flags. Every property is computed on each read, so config or preference changes take
 * effect at once. Comment endpoints append a path template to baseUrl, then fill the %s
 * placeholders with String.format.
 */
package ch.valneza.unitysdk.config

import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

class EndpointConfigUtils(
    private val preferenceUtils: UnityPreferenceUtils,
    private val firebaseConfigValuesProvider: UnityFBConfigValuesProvider
) {

    val baseUrl: String
        get() = firebaseConfigValuesProvider.baseUrl

    /**
     * Staging is checked before demo, so with both flags set the result is "master.dev-disco.";
     * with neither set it is empty.
     */
    private val prefix: String
        get() = when {
            preferenceUtils.isUseStagingApi() -> "master.dev-disco."
            preferenceUtils.isUseDemoApi() -> "demo."
            else -> ""
        }

    companion object {
        const val GET_COMMENTS_V1 = "/comment/v1/comments?tenantId=%s&contentId=%s"
        const val GET_COMMENTS_V1_POST = "/comment/v1/reactions"
        const val GET_COMMENTS_V1_REACTION = "/comment/v1/reactions/%s"
        /**
         * The id placeholder pair is filled with the tenant and story, matching the asset id form.
         */
        const val GET_COMMENTS = "/comments?type=story&id=%s/%s"
        const val POST_NEW_COMMENT = "/anonymous/comments"
        const val ASSET_ID_TEMPLATE = "%s/%s"
    }

    /**
     * For tenant "t1" and story "42" this yields "t1/42".
     */
    fun getAssetID(storyId: String): String {
        return String.format(
            ASSET_ID_TEMPLATE,
            preferenceUtils.tenantId,
            storyId
        )
    }

    val storyCommentsPostRateUrl: String
        get() = baseUrl + GET_COMMENTS_V1_POST

    fun getStoryCommentsRateUrl(reactionId: String): String {
        return String.format(baseUrl + GET_COMMENTS_V1_REACTION, reactionId)
    }

    fun getStoryCommentsUrl(storyId: String): String {
        return String.format(
            baseUrl + GET_COMMENTS,
            preferenceUtils.tenantId,
            storyId
        )
    }

    fun getStoryCommentsV1Url(storyId: String): String {
        return String.format(
            baseUrl + GET_COMMENTS_V1,
            preferenceUtils.tenantId,
            storyId
        )
    }

    val webSiteUrl: String
        get() = firebaseConfigValuesProvider.webSiteUrl

    val postNewCommentUrl: String
        get() = baseUrl + POST_NEW_COMMENT

    /**
     * Null when no root URL model is configured.
     */
    val shareUrl: String?
        get() = firebaseConfigValuesProvider.rootURLsModel?.share

    val webViewTeaserUrl: String?
        get() = firebaseConfigValuesProvider.rootURLsModel?.webviewTeaser

    val webSiteEnvUrl: String
        get() = prefix + webSiteUrl

    /**
     * Uses the bare site without the environment prefix, unlike fullWebSiteEnvUrl.
     */
    val fullWebSiteUrl: String
        get() = "https://${webSiteUrl}"

    val fullWebSiteEnvUrl: String
        get() = "https://${webSiteEnvUrl}"

    /**
     * Gives the same value as webSiteEnvUrl, read straight from the provider.
     */
    val baseWebSiteUrl: String
        get() = prefix + firebaseConfigValuesProvider.webSiteUrl

    val pollsUrl: String
        get() = firebaseConfigValuesProvider.pollsUrl

    val historyCommentsUrl: String
        get() = firebaseConfigValuesProvider.commentHistoryUrl

}

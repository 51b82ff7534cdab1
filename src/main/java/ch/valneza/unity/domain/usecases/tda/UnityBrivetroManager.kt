package ch.valneza.unity.domain.usecases.tda

import android.content.Context
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider
import ch.valneza.unity.sdk.model.domain.tda.TDAPushNotificationModel
import ch.valneza.unity.sdk.model.domain.tda.TDAShareStoryModel
import timber.log.Timber
import java.util.UUID

/**
 * TDA tracking: every event carries the app's TDA id and target, this installation's client
 * reference, the logged-in user and the reader's language.
 */
class UnityBrivetroManager(
    context: Context,
    private val unityDomainConfig: UnityDomainConfig,
    private val headersProvider: MultilingualHeaderProvider
) {

    private val preferences = context.getSharedPreferences("UnityBrivetro", Context.MODE_PRIVATE)

    private var userId: String? = null

    /**
     * Made once per installation, then kept in the preferences.
     */
    @Synchronized
    fun getClientRef(): String = preferences.getString(KEY_CLIENT_REF, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_CLIENT_REF, it).apply() }

    /**
     * The Brivetro id of the logged-in user, or null after a logout.
     */
    fun toggleLoggedInState(userId: String?) {
        this.userId = userId
    }

    fun trackPushNotificationEvent(model: TDAPushNotificationModel) = track(
        "push_notification",
        mapOf(
            "push_id" to model.pushId?.toString(),
            "story_id" to model.storyId,
            "text" to model.text,
            "action" to model.action.name,
            "resource_type" to model.resourceType
        )
    )

    fun shareStory(model: TDAShareStoryModel) = track(
        "share_story",
        mapOf("story_id" to model.storyId, "sharing_platform" to model.sharingPlatform)
    )

    private fun track(event: String, params: Map<String, String?>) {
        val tdaConfig = unityDomainConfig.tdaConfig
        val all = params + headersProvider.getHeadersMap() + mapOf(
            "app_id" to tdaConfig.appId,
            "target" to tdaConfig.target,
            "client_ref" to getClientRef(),
            "user_id" to userId
        )
        Timber.d("TDA %s %s", event, all)
    }

    companion object {
        private const val KEY_CLIENT_REF = "client_ref"
    }
}

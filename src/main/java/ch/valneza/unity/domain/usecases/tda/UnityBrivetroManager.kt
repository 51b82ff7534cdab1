package ch.valneza.unity.domain.usecases.tda

import android.content.Context
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider
import ch.valneza.unity.sdk.model.domain.tda.TDAPushNotificationModel
import ch.valneza.unity.sdk.model.domain.tda.TDAShareStoryModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.util.UUID

/**
 * TDA tracking: every event carries the app's TDA id and target, this installation's client
 * reference, the logged-in user and the reader's language. Each is posted as one JSON object to the
 * TDA collector that the remote config's "tda_url" names; without one, nothing is sent.
 */
class UnityBrivetroManager(
    context: Context,
    private val unityDomainConfig: UnityDomainConfig,
    private val headersProvider: MultilingualHeaderProvider
) {

    private val preferences = context.getSharedPreferences("UnityBrivetro", Context.MODE_PRIVATE)

    private var userId: String? = null

    private val client = OkHttpClient()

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
        val url = FirebaseRemoteConfig.getInstance().getString(KEY_TDA_URL).ifEmpty { return }
        val body = JSONObject(mapOf("event" to event) + all.filterValues { it != null }).toString()
        client.newCall(Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = Timber.w(e, "TDA %s not sent", event)

                override fun onResponse(call: Call, response: Response) = response.close()
            })
    }

    companion object {
        private const val KEY_CLIENT_REF = "client_ref"
        private const val KEY_TDA_URL = "tda_url"
    }
}

package ch.valneza.unitystory.data.repository

import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.model.polls.Poll
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.IOException

/**
 * The polls of story pages, at the polls URL of the config: GET <pollsUrl>/<pollId> gives a poll
 * with its votes, POST <pollsUrl>/<pollId>/vote?answer=<answerId> casts a vote and gives the new
 * state. A story's poll has the story's id. Results reach the listener on the main dispatcher.
 */
class PollsManager(
    private val okHttpClient: OkHttpClient,
    private val configValuesProvider: UnityFBConfigValuesProvider,
    private val appDispatchers: AppDispatchers
) {
    private val gson = Gson()
    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.main)
    private val requests = HashMap<String?, MutableList<Job>>()

    /** Shows the votes of the story's poll so far. */
    fun onWebPageLoad(storyId: String?, listener: PollsManagerListener) {
        storyId ?: return
        send(storyId, Request.Builder().url(pollUrl(storyId).build()).build(), listener)
    }

    fun onVote(pollId: String, storyId: String?, answerId: String, listener: PollsManagerListener) {
        val url = pollUrl(pollId).addPathSegment("vote").addQueryParameter("answer", answerId).build()
        send(storyId, Request.Builder().url(url).post(ByteArray(0).toRequestBody()).build(), listener)
    }

    /** Drops the answers still awaited for the story's page. */
    fun onDestroy(storyId: String?) {
        requests.remove(storyId)?.forEach { it.cancel() }
    }

    private fun pollUrl(pollId: String) = configValuesProvider.pollsUrl.toHttpUrl().newBuilder().addPathSegment(pollId)

    private fun send(storyId: String?, request: Request, listener: PollsManagerListener) {
        val job = scope.launch {
            val poll = withContext(appDispatchers.io) {
                try {
                    okHttpClient.newCall(request).execute().use { response ->
                        if (response.isSuccessful) gson.fromJson(response.body?.charStream(), Poll::class.java) else null
                    }
                } catch (e: IOException) {
                    Timber.d(e)
                    null
                } catch (e: JsonParseException) {
                    Timber.d(e)
                    null
                }
            }
            poll?.let { listener.showPollsDetails(it) }
        }
        requests.getOrPut(storyId) { mutableListOf() }.add(job)
        job.invokeOnCompletion { requests[storyId]?.remove(job) }
    }

    interface PollsManagerListener {
        fun showPollsDetails(poll: Poll)
    }
}

/*
 * Wraps a callback-based Retrofit GET in a suspend function that yields true only for a successful
 * HTTP response; every failure becomes false and is logged instead of thrown.
 */
package ch.valneza.unity.push.data.repository

import ch.valneza.unity.push.data.remote.web.api.PushApi
import ch.valneza.unity.push.misc.resumeActive

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.ResponseBody

import timber.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRequestRepository(private val api: PushApi) {
    suspend fun getRequest(url: String): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
        try {
            // An empty URL is rejected up front and lands in the catch below, which returns false.
            if(url.isEmpty())throw(IllegalArgumentException("empty url supplied"))
            api.performGet(url).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Non-2xx statuses still arrive here and resolve to false through
                    // isSuccessful.
                    continuation.resumeActive(response.isSuccessful)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.d(t)
                    continuation.resumeActive(false)
                }
            })
        } catch (e: Exception){
            Timber.d(e)
            continuation.resumeActive(false)
        }
    }

}

/*
 * Adds JSON accept, no-cache and optional user-agent, platform and language headers or parameters
 * to every request before passing it down the OkHttp chain. A null config field skips its header,
 * and LanguageInterceptor edits the same builder. Runtime errors during the call are rethrown as
 * IOException, while socket timeouts are logged and rethrown unchanged.
 */
package ch.valneza.unitysdk.di.modules

import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.domain.LanguageInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Unity data requests interceptor.
 */
class UnityDataInterceptor(private val unityDataConfig: UnityDataConfig) : Interceptor {

    @Throws(RuntimeException::class, IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("Cache-Control", "max-age=0")

        // OkHttp's addHeader appends rather than replaces, so a header the request already carries
        // stays alongside these.
        unityDataConfig.userAgent?.userAgent?.let {
            requestBuilder.addHeader("User-Agent", it)
        }
        unityDataConfig.platformHeader?.let {
            // The config value is the header name; its value is always the literal android.
            requestBuilder.addHeader(it, "android")
        }

        unityDataConfig.languageDataProvider?.let {
            LanguageInterceptor.addLanguageParameters(chain, it, requestBuilder)
        }

        val newRequest = requestBuilder.build()
        return try {
            chain.proceed(newRequest)
        } catch (e: RuntimeException) {
            throw IOException("cached: $e for request=$newRequest")
        } catch (e: SocketTimeoutException) {
            Timber.d("SocketTimeoutException on ${chain.request().url}")
            throw e
        }
    }
}

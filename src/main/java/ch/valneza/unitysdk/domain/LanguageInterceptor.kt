/*
 * Merges language data from a LanguageProvider into a request being rebuilt by an OkHttp
 * interceptor. Headers are always added first. Then, based on the original request's method, URL
 * parameters are written into the query for GET, or into a JSON object body for POST and PATCH.
 * Other methods get only the headers, and the caller's builder is changed in place rather than
 * returned.
 */
package ch.valneza.unitysdk.domain

import android.net.Uri
import ch.valneza.unitysdk.config.LanguageProvider
import ch.valneza.unitysdk.misc.extensions.addOrReplaceUriParameter
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Function adds usually needed per app default headers, query/body parameters if there are any provided.
 */
object LanguageInterceptor {

    private fun processApplicationJsonRequestBody(
        requestBody: RequestBody,
        params: Map<String, String>
    ): RequestBody? {
        // Reads the whole body into memory. A body that is not a JSON object makes the parse
        // throw, which is printed and yields null, so the caller keeps the original body.
        val bodyString = requestBody.bodyToString()
        try {
            val jsonObject = JSONObject(bodyString)
            for ((key, value) in params) {
                jsonObject.put(key, value)
            }
            val requestBodyString = jsonObject.toString()
            // Keeps the original media type, so the rewritten body is sent with the same content
            // type after keys are added or overwritten.
            return requestBodyString.toRequestBody(requestBody.contentType())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    fun addLanguageParameters(
        chain: Interceptor.Chain,
        languageProvider: LanguageProvider,
        requestBuilder: Request.Builder
    ) {
        val headersMap = languageProvider.getHeadersMap()
        for ((key, value) in headersMap.entries) {
            requestBuilder.addHeader(key, value)
        }
        try {
            // URL and method come from the original request, not the builder, so earlier builder
            // edits don't feed into the parameter lookup.
            val url = chain.request().url.toString()
            when (chain.request().method) {
                "GET" -> {
                    var newUrl = Uri.parse(url)
                    val parametersMap = languageProvider.getUrlParametersMap(url)
                    for ((key, value) in parametersMap.entries) {
                        newUrl = newUrl.addOrReplaceUriParameter(key, value)
                    }
                    requestBuilder.url(newUrl.toString())
                }
                "POST", "PATCH" -> {
                    val urlParametersMap = languageProvider.getUrlParametersMap(url)
                    // With no parameters the body is left untouched; the headers above were
                    // already added.
                    if (urlParametersMap.isNullOrEmpty()) {
                        return
                    }
                    val body = chain
                        .request()
                        .body
                    val subtype = body?.contentType()?.subtype
                    // Only subtypes containing json, e.g. json or vnd.api+json, are rewritten;
                    // form or multipart bodies pass through unchanged.
                    if (subtype?.contains("json") == true) {
                        val newRequestBody =
                            processApplicationJsonRequestBody(body!!, urlParametersMap)
                        if (newRequestBody != null) {
                            requestBuilder
                                .method(chain.request().method, newRequestBody)
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
        }
    }
}

/**
 * Reads the request body as a string; a missing body gives an empty string.
 */
@Throws(IOException::class)
fun RequestBody?.bodyToString(): String {
    if (this == null) {
        return ""
    }
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readUtf8()
}

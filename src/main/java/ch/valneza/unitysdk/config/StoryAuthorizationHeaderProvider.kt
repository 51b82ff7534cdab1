/*
 * Supplies authorization headers; the per-URL variant defaults to the general header.
 */
package ch.valneza.unitysdk.config

interface StoryAuthorizationHeaderProvider {

    suspend fun getAuthorizationHeader(): String

    suspend fun getAuthorizationHeaderForUrl(url: String) = getAuthorizationHeader()
}

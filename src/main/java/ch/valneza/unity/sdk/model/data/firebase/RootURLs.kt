package ch.valneza.unity.sdk.model.data.firebase

/**
 * share is put before a story's path to make its share link; webviewTeaser is the host of web
 * view teasers.
 */
data class RootURLs(val share: String? = null, val webviewTeaser: String? = null)

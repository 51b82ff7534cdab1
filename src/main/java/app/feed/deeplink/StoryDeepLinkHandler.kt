/*
 * Handles URIs whose host contains the configured website URL by opening the story they name. It
 * tries the text after "story/", then after "articles/", and failing both takes a trailing
 * 12-digit ID; the callback runs just before navigating.
 */
package app.feed.deeplink

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler
import ch.valneza.unitysdk.config.EndpointConfigUtils

class StoryDeepLinkHandler(
    private val endpointConfigUtils: EndpointConfigUtils
) : DeepLinkHandler {

    override fun handleUri(
        navigator: AppNavigator,
        context: Context,
        uri: Uri,
        callback: () -> Unit
    ): Boolean {
        // When webSiteEnvUrl is null, the host is checked against the text "null".
        if(uri.host?.contains(endpointConfigUtils.webSiteEnvUrl ?: "null") != true) return false
        val uriString = uri.toString()
        val storyHandled = uriString.split("story/").let { segments ->
            if (segments.size > 1) openStoryFromUrlSegment(navigator, segments[1], callback) else false
        } || uriString.split("articles/").let { segments ->
            if (segments.size > 1) openStoryFromUrlSegment(navigator, segments[1], callback) else false
        }
        if (storyHandled) return true
        val clearedQueryUri = uri.buildUpon().clearQuery().build().toString()
        // E.g. ".../some-title-123456789012?x=1" loses its query and yields "123456789012";
        // without 12 trailing digits after a dash or slash, the result is null.
        val storyId = clearedQueryUri.takeIf { it.matches(".*[-/]([0-9]{12})\$".toRegex()) }
            ?.substring(clearedQueryUri.length - 12) // the story id is the last 12 digits of the url
        // The story already shown is not reopened, and the link counts as unhandled.
        if (storyId.isNullOrEmpty() || storyId == navigator.currentStoryId) {
            return false
        }
        callback()
        navigator.openStoryById(storyId)
        return true
    }

    private fun openStoryFromUrlSegment(
        appNavigator: AppNavigator,
        urlSegment: String,
        onDeepLinkHandle: () -> Unit
    ): Boolean {
        var storyIdSegment = urlSegment
        // Text from the first "?" on is dropped, so "abc?ref=x" gives "abc".
        if (storyIdSegment.isNotEmpty() && storyIdSegment.contains("?")) {
            storyIdSegment = storyIdSegment.split("?")[0]
        }
        val storyId = storyIdSegment
        if (storyId.isNotEmpty()) {
            onDeepLinkHandle()
            appNavigator.openStoryById(storyId)
            return true
        }
        return false
    }
}

package app.feed.embed.adapter.webview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface.WebViewTrackListener
import ch.valneza.unity.ui.feature.webview.FeedWebView
import ch.valneza.unitystory.misc.extensions.replaceKey

/**
 * Loads an embed teaser's page into a feed web view: its web template with {{embedUrl}} filled in,
 * else the embed URL (or the teaser's URL) itself. The page's tracking events go to the track
 * listener; with an app-open listener, a link tapped in the page hands the teaser to it instead of
 * navigating the embed away.
 */
object EmbedWebViewLoader {

    fun load(
        context: Context,
        teaser: ExternalLinkTeaser,
        webView: FeedWebView,
        appOpenListener: ((FeedItem) -> Unit)?,
        trackListener: WebViewTrackListener?
    ) {
        webView.addJavascriptInterface(FirebaseEventsTrackerJSInterface(trackListener), "trackFirebaseEvent")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (appOpenListener == null || !request.hasGesture()) return false
                appOpenListener(teaser)
                return true
            }
        }
        val template = teaser.webTemplate
        if (!template.isNullOrEmpty()) {
            webView.loadDataWithBaseURL(teaser.url, template.replaceKey("embedUrl", teaser.embedUrl), "text/html", "utf-8", null)
        } else {
            (teaser.embedUrl ?: teaser.url)?.let { webView.loadUrl(it) }
        }
    }
}

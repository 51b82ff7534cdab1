/*
 * Draws embed and external-link rows in a layout that holds a web view, and loads the linked page
 * through EmbedWebViewLoader. The holder remembers the page it loaded last, so binding it again to
 * the same page neither reloads it nor resets the page's state.
 */
package app.ui.feed.adapter.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.embed.adapter.FeedItemClickListener
import app.feed.embed.adapter.webview.EmbedWebViewLoader
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoExternalLinkTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface.WebViewTrackListener
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.feature.webview.FeedWebView
import disco.adapterdelegate.AdapterDelegate

/**
 * A feed row showing an embedded page (item_feed_web) under the embed teaser's title. The page is
 * loaded again only when the row is bound to another page.
 */
open class FeedWebRowDelegate(
    private val activity: Activity,
    private val viewType: Int,
    private val clickListener: ((DiscoFeedItem) -> Unit)?,
    private val webViewTrackListener: WebViewTrackListener?
) : AdapterDelegate<List<DiscoFeedItem>>() {

    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = feedViewTypeOf(items, position) == viewType

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        WebRowViewHolder(activity.layoutInflater.inflate(R.layout.item_feed_web, parent, false))

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        val item = items[position]
        // feedViewTypeOf gives 1140 and 1150 to these two item types; any other item would throw
        // here on the cast.
        val page = (item as? DiscoEmbedTeaser)?.linkedElement ?: (item as DiscoExternalLinkTeaser).linkedElement
        with(holder as WebRowViewHolder) {
            itemView.setTag(R.id.viewType, item)
            val title = (item as? DiscoEmbedTeaser)?.title
            titleView.text = title
            titleView.beVisibleIf(!title.isNullOrEmpty())
            itemView.setOnClickListener(clickListener?.let { FeedItemClickListener(it, item) })
            // Pages are compared with equals, so an equal page from a rebuilt list does not
            // reload.
            if (loadedPage != page) {
                loadedPage = page
                EmbedWebViewLoader.load(activity, page, webView, null, webViewTrackListener)
            }
        }
    }

    class WebRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.teaserTitleTextView)!!
        val webView: FeedWebView = view.findViewById(R.id.iwWebView)!!
        /**
         * Null until the first bind, so the first bind always loads.
         */
        var loadedPage: ExternalLinkTeaser? = null
    }
}

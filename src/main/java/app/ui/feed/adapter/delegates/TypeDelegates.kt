package app.ui.feed.adapter.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.feed.embed.adapter.BindingFeedAdapter
import app.feed.embed.adapter.CategoryItemsAdapter
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface.WebViewTrackListener
import disco.databinding.ItemFeedRowBinding

// The rows of DiscoFeedAdapter, one class per view type; feedViewTypeOf says which rows each draws.

/** A most-popular list's header. */
class Type1000Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?) :
    FeedRowDelegate(activity, 1000, clickListener)

/** A visual teaser. */
class Type1010Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?) :
    FeedRowDelegate(activity, 1010, clickListener)

/** A regular article teaser. */
class Type1020Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, longClickListener: ((DiscoFeedItem) -> Unit)? = null) :
    FeedRowDelegate(activity, 1020, clickListener, longClickListener)

/** A small teaser, also a story bundle's related article. */
class Type1040Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?) :
    FeedRowDelegate(activity, 1040, clickListener)

/** A big teaser. */
class Type1050Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?) :
    FeedRowDelegate(activity, 1050, clickListener)

/** The lead teaser of a story bundle. */
class Type1060Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, longClickListener: ((DiscoFeedItem) -> Unit)? = null) :
    FeedRowDelegate(activity, 1060, clickListener, longClickListener)

/** A commentary teaser. */
class Type1070Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, longClickListener: ((DiscoFeedItem) -> Unit)? = null) :
    FeedRowDelegate(activity, 1070, clickListener, longClickListener)

/** A simple teaser. */
class Type1080Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, longClickListener: ((DiscoFeedItem) -> Unit)? = null) :
    FeedRowDelegate(activity, 1080, clickListener, longClickListener)

/** A newsticker teaser: its title only. */
class Type1090Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, longClickListener: ((DiscoFeedItem) -> Unit)? = null) :
    BindingFeedAdapter<ItemFeedRowBinding>(activity, clickListener, longClickListener) {
    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = feedViewTypeOf(items, position) == 1090
    override fun getBinding(parent: ViewGroup) = ItemFeedRowBinding.inflate(layoutInflater, parent, false)
}

/** A most-popular teaser: its title only. */
class Type1100Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, longClickListener: ((DiscoFeedItem) -> Unit)? = null) :
    BindingFeedAdapter<ItemFeedRowBinding>(activity, clickListener, longClickListener) {
    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = feedViewTypeOf(items, position) == 1100
    override fun getBinding(parent: ViewGroup) = ItemFeedRowBinding.inflate(layoutInflater, parent, false)
}

/** An external page embedded in the feed. */
class Type1140Delegate(activity: Activity, webViewTrackListener: WebViewTrackListener?) :
    FeedWebRowDelegate(activity, 1140, null, webViewTrackListener)

/** An embed teaser: its title over its embedded page. */
class Type1150Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, webViewTrackListener: WebViewTrackListener?) :
    FeedWebRowDelegate(activity, 1150, clickListener, webViewTrackListener)

/** A date heading between days of teasers. */
class Type1160Delegate(activity: Activity) : FeedRowDelegate(activity, 1160, null)

/** An embed teaser with a call-to-action link, handed to [linkClickListener] as (link type, link, title). */
class Type1170Delegate(activity: Activity, linkClickListener: ((String, String, String?) -> Unit)?) :
    FeedRowDelegate(activity, 1170, linkClickListener?.let { listener ->
        { item: DiscoFeedItem -> (item as DiscoEmbedTeaser).let { listener(it.ctaLinkType.orEmpty(), it.ctaButtonLink.orEmpty(), it.title) } }
    })

/** A button leading to a category. */
class Type1180Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?) :
    FeedRowDelegate(activity, 1180, clickListener)

/** A focus teaser. */
class Type1190Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, longClickListener: ((DiscoFeedItem) -> Unit)? = null) :
    FeedRowDelegate(activity, 1190, clickListener, longClickListener)

/** The button under a newsticker that opens the newsticker category. */
class Type1200Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?) :
    FeedRowDelegate(activity, 1200, clickListener)

/** A section title below other rows, drawn in [layoutRes] (a line above the title). */
class Type1210Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?, @LayoutRes layoutRes: Int) :
    CategoryItemsAdapter(activity, clickListener, layoutRes) {
    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = feedViewTypeOf(items, position) == 1210
}

/** The head of a tag's feed. */
class Type1230Delegate(activity: Activity, clickListener: ((DiscoFeedItem) -> Unit)?) :
    FeedRowDelegate(activity, 1230, clickListener)

package app.ui.feed.adapter.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.feed.embed.adapter.BindingFeedAdapter
import app.feed.embed.adapter.CategoryItemsAdapter
import app.feed.embed.adapter.NewsletterCallback
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.disco.model.NewsletterRequestStatus
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface.WebViewTrackListener
import disco.adapterdelegate.AdapterDelegate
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

/** The head of a short newsticker. */
class Type1120Delegate(activity: Activity) : FeedRowDelegate(activity, 1120, null)

/**
 * A newsletter sign-up row: its button hands the row's URL and the e-mail typed in to [signUp],
 * which reports how the sign-up stands to the row's [NewsletterCallback].
 */
class Type1130Delegate(
    private val activity: Activity,
    private val signUp: ((url: String, email: String, onResult: (NewsletterRequestStatus) -> Unit) -> Unit)?
) : AdapterDelegate<List<DiscoFeedItem>>() {

    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = feedViewTypeOf(items, position) == 1130

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsletterCallback.ViewHolder(activity.layoutInflater.inflate(R.layout.item_newsletter, parent, false))

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        val item = items[position] as DiscoNewsletterItem
        with(holder as NewsletterCallback.ViewHolder) {
            itemView.setTag(R.id.viewType, item)
            bind(item)
            signUpButton.setOnClickListener {
                item.url?.let { url -> signUp?.invoke(url, emailView.text.toString().trim(), NewsletterCallback(this, item)::onResult) }
            }
        }
    }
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

/*
 * Shows a list of feed items in a RecyclerView by handing each integer view type to its own
 * delegate, which inflates and binds the rows for that type. The init block registers one delegate
 * per view type and passes the constructor's listeners to the delegates that need them. Rows whose
 * type no registered delegate handles go to a banner ad delegate set as the fallback. List updates
 * are diffed by asking the items themselves whether they are the same entry and have the same
 * content. When a row is created, a view holder already held in a shared pool is reused before the
 * delegates are asked for a new one.
 */
package app.ui.feed.adapter

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import viewcache.recycler.pool.RecyclerPoolStore

import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.NewsletterRequestStatus
import ch.valneza.disco.ui.screens.feeds.adapter.adapterDelegate.NativeAdsDelegate
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface
import ch.valneza.unity.ui.feature.ads.AdStateManager
import ch.valneza.unity.ui.feature.ads.UnityAdListener

import app.common.adapter.delegation.DelegationConfig
import app.common.adapter.delegation.DelegationListAdapter

import app.feed.embed.adapter.ArticleEmbedAdapter
import app.feed.embed.adapter.AuthorHeaderAdapter
import app.feed.embed.adapter.BannerAdView
import app.feed.embed.adapter.CategoryItemsAdapter
import app.feed.embed.adapter.SnapHelperHelper
import app.ui.feed.adapter.delegates.Type1000Delegate
import app.ui.feed.adapter.delegates.Type1010Delegate
import app.ui.feed.adapter.delegates.Type1020Delegate
import app.ui.feed.adapter.delegates.Type1040Delegate
import app.ui.feed.adapter.delegates.Type1050Delegate
import app.ui.feed.adapter.delegates.Type1060Delegate
import app.ui.feed.adapter.delegates.Type1070Delegate
import app.ui.feed.adapter.delegates.Type1080Delegate
import app.ui.feed.adapter.delegates.Type1090Delegate
import app.ui.feed.adapter.delegates.Type1100Delegate
import app.ui.feed.adapter.delegates.Type1120Delegate
import app.ui.feed.adapter.delegates.Type1130Delegate
import app.ui.feed.adapter.delegates.Type1140Delegate
import app.ui.feed.adapter.delegates.Type1150Delegate
import app.ui.feed.adapter.delegates.Type1160Delegate
import app.ui.feed.adapter.delegates.Type1170Delegate
import app.ui.feed.adapter.delegates.Type1180Delegate
import app.ui.feed.adapter.delegates.Type1190Delegate
import app.ui.feed.adapter.delegates.Type1200Delegate
import app.ui.feed.adapter.delegates.Type1210Delegate
import app.ui.feed.adapter.delegates.Type1230Delegate

/**
 * The optional listeners default to null and are passed on unchanged, so a delegate built with a
 * null listener has nothing to call for that action.
 */
class DiscoFeedAdapter(
    activity: Activity,
    unityAdListener: UnityAdListener,
    adsStateManager: AdStateManager,
    clickListener: (DiscoFeedItem) -> Unit,
    webViewTrackListener: FirebaseEventsTrackerJSInterface.WebViewTrackListener? = null,
    linkClickListener: ((actionType: String, data: String, screenTitle: String?) -> Unit)? = null,
    longClickListener: ((DiscoFeedItem) -> Unit)? = null,
    newsletterSignUp: ((url: String, email: String, onResult: (NewsletterRequestStatus) -> Unit) -> Unit)? = null,
) : DelegationListAdapter<DiscoFeedItem>(discoFeedItemDiffCallback, DelegationConfig()) {
    /**
     * The diff callbacks sit in the companion object because the superclass constructor argument
     * is evaluated before the instance exists and cannot use instance members.
     */
    companion object {
        val discoFeedItemDiffCallback = object : DiffUtil.ItemCallback<DiscoFeedItem>() {
            override fun areItemsTheSame(oldItem: DiscoFeedItem, newItem: DiscoFeedItem): Boolean {
                // Identity and content checks are left to DiscoFeedItem, so changing what counts
                // as the same item changes how updates are animated.
                return oldItem.areItemsTheSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: DiscoFeedItem,
                newItem: DiscoFeedItem
            ): Boolean {
                // When this returns false for the same item, DiffUtil treats the row as changed
                // and it is bound again, not moved or inserted.
                return oldItem.areContentTheSame(newItem)
            }
        }

        val feedItemDiffCallback = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                // Compares references, not values, so a new FeedItem instance with equal data
                // counts as a different item. DiffUtil then removes the old row and inserts a new
                // one instead of updating it in place.
                return oldItem === newItem
            }

            override fun areContentsTheSame(
                oldItem: FeedItem,
                newItem: FeedItem
            ): Boolean {
                return oldItem.areContentTheSame(newItem)
            }

        }
    }

    /**
     * Each call ties a view type number to one delegate; the boolean passed with every type here
     * is false. A type registered twice would need the delegates manager to decide which one wins.
     */
    init {
        delegatesManager.addDelegate(
            1000,
            false,
            Type1000Delegate(activity, clickListener)
        )
        delegatesManager.addDelegate(
            1010,
            false,
            Type1010Delegate(activity, clickListener)
        )
        delegatesManager.addDelegate(
            1020,
            false,
            Type1020Delegate(activity, clickListener, longClickListener)
        )
        // Type 1030 uses SnapHelperHelper rather than a numbered delegate, and it receives both
        // the click and the long-click listener.
        delegatesManager.addDelegate(
            1030,
            false,
            SnapHelperHelper(activity, clickListener, longClickListener)
        )
        delegatesManager.addDelegate(
            1040,
            false,
            Type1040Delegate(activity, clickListener)
        )
        delegatesManager.addDelegate(
            1050,
            false,
            Type1050Delegate(activity, clickListener)
        )
        delegatesManager.addDelegate(
            1060,
            false,
            Type1060Delegate(activity, clickListener, longClickListener)
        )
        delegatesManager.addDelegate(
            1070,
            false,
            Type1070Delegate(activity, clickListener, longClickListener)
        )
        delegatesManager.addDelegate(
            1080,
            false,
            Type1080Delegate(activity, clickListener, longClickListener)
        )
        delegatesManager.addDelegate(
            1090,
            false,
            Type1090Delegate(activity, clickListener, longClickListener)
        )

        delegatesManager.addDelegate(
            1180,
            false,
            Type1180Delegate(activity, clickListener)
        )
        delegatesManager.addDelegate(
            1190,
            false,
            Type1190Delegate(activity, clickListener, longClickListener)
        )
        delegatesManager.addDelegate(
            1100,
            false,
            Type1100Delegate(activity, clickListener, longClickListener)
        )
        // Types 1110 and 1210 each get a different section layout resource, so the two kinds of
        // section row differ only by the layout they inflate.
        delegatesManager.addDelegate(
            1110,
            false,
            CategoryItemsAdapter(activity, clickListener, R.layout.item_section)
        )
        delegatesManager.addDelegate(
            1210,
            false,
            Type1210Delegate(activity, clickListener, R.layout.item_section_above_line)
        )
        // webViewTrackListener may be null here and for types 1140 and 1220, since the constructor
        // defaults it to null.
        delegatesManager.addDelegate(
            1150,
            false,
            Type1150Delegate(activity, clickListener, webViewTrackListener)
        )
        delegatesManager.addDelegate(
            1160,
            false,
            Type1160Delegate(activity)
        )
        delegatesManager.addDelegate(
            1140,
            false,
            Type1140Delegate(activity, webViewTrackListener)
        )
        // Only this delegate receives linkClickListener, which is called with an action type, a
        // data string and an optional screen title.
        delegatesManager.addDelegate(
            1170,
            false,
            Type1170Delegate(activity, linkClickListener)
        )
        delegatesManager.addDelegate(
            1220,
            false,
           ArticleEmbedAdapter(activity, clickListener, webViewTrackListener,longClickListener)
        )
        // The native ad delegate and the fallback banner get the ad listener and ad state manager
        // instead of the click listeners.
        delegatesManager.addDelegate(1240, false, NativeAdsDelegate(unityAdListener, adsStateManager))
        // The banner ad view is the fallback delegate, so it is not tied to any single number.
        delegatesManager.setFallbackDelegate(BannerAdView(activity, unityAdListener, adsStateManager))
        delegatesManager.addDelegate(1200,false,
            Type1200Delegate(activity, clickListener))
        delegatesManager.addDelegate(1230,false,
            Type1230Delegate(activity, clickListener))
        delegatesManager.addDelegate(1231,false,
            AuthorHeaderAdapter(activity, clickListener))
        delegatesManager.addDelegate(1120, false, Type1120Delegate(activity))
        // newsletterSignUp receives a URL, an email and a callback that reports a
        // NewsletterRequestStatus; it can be null, and the delegate gets it as it is.
        delegatesManager.addDelegate(1130, false, Type1130Delegate(activity, newsletterSignUp))

    }

    /**
     * viewType is passed to the pool as it is, so a pooled holder is used only if it was stored
     * under the same type number.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Take a view holder from the shared pool, else let the delegates create one
        return RecyclerPoolStore.getViewHolder(viewType, true)
            ?: super.onCreateViewHolder(parent, viewType)
    }
}

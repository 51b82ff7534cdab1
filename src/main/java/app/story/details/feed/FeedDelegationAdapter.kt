/*
 * Builds a delegation adapter for the feed with a header delegate and an articles delegate, and
 * the articles delegate forwards item clicks to feedClickListener.
 */
package app.story.details.feed

import android.app.Activity
import android.content.Context
import app.common.adapter.DelegationAdapter
import app.feed.model.FeedItemModel
import app.feed.related.adapter.RelatedArticlesDelegate
import app.feed.related.adapter.RelatedHeaderDelegate
import ch.valneza.disco.model.DiscoFeedItem

class FeedDelegationAdapter(
    private val context: Context?,
    private val feedClickListener: (DiscoFeedItem) -> Unit
) : DelegationAdapter<List<FeedItemModel>>() {

    init {
        // The context must be a non-null Activity, or this cast throws.
        delegatesManager.addDelegate(RelatedHeaderDelegate(context as Activity))
        delegatesManager.addDelegate(RelatedArticlesDelegate(context as Activity, feedClickListener))
    }
}

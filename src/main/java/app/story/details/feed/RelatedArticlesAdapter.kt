/*
 * Builds a delegation adapter whose single delegate, RelatedArticleDelegate, renders every item
 * and forwards clicks; the context must be a non-null Activity.
 */
package app.story.details.feed

import android.app.Activity
import android.content.Context
import app.common.adapter.DelegationAdapter
import app.feed.related.adapter.RelatedArticleDelegate
import ch.valneza.disco.model.DiscoFeedItem

class RelatedArticlesAdapter(
    private val context: Context?,
    private val clickListener: (DiscoFeedItem) -> Unit
) : DelegationAdapter<List<DiscoFeedItem>>() {

    init {
        delegatesManager.addDelegate(RelatedArticleDelegate(context as Activity, clickListener))
    }
}

/*
 * Binds related-article teasers into RecyclerView rows through the delegate adapter. Each row gets
 * a RelatedArticleViewHolder, whose controller is attached to the inflated view once. On every
 * bind the delegate resets the row state, hands the teaser model to that controller, installs a
 * click handler for the item and posts a follow-up height step.
 */
package app.feed.related.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.common.adapter.AdapterDelegate
import app.databinding.ItemRelatedArticleBinding
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController

class RelatedArticleDelegate(
    private val activity: Activity,
    private val clickListener: (DiscoFeedItem) -> Unit
) : AdapterDelegate<List<DiscoFeedItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RelatedArticleViewHolder(activity, parent, clickListener)
    }

    /**
     * Claims every position, so it fits an adapter in which it is the only delegate.
     */
    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = true

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<*>) {
        with(holder as RelatedArticleViewHolder) {
            // Each item must be a UIArticleTeaserModel; any other DiscoFeedItem type makes this
            // cast throw.
            val item = (items[position] as UIArticleTeaserModel)
            itemView.setTag(R.id.BindOccured, false)
            // Clears any height that a recycled row may still carry before the new content is
            // bound.
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            controller.bind(model = item, onTeaserClicked = teaserClickListener)
            itemView.setOnClickListener(ItemClickListener(this, items[position]))
            // Posted, so it runs after this bind and the layout that follows.
            itemView.post(HeightSyncRunnable(this))
        }
    }

    class RelatedArticleViewHolder(
        context: Context,
        @JvmField val parent: ViewGroup,
        @JvmField val clickListener: (DiscoFeedItem) -> Unit,
        val teaserClickListener: ((UIArticleTeaserModel) -> Unit)? = null
    ) : BindingViewHolder<DiscoFeedItem, ItemRelatedArticleBinding>(
        ItemRelatedArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        val controller: ArticleItemViewHolderController = ArticleItemViewHolderController()
        init {
            itemView.setTag(R.id.BindOccured, false)
            controller.attachRelatedArticle(itemView)
        }

    }
}

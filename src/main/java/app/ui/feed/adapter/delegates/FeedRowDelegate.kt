/*
 * Maps each feed item to a numeric view type and draws most types in one shared row layout.
 * feedViewTypeOf is the only switch: each delegate's isForViewType compares its own number with
 * its result, so the numbers here and in the Type delegates must stay in step. FeedRowDelegate
 * fills label, title, lead and image from whichever fields the item's class has, and it hides any
 * view that has nothing to show.
 */
package app.ui.feed.adapter.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.feed.embed.adapter.FeedItemClickListener
import ch.valneza.disco.R
import ch.valneza.disco.model.ArticleType
import ch.valneza.disco.model.DateItem
import ch.valneza.disco.model.DiscoAuthorItem
import ch.valneza.disco.model.DiscoCategoryButtonModel
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoExternalLinkTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoMostPopularHeader
import ch.valneza.disco.model.DiscoNewsTickerLightModel
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.disco.model.DiscoTagItem
import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser
import ch.valneza.disco.model.NewstickerButtonItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.UISectionItem
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder
import disco.adapterdelegate.AdapterDelegate
import disco.databinding.ItemFeedRowBinding

/**
 * The view type DiscoFeedAdapter draws the row at [position] with; null for native ads, which
 * their own delegate claims, and for rows no delegate claims (stubs), which go to its fallback
 * delegate. Each row gets exactly one type, so the order the delegates are registered in does not
 * matter.
 */
fun feedViewTypeOf(items: List<DiscoFeedItem>, position: Int): Int? = when (val item = items[position]) {
    is UIArticleTeaserModel -> when {
        // Checks run top down and the first match wins: a visual story bundle gets 1060 whatever
        // its articleType, and article type beats cellType, so a Commentary with cellType "big"
        // gets 1070, not 1050.
        item.isVisualStryBundle -> 1060
        // Story bundles and cellType "small" share 1040, so both are drawn by the same delegate.
        item.articleType == ArticleType.StoryBundle -> 1040
        item.articleType == ArticleType.Visual -> 1010
        item.articleType == ArticleType.Commentary -> 1070
        item.articleType == ArticleType.Focus -> 1190
        // cellType is compared as an exact, case-sensitive string; any other value, or null, falls
        // through to 1020.
        item.cellType == "big" -> 1050
        item.cellType == "panorama" -> 1030
        item.cellType == "small" -> 1040
        item.cellType == "simple" -> 1080
        item.cellType == "newsticker" -> 1090
        item.cellType == "most-popular" -> 1100
        else -> 1020
    }
    // The first section of a feed needs no line above it.
    is UISectionItem -> if (position == 0) 1110 else 1210
    is DiscoMostPopularHeader -> 1000
    is DiscoNewsTickerLightModel -> 1120
    is DiscoNewsletterItem -> 1130
    is DateItem -> 1160
    is DiscoCategoryButtonModel -> 1180
    is NewstickerButtonItem -> 1200
    is DiscoTagItem -> 1230
    is DiscoEmbedTeaser -> if (item.ctaButtonLink.isNullOrEmpty()) 1150 else 1170
    is DiscoExternalLinkTeaser -> 1140
    is DiscoUIArticleEmbedTeaser -> 1220
    is DiscoAuthorItem -> 1231
    else -> null
}

/**
 * A feed row drawn in item_feed_row: it claims the rows [feedViewTypeOf] gives [viewType], shows
 * their label, title, lead and image, hands a tap to [clickListener] and a long press to
 * [longClickListener].
 */
open class FeedRowDelegate(
    private val activity: Activity,
    private val viewType: Int,
    private val clickListener: ((DiscoFeedItem) -> Unit)?,
    private val longClickListener: ((DiscoFeedItem) -> Unit)? = null
) : AdapterDelegate<List<DiscoFeedItem>>() {

    /**
     * feedViewTypeOf is run again for every check, so a row goes to the delegate whose number
     * equals its type.
     */
    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = feedViewTypeOf(items, position) == viewType

    /**
     * The row is inflated without attaching it, because RecyclerView attaches the holder's view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FeedRowViewHolder(ItemFeedRowBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        // Holders are reused, so every view and listener is set on each bind; anything skipped
        // would still show the previous row's content.
        val item = items[position]
        val binding = (holder as FeedRowViewHolder).binding
        holder.onBind(item)
        // FeedItemDecoration reads the row's item from this tag to decide on its divider.
        holder.itemView.setTag(R.id.viewType, item)
        val teaser = item as? UIArticleTeaserModel
        // supType is preferred and groupName is used only when supType is null; an empty supType
        // hides the label rather than falling back.
        binding.teaserLabelTextView.show(
            when (item) {
                is UIArticleTeaserModel -> item.supType ?: item.groupName
                is DiscoEmbedTeaser -> item.ctaButtonText
                else -> null
            }
        )
        binding.teaserTitleTextView.show(
            when (item) {
                is UIArticleTeaserModel -> item.title
                is DiscoMostPopularHeader -> item.title
                is DiscoNewsTickerLightModel -> item.title
                is DateItem -> item.dateValue
                is DiscoCategoryButtonModel -> item.categoryItem.name
                is NewstickerButtonItem -> item.categoryItem.name
                is DiscoTagItem -> item.tagItem.title
                is DiscoEmbedTeaser -> item.title
                else -> null
            }
        )
        // The lead is shown only when isLeadVisible is set; otherwise takeIf yields null and the
        // view is hidden.
        binding.teaserLeadTextView.show(
            when (item) {
                is UIArticleTeaserModel -> item.lead.takeIf { item.isLeadVisible }
                is DiscoTagItem -> item.tagItem.description
                is DiscoEmbedTeaser -> item.description
                else -> null
            }
        )
        // The image comes from an article teaser, or else from a tag's teaser image; other rows
        // have none.
        val imageUrl = teaser?.imageUrl ?: (item as? DiscoTagItem)?.teaserImage
        // An empty or null URL hides the view without loading, so a reused holder keeps its old
        // image, hidden.
        binding.teaserImageView.beVisibleIf(!imageUrl.isNullOrEmpty())
        if (!imageUrl.isNullOrEmpty()) {
            // The placeholder colour is taken from the same item type as the URL.
            binding.teaserImageView.loadImageWithPlaceholder(imageUrl, teaser?.imagePromColor ?: (item as? DiscoTagItem)?.letterBoxColor)
        }
        // A null listener clears the one set by an earlier bind.
        holder.itemView.setOnClickListener(clickListener?.let { FeedItemClickListener(it, item) })
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener(longClickListener?.let { listener -> View.OnLongClickListener { listener(item); true } })
    }

    /**
     * The text is set even when it is null or empty, so no old text is left behind in the hidden
     * view.
     */
    private fun TextView.show(value: String?) {
        text = value
        beVisibleIf(!value.isNullOrEmpty())
    }

    class FeedRowViewHolder(binding: ItemFeedRowBinding) : BindingViewHolder<DiscoFeedItem, ItemFeedRowBinding>(binding)
}

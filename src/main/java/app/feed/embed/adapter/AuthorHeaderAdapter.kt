/*
 * Shows DiscoAuthorItem rows as an author header with a cropped portrait, an HTML bio and a
 * handle. The holder looks up its four views once. onBindViewHolder fills them, shows or hides
 * them, and wires the handle's click on every bind.
 */
package app.feed.embed.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.R
import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView
import ch.valneza.disco.model.DiscoAuthorItem
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unity.ui.base.BaseRecyclerViewHolder
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder
import disco.adapterdelegate.AdapterDelegate

/**
 * Visually simple item that displays the author which the current instance is based on.
 */
class AuthorHeaderAdapter(
    private val activity: Activity,
    private val clickListener: ((DiscoFeedItem) -> Unit)? = null
) : AdapterDelegate<List<DiscoFeedItem>>() {

    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) =
        items[position] is DiscoAuthorItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AuthorHeaderViewHolder(activity, parent, R.layout.item_author_header)

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        val viewHolder = holder as AuthorHeaderViewHolder
        // Items that are not DiscoAuthorItem return without changing the holder.
        val item = (items[position] as? DiscoAuthorItem) ?: return

        viewHolder.apply {
            // Stores the bound item on the row view under R.id.viewType, so code that reads the
            // view's tags can reach it.
            itemView.setTag(R.id.viewType, item)
            authorImageView.loadImageWithPlaceholder(imageUrl = item.imageUrl, placeholderColor = item.imageColor)
            item.focusPoint?.let { focusPoint ->
                with(authorImageView) {
                    // If either coordinate falls outside 0..1, both fall back to the centre. For
                    // example, (1.2, 0.3) becomes (0.5, 0.5), not (0.5, 0.3).
                    if (focusPoint.x < 0 || focusPoint.y < 0 || focusPoint.x > 1 || focusPoint.y > 1) {
                        cropOffsetY = 0.5f
                        cropOffsetX = 0.5f
                    } else {
                        cropOffsetX = focusPoint.x
                        cropOffsetY = focusPoint.y
                    }
                    // Called after both offsets are set so the crop uses the new pair.
                    applyCropOffset()
                }
            }
            // Each part is hidden when its source is null or empty. The handle view therefore
            // stays hidden whenever twitterHash has no value, whatever text is set below.
            bioDescriptionView.beVisibleIf(!item.description.isNullOrEmpty())
            authorCardContainer.beVisibleIf(!item.imageUrl.isNullOrEmpty())
            hashCodeView.beVisibleIf(!item.linkedElement.twitterHash.isNullOrEmpty())
            bioDescriptionView.text = item.description?.let {
                val html = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Drop a single trailing line break
                if (html.isNotEmpty() && html[html.length - 1] == '\n') html.subSequence(0, html.length - 1) else html
            }
            hashCodeView.text = "@${item.linkedElement.twitterHash}"

            item.linkedElement.twitterHash?.let { twitterHash->
                hashCodeView.setOnClickListener(TwitterHashClickListener(viewHolder, twitterHash))
            }
        }
    }

    class AuthorHeaderViewHolder(
        val context: Context,
        parent: ViewGroup,
        resId: Int
    ) : BaseRecyclerViewHolder<DiscoFeedItem>(context, resId, parent) {

        /**
         * Each lookup uses !!, so a layout missing any of these ids throws a NullPointerException
         * when the holder is created, not when it is bound.
         */
        val authorCardContainer: View = itemView.findViewById(R.id.iahAuthorCardContainer)!!
        val authorImageView: ArticleFocusImageView = itemView.findViewById(R.id.iahAuthorImageView)!!
        val bioDescriptionView: TextView = itemView.findViewById(R.id.iahAuthorBioDescriptionTextView)!!
        val hashCodeView: TextView = itemView.findViewById(R.id.iahAuthorHashCodeTextView)!!

    }

}

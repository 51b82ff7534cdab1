/*
 * Acts as a base delegate for teaser rows whose layout comes from a ViewBinding supplied by a
 * subclass through getBinding. Each created holder sets up an ArticleItemViewHolderController on
 * its view once. On each bind it treats the item as a UIArticleTeaserModel, binds it through the
 * controller and wires a row click with the delegate's listeners.
 */
package app.feed.embed.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BindingViewHolder
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController
import disco.adapterdelegate.AdapterDelegate

abstract class BindingFeedAdapter<VB : ViewBinding>(
    private val activity: Activity,
    private val clickListener: ((DiscoFeedItem) -> Unit)? = null,
    private val teaserClickListener: ((UIArticleTeaserModel) -> Unit)? = null
) : AdapterDelegate<List<DiscoFeedItem>>() {

    /**
     * Taken from the activity so subclasses can inflate their binding in getBinding.
     */
    protected val layoutInflater: LayoutInflater = activity.layoutInflater

    /**
     * Called once for each holder created, with the RecyclerView as parent.
     */
    abstract fun getBinding(parent: ViewGroup): VB

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BaseItemViewHolder(
            activity,
            getBinding(parent)
        )

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        with(holder as BaseItemViewHolder) {
            bindItem(items[position], clickListener = clickListener, teaserClickListener = teaserClickListener)
        }
    }

    class BaseItemViewHolder(
        context: Context,
        itemViewBinding: ViewBinding
    ) : BindingViewHolder<DiscoFeedItem, ViewBinding>(itemViewBinding) {

        private val articleController = ArticleItemViewHolderController()

        init {
            articleController.initViews(itemView)
        }

        fun bindItem(
            item: DiscoFeedItem,
            clickListener: ((DiscoFeedItem) -> Unit)? = null,
            teaserClickListener: ((UIArticleTeaserModel) -> Unit)? = null
        ) {
            // The item must be a UIArticleTeaserModel, or the cast throws a ClassCastException.
            // Either listener may be null and is passed on unchanged.
            articleController.bind(item as UIArticleTeaserModel, teaserClickListener)
            itemView.setOnClickListener(TeaserItemClickListener(clickListener, item))
        }

    }
}

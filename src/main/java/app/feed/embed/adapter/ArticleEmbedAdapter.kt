/*
 * Shows feed rows that hold a DiscoUIArticleEmbedTeaser as an article teaser with an embedded web
 * view below it. The delegate claims these rows in isForViewType and builds an
 * ArticleEmbedViewHolder with its listeners in createViewHolder. onBindViewHolder casts the holder
 * and hands it the item. The holder builds its binding with the companion inflate and sets up the
 * web view once at construction. On each bind it refreshes the teaser and click handling, but
 * reloads the embed only when the embed URL differs from the one it last loaded.
 */
package app.feed.embed.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.feed.embed.adapter.webview.EmbedWebViewLoader
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController
import ch.valneza.unity.disco.base.misc.utils.WebViewUtils
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface.WebViewTrackListener
import ch.valneza.unity.ui.base.misc.extensions.setUserAgent
import ch.valneza.unity.ui.feature.webview.FeedWebView
import disco.adapterdelegate.AdapterDelegate
import disco.databinding.BreakingNewsContainerBinding
import disco.databinding.ItemArticleEmbedTeaserBinding
import disco.databinding.ViewArticleFeaturedBinding

class ArticleEmbedAdapter(
    private val activity: Activity,
    private val clickListener: (DiscoFeedItem) -> Unit,
    private val webViewTrackListener: WebViewTrackListener? = null,
    private val teaserClickListener: ((UIArticleTeaserModel) -> Unit)? = null
) : AdapterDelegate<List<DiscoFeedItem>>() {

    /**
     * Matches only embed teaser items. onBindViewHolder still checks the type again before
     * binding.
     */
    override fun isForViewType(items: List<DiscoFeedItem>, position: Int): Boolean =
        items[position] is DiscoUIArticleEmbedTeaser

    /**
     * allowAppOpen is passed as null, so holders created here give the loader a null
     * feedItemListener.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ArticleEmbedViewHolder(
        context = activity,
        parent = parent,
        allowAppOpen = null,
        clickListener = clickListener,
        trackListener = webViewTrackListener,
        teaserClickListener = teaserClickListener
    )

    override fun onBindViewHolder(
        items: List<DiscoFeedItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Throws ClassCastException if the holder was not created by createViewHolder above.
        val viewHolder = holder as ArticleEmbedViewHolder
        val item = items[position]
        item.let {
            // Items of any other type are left unbound, and the holder keeps whatever it showed
            // before.
            if (it is DiscoUIArticleEmbedTeaser) {
                viewHolder.onBind(it as DiscoUIArticleEmbedTeaser)
            }
        }
    }

    /**
     * The binding is built by the companion inflate before the superclass constructor runs, so a
     * missing child view makes holder construction throw.
     */
    class ArticleEmbedViewHolder constructor(
        private val context: Context,
        parent: ViewGroup,
        allowAppOpen: ((FeedItem) -> Unit)? = null,
        val clickListener: (DiscoFeedItem) -> Unit,
        private val trackListener: WebViewTrackListener? = null,
        private val teaserClickListener: ((UIArticleTeaserModel) -> Unit)? = null
    ) : BindingViewHolder<DiscoUIArticleEmbedTeaser, ItemArticleEmbedTeaserBinding>(inflate(parent)) {

        private val articleController = ArticleItemViewHolderController()
        private val feedItemListener = allowAppOpen
        /**
         * Holds the embed URL of the last load, so later binds with the same URL skip reloading.
         * It starts as null, so a first bind whose embedUrl is null matches it and loads nothing.
         */
        private var lastEmbedUrl: String? = null

        init {
            articleController.initViews(itemView)

            // The user agent and dark mode are set once per holder, not on each bind, so they
            // survive recycling.
            binding.iwWebView.setUserAgent("1")
            WebViewUtils.supportDarkModeInWebView(context, binding.iwWebView, true)
        }

        override fun onBind(item: DiscoUIArticleEmbedTeaser?) {
            if (item == null) return
            // Replaced on every bind so that a click always reports the item currently shown.
            itemView.setOnClickListener(EmbedItemClickListener(this@ArticleEmbedViewHolder, item))
            // The teaser views are rebound on every bind, independent of the URL check below.
            articleController.bind(item.articleElement, teaserClickListener)

            // Reload the embed only when its URL changed
            if (lastEmbedUrl != item.articleElement.embedUrl) {
                lastEmbedUrl = item.articleElement.embedUrl

                // The page is loaded from linkedElement, although the change check uses
                // articleElement.embedUrl. The web view's click listener is set only here, so it
                // keeps the item from the bind that last loaded the page.
                EmbedWebViewLoader.load(context, item.linkedElement, binding.iwWebView, feedItemListener, trackListener)
                binding.iwWebView.setOnClickListener(
                    EmbedWebViewClickListener(this@ArticleEmbedViewHolder, item)
                )
            }

        }

        companion object {
            /**
             * Inflates with attachToRoot false because the RecyclerView attaches item views
             * itself. The root must be a ConstraintLayout, or the cast below throws.
             */
            fun inflate(parent: ViewGroup): ItemArticleEmbedTeaserBinding {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_article_embed_teaser, parent, false)
                // Each required child is looked up in turn; the id of the first missing one is reported
                var id = R.id.iaBreakingNewsContainer
                val breakingNewsView = view.findViewById<View>(id)
                if (breakingNewsView != null) {
                    val breakingNewsContainer = BreakingNewsContainerBinding.bind(breakingNewsView)
                    id = R.id.iaLeftGuideline
                    val leftGuideline = view.findViewById<Guideline>(id)
                    if (leftGuideline != null) {
                        id = R.id.iaRightGuideline
                        val rightGuideline = view.findViewById<Guideline>(id)
                        if (rightGuideline != null) {
                            id = R.id.iaTopGuideline
                            val topGuideline = view.findViewById<Guideline>(id)
                            if (topGuideline != null) {
                                id = R.id.iaViewArticleFeatured
                                val articleFeaturedView = view.findViewById<View>(id)
                                if (articleFeaturedView != null) {
                                    val articleFeatured = ViewArticleFeaturedBinding.bind(articleFeaturedView)
                                    id = R.id.iwWebView
                                    val webView = view.findViewById<FeedWebView>(id)
                                    if (webView != null) {
                                        val root = view as ConstraintLayout
                                        return ItemArticleEmbedTeaserBinding(
                                            root,
                                            breakingNewsContainer,
                                            leftGuideline,
                                            rightGuideline,
                                            topGuideline,
                                            articleFeatured,
                                            webView,
                                            root
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // id still holds the last id tried, so the message names the first missing view.
                // For example, if iaTopGuideline is absent, the three lookups before it succeed
                // and its resource name is reported.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}

package app.feed.category.listeners

import ch.valneza.disco.model.DiscoFeedItem

/** Article teasers in a row; a tap on a teaser goes to [onItemClick] (ArticleTeaserClickListener). */
@JvmSuppressWildcards
class ArticleTeaserAdapter(@JvmField var onItemClick: ((DiscoFeedItem) -> Unit)? = null)

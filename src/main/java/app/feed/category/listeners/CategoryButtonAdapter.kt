package app.feed.category.listeners

import ch.valneza.disco.model.DiscoFeedItem

/** Category buttons in a row; a tap on a button goes to [onItemClick] (CategoryButtonClickListener). */
@JvmSuppressWildcards
class CategoryButtonAdapter(@JvmField var onItemClick: ((DiscoFeedItem) -> Unit)? = null)

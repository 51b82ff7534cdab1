package ch.valneza.disco.model

/** The header of a most-popular list, with the section's [title]; tapping it opens or closes the list. */
data class DiscoMostPopularHeader(val mostPopularType: String, val isOpened: Boolean = false, val title: String? = null) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem == this
}

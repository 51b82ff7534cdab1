package ch.valneza.disco.model

/** The header of a most-popular list; tapping it opens or closes the list. */
data class DiscoMostPopularHeader(val mostPopularType: String, val isOpened: Boolean = false) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem == this
}

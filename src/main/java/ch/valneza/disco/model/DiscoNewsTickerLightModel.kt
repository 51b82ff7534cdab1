package ch.valneza.disco.model

/** The head of the short newsticker shown inside a feed, with its [title]. */
class DiscoNewsTickerLightModel(val title: String? = null) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem is DiscoNewsTickerLightModel && oldItem.title == title
}

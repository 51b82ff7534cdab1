package ch.valneza.disco.model

/** The short newsticker shown inside a feed. */
class DiscoNewsTickerLightModel : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = true
}

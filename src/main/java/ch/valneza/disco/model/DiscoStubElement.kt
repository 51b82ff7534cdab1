package ch.valneza.disco.model

/** A place in the feed where the element [elementId] goes once it is loaded. */
data class DiscoStubElement(val elementId: String) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem == this
}

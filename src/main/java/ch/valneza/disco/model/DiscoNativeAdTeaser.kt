package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.NativeAdTeaser

/** A native ad in the feed. */
data class DiscoNativeAdTeaser(val linkedElement: NativeAdTeaser) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem == this
}

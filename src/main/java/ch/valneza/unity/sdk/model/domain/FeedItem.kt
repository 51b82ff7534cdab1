package ch.valneza.unity.sdk.model.domain

import java.io.Serializable

/**
 * An item of a feed list. By default two items are the same item, and show the same content, when
 * they are equal.
 */
abstract class FeedItem : Serializable {

    open fun areItemsTheSame(oldItem: FeedItem): Boolean = this == oldItem

    open fun areContentTheSame(oldItem: FeedItem): Boolean = this == oldItem
}

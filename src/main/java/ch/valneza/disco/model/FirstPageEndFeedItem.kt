package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.FeedItem

/** Marks the end of a feed's first page among the feed's items. */
class FirstPageEndFeedItem : FeedItem()

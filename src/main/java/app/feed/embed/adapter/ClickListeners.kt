package app.feed.embed.adapter

/** A tap on a teaser row hands its item to the row's click listener, as on any feed row. */
typealias TeaserItemClickListener = FeedItemClickListener

/** A tap on an embed teaser's web view opens the teaser, as a tap on its row does. */
typealias EmbedWebViewClickListener = EmbedItemClickListener

package app.feed.embed.adapter

import android.app.Activity
import app.ui.feed.adapter.delegates.FeedRowDelegate
import ch.valneza.disco.model.DiscoFeedItem

/** A panorama teaser row. */
class SnapHelperHelper(
    activity: Activity,
    clickListener: ((DiscoFeedItem) -> Unit)?,
    longClickListener: ((DiscoFeedItem) -> Unit)? = null
) : FeedRowDelegate(activity, 1030, clickListener, longClickListener)

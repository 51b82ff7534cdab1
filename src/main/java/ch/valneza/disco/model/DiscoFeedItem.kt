package ch.valneza.disco.model

/** A row of a feed list as the app shows it; the list adapter diffs rows with these checks. */
abstract class DiscoFeedItem {

    /** The same row, possibly with other content; by default equal rows. */
    open fun areItemsTheSame(oldItem: DiscoFeedItem): Boolean = this == oldItem

    abstract fun areContentTheSame(oldItem: DiscoFeedItem): Boolean
}

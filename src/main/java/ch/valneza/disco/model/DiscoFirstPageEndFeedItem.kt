/*
 * Feed item whose content comparison always returns true, whatever its integer.
 */
package ch.valneza.disco.model

data class DiscoFirstPageEndFeedItem(
    var i: Int = 0
) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem) = true
}

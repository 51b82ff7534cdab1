/*
 * Feed item holding a date string; content comparison always reports equal.
 */
package ch.valneza.disco.model

data class DateItem(
    var dateValue: String,
) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem) = true

}

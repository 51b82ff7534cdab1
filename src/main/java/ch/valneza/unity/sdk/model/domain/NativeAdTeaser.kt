/*
 * Holds an ad teaser's id, cell type, correlator and positions as a feed item, compared against an
 * older feed item by id and cell type.
 */
package ch.valneza.unity.sdk.model.domain

data class NativeAdTeaser(
    var id: String? = "",
    var cellType: String?=null,
    var correlator: String?=null,
    var smallCellPositionInRow:Int?=null,
    var teaserpos:Int?=null
) : FeedItem() {

    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        if (oldItem !is NativeAdTeaser) return false
        // Content also checks the correlator; the two position fields are never compared.
        return oldItem.id == id && oldItem.cellType == cellType && oldItem.correlator == correlator
    }

    override fun areItemsTheSame(oldItem: FeedItem): Boolean {
        if (oldItem !is NativeAdTeaser) return false
        return oldItem.cellType == cellType && oldItem.id == id
    }
}

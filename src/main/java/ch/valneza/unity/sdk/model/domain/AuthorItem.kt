/*
 * Holds an author's names, Twitter hash, description, bios and image as a feed item, and compares
 * itself against an older feed item.
 */
package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.AuthorCategoryElement

data class AuthorItem(
  val firstName: String? = null,
  val lastName: String? = null,
  val twitterHash: String? = null,
  val description: String? = null,
  val longBio: AuthorCategoryElement? = null,
  val shorBio: AuthorCategoryElement? = null,
  var imageVariant: Image? = null
) : FeedItem() {

  override fun areContentTheSame(oldItem: FeedItem):Boolean {
    if (oldItem !is AuthorItem) return false
    // Bios, Twitter hash and image are not compared, so a change to only those reports equal
    // content.
    return oldItem.firstName == firstName && oldItem.lastName == lastName && oldItem.description == description
  }

  override fun areItemsTheSame(oldItem: FeedItem): Boolean {
    if (oldItem !is AuthorItem) return false
    return oldItem.lastName == lastName
  }
}

/*
 * Holds the settings of a link teaser that may show an embedded URL, and compares itself against
 * an older feed item, which it identifies by embed URL alone.
 */
package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.firebase.EmbedLinkSettings

data class ExternalLinkTeaser(
  var webTemplate: String? = null,
  var embedLinkSettings: EmbedLinkSettings? = null,
  var cellType: String? = null,
  var openInNewWindow: Boolean? = null,
  val embedUrl: String? = null,
  val useEmbeddedUrl: Boolean? = false,
  val embedHeight: String? = null,
  val url: String? = null,
  val isAutofitDisabled: Boolean = false
) : FeedItem() {

  override fun areContentTheSame(oldItem: FeedItem): Boolean {
    if (oldItem !is ExternalLinkTeaser) return false
    return oldItem.webTemplate == webTemplate && oldItem.embedUrl == embedUrl && oldItem.useEmbeddedUrl == useEmbeddedUrl
  }

  override fun areItemsTheSame(oldItem: FeedItem): Boolean {
    if (oldItem !is ExternalLinkTeaser) return false
    // Kotlin's == treats two nulls as equal, so any two teasers without an embedUrl count as the
    // same item.
    return oldItem.embedUrl == embedUrl
  }
}

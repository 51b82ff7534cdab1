package ch.valneza.disco.model

/** The newsletter sign-up row: its [title], the [url] a sign-up goes to, and the state of its request. */
class DiscoNewsletterItem(
    var newsletterStatus: NewsletterRequestStatus = NewsletterRequestStatus.NONE,
    val url: String? = null,
    val title: String? = null
) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) =
        oldItem is DiscoNewsletterItem && oldItem.newsletterStatus == newsletterStatus
}

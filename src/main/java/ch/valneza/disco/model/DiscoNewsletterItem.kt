package ch.valneza.disco.model

/** The newsletter sign-up row and the state of its request. */
class DiscoNewsletterItem(var newsletterStatus: NewsletterRequestStatus = NewsletterRequestStatus.NONE) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) =
        oldItem is DiscoNewsletterItem && oldItem.newsletterStatus == newsletterStatus
}

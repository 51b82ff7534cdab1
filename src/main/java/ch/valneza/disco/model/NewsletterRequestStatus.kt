package ch.valneza.disco.model

/** Where a newsletter sign-up stands. */
enum class NewsletterRequestStatus {
    NONE, LOADING, SUCCESS, ERROR
}

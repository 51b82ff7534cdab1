package app.ui.story.details.newsletter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ch.valneza.disco.R
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor
import ch.valneza.disco.model.NewsletterRequestStatus
import ch.valneza.unitystory.domain.model.DomainArticleElement
import javax.inject.Provider

/**
 * The newsletter element of a story: a tap signs up for the newsletter at the element's URL, and
 * the text says how the sign-up stands. While a sign-up runs, taps are ignored.
 */
class NewsletterFeedView(
    activity: FragmentActivity,
    private val element: DomainArticleElement,
    private val processorProvider: Provider<NewsletterFeedsItemNetworkProcessor>
) : TextView(activity) {

    private var status = NewsletterRequestStatus.NONE

    init {
        show(NewsletterRequestStatus.NONE)
        setOnClickListener {
            val url = element.url
            if (url != null && status != NewsletterRequestStatus.LOADING) processorProvider.get().signUp(url, ::show)
        }
    }

    private fun show(status: NewsletterRequestStatus) {
        this.status = status
        setText(
            when (status) {
                NewsletterRequestStatus.NONE -> R.string.NewsletterSignUp
                NewsletterRequestStatus.LOADING -> R.string.NewsletterSigningUp
                NewsletterRequestStatus.SUCCESS -> R.string.NewsletterSignedUp
                NewsletterRequestStatus.ERROR -> R.string.NewsletterSignUpFailed
            }
        )
    }
}

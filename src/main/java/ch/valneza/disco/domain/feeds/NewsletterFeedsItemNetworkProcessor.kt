package ch.valneza.disco.domain.feeds

import app.feed.elements.FeedStubResolver
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.disco.model.NewsletterRequestStatus
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Fills the custom sections "newsletter…" with a newsletter sign-up row (its title and the URL
 * that sign-ups go to come from the section). The row needs nothing
 * from the network, so a stub is filled as soon as it is asked for. The sign-up's answers go to
 * [newsletterResultListener], which has the feed shown again.
 */
class NewsletterFeedsItemNetworkProcessor(
    private val discoApiRepository: DiscoApiRepository,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val stringProvider: StringProvider,
    private val firebaseEventsTracker: FirebaseEventsTracker
) : FeedStubResolver<DiscoNewsletterItem>() {

    var newsletterResultListener: (Any?) -> Unit = {}

    override fun getFeedId(): String = "newsletter"

    override fun fetchData(elementId: String) {
        val section = sectionItems[elementId]?.sectionModel
        synchronized(cachedElements) { cachedElements[elementId] = DiscoNewsletterItem(url = section?.url, title = section?.identifier) }
        updateListener?.invoke(elementId)
    }

    override fun createDiscoFeedElements(t: DiscoNewsletterItem): List<DiscoFeedItem> = listOf(t)

    /**
     * Signs [email] up for the newsletter at [url]; how it stands goes to [onResult], the answer
     * also to [newsletterResultListener]. An answer other than success is an error.
     */
    fun signUp(url: String, onResult: (NewsletterRequestStatus) -> Unit, email: String? = null) {
        onResult(NewsletterRequestStatus.LOADING)
        GlobalScope.launch(Dispatchers.Main) {
            val result = discoApiRepository.signUpNewsletter(url, email).first { it.status != Resource.Status.LOADING }
            val status = if (result.status == Resource.Status.SUCCESS) NewsletterRequestStatus.SUCCESS else NewsletterRequestStatus.ERROR
            onResult(status)
            newsletterResultListener(status)
        }
    }
}

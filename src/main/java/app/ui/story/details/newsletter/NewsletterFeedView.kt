package app.ui.story.details.newsletter

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ui.feed.adapter.delegates.Type1130Delegate
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.unitystory.domain.model.DomainArticleElement
import javax.inject.Provider

/**
 * The newsletter element of a story: the feed's newsletter row (item_newsletter) under the
 * element's text. Its button signs the e-mail typed in up for the newsletter at the element's URL,
 * and the row says how the sign-up stands.
 */
class NewsletterFeedView(
    activity: FragmentActivity,
    element: DomainArticleElement,
    processorProvider: Provider<NewsletterFeedsItemNetworkProcessor>
) : FrameLayout(activity) {

    init {
        val row = Type1130Delegate(activity) { url, email, onResult -> processorProvider.get().signUp(url, onResult, email) }
        val holder = row.createViewHolder(this)
        row.onBindViewHolder(listOf(DiscoNewsletterItem(url = element.url, title = element.text)), 0, holder, emptyList())
        addView(holder.itemView)
    }
}

package app.feed.embed.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.disco.model.NewsletterRequestStatus

/**
 * Hears how a sign-up from a feed's newsletter row went: the row shows the answer, and after
 * [RESET_DELAY_MS] it is reset for another sign-up (NewsletterResetTask).
 */
class NewsletterCallback(private val viewHolder: ViewHolder, private val item: DiscoNewsletterItem) {

    fun onResult(status: NewsletterRequestStatus) {
        item.newsletterStatus = status
        viewHolder.bind(item)
        if (status == NewsletterRequestStatus.SUCCESS || status == NewsletterRequestStatus.ERROR) {
            viewHolder.itemView.postDelayed(NewsletterResetTask(viewHolder, item), RESET_DELAY_MS)
        }
    }

    /** The newsletter row: a text saying where the sign-up stands. */
    class ViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
        fun bind(item: DiscoNewsletterItem) {
            (itemView as TextView).setText(
                when (item.newsletterStatus) {
                    NewsletterRequestStatus.NONE -> R.string.NewsletterSignUp
                    NewsletterRequestStatus.LOADING -> R.string.NewsletterSigningUp
                    NewsletterRequestStatus.SUCCESS -> R.string.NewsletterSignedUp
                    NewsletterRequestStatus.ERROR -> R.string.NewsletterSignUpFailed
                }
            )
        }
    }

    companion object {
        const val RESET_DELAY_MS = 3000L
    }
}

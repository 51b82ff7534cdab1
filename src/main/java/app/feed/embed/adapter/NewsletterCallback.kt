package app.feed.embed.adapter

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.disco.model.NewsletterRequestStatus
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf

/**
 * Hears how a sign-up from a feed's newsletter row went: the row shows the answer, and after
 * [RESET_DELAY_MS] it is reset for another sign-up (NewsletterResetTask).
 */
class NewsletterCallback(private val viewHolder: ViewHolder, private val item: DiscoNewsletterItem) {

    fun onResult(status: NewsletterRequestStatus) {
        item.newsletterStatus = status
        viewHolder.bind(item)
        // A new sign-up's answer is not reset by the reset still pending from an earlier one.
        viewHolder.itemView.removeCallbacks(viewHolder.pendingReset)
        if (status == NewsletterRequestStatus.SUCCESS || status == NewsletterRequestStatus.ERROR) {
            viewHolder.pendingReset = NewsletterResetTask(viewHolder, item)
            viewHolder.itemView.postDelayed(viewHolder.pendingReset, RESET_DELAY_MS)
        }
    }

    /** The newsletter row (item_newsletter): its title, the e-mail field, the button and where the sign-up stands. */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val emailView: EditText = view.findViewById(R.id.newsletterEmailEditText)!!
        val signUpButton: Button = view.findViewById(R.id.newsletterSignUpButton)!!
        private val titleView: TextView = view.findViewById(R.id.newsletterTitleTextView)!!
        private val statusView: TextView = view.findViewById(R.id.newsletterStatusTextView)!!
        var pendingReset: Runnable? = null

        fun bind(item: DiscoNewsletterItem) {
            titleView.text = item.title
            signUpButton.isEnabled = item.newsletterStatus != NewsletterRequestStatus.LOADING
            statusView.beVisibleIf(item.newsletterStatus != NewsletterRequestStatus.NONE)
            statusView.setText(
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

/*
 * Shows a question with an up button and a down button. A tap passes the choice to viewModel and
 * disables both buttons, so one view sends at most one rating. setMetaData only records the
 * article id.
 */
package ch.valneza.unitystory.ui.rating

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel

/** Asks the reader to rate the story (up or down); a rating goes to the view model once. */
class ContentRatingContainerView(context: Context) : LinearLayout(context) {

    var viewModel: ContentRatingViewModel? = null

    var articleId: String? = null
        private set

    private val question = TextView(context)
    private val up = Button(context)
    private val down = Button(context)

    init {
        orientation = VERTICAL
        question.text = context.getUnityString("RatingsExplanation")
        up.text = "\uD83D\uDC4D"
        down.text = "\uD83D\uDC4E"
        addView(question)
        addView(LinearLayout(context).apply {
            addView(up)
            addView(down)
        })
        up.setOnClickListener { rate(true) }
        down.setOnClickListener { rate(false) }
    }

    fun setMetaData(
        id: String?,
        domainUnityArticle: UnityArticle,
        storyPageNumber: Int?,
        isNow: Boolean,
        channelUnity: String?,
        nowType: String?
    ) {
        // Only id is kept; articleId can be read from outside but is set only here.
        articleId = id
    }

    private fun rate(positive: Boolean) {
        // With no viewModel set, the rating is dropped, yet the buttons below are still disabled.
        viewModel?.rate(positive)
        up.isEnabled = false
        down.isEnabled = false
    }
}

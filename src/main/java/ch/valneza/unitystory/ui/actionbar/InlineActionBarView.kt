/*
 * Shows a story's comment count next to a like checkbox. setStory and the eventHandler setter both
 * call update, so the label and its visibility are recomputed whichever of them comes last.
 */
package ch.valneza.unitystory.ui.actionbar

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import ch.valneza.unity.domain.misc.extensions.getUnityQuantityString
import ch.valneza.unity.domain.misc.string.UnityStringConfig
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler

/**
 * The bar under the story head: the story's comment count (where it takes comments) and a like
 * button.
 */
class InlineActionBarView(context: Context) : LinearLayout(context) {

    private val comments = TextView(context)
    private val like = CheckBox(context)
    private var article: UnityArticle? = null

    /**
     * Setting the handler recomputes visibility at once; while the handler is null, the comment
     * count stays hidden.
     */
    var eventHandler: UnityArticleCommunityEventsHandler? = null
        set(value) {
            field = value
            update()
        }

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 lets the count take all the space the checkbox leaves.
        addView(comments, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(like)
    }

    fun setStory(article: UnityArticle, lifecycleOwner: LifecycleOwner) {
        this.article = article
        update()
    }

    fun hideLikeButton() {
        like.visibility = GONE
    }

    private fun update() {
        // Missing data or a non-numeric count falls back to 0; for example "12" gives 12 and "abc"
        // gives 0.
        val count = article?.content?.meta?.clientdata?.community?.comments?.toIntOrNull() ?: 0
        comments.text = context.getUnityQuantityString(UnityStringConfig.TOTAL_COMMENTS_COUNT_PLURAL, count).format(count)
        // Only an explicit true shows the count; a null handler or a false result hides it.
        comments.visibility = if (eventHandler?.commentEnabled(article) == true) VISIBLE else GONE
    }
}

package ch.valneza.unitystory.ui.storyfooter

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler

/** The end of the story: its related articles, in the list the screen sets up. */
class StoryFooterView(context: Context, eventHandler: UnityArticleEventsHandler) : LinearLayout(context) {

    val relatedArticles = RecyclerView(context)

    init {
        orientation = VERTICAL
        addView(relatedArticles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        eventHandler.setRelatedArticleAdapter(relatedArticles)
    }
}

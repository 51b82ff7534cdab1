package ch.valneza.disco.ui.screens.feeds.adapter

import android.view.View
import android.widget.TextView
import ch.valneza.disco.R
import ch.valneza.disco.model.UIArticleTeaserModel

/**
 * Binds an article teaser into a teaser row: the title goes into the row's teaserTitleTextView,
 * and a tap on the title hands the teaser to the onTeaserClicked given to [bind].
 */
class ArticleItemViewHolderController {

    private var titleView: TextView? = null

    fun initViews(itemView: View) {
        titleView = itemView.findViewById(R.id.teaserTitleTextView)
    }

    fun attachRelatedArticle(itemView: View) = initViews(itemView)

    fun bind(model: UIArticleTeaserModel, onTeaserClicked: ((UIArticleTeaserModel) -> Unit)?) {
        titleView?.text = model.title
        titleView?.setOnClickListener(onTeaserClicked?.let { click -> View.OnClickListener { click(model) } })
    }
}

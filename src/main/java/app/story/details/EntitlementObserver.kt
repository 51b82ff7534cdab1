/*
 * On each article update, sets the fragment's premium flag (true only for entitlementChanged,
 * false for null or others) before a forced story reload with dialog.
 */
package app.story.details

import androidx.lifecycle.Observer
import ch.valneza.disco.model.data.ArticleUpdateType
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment

class EntitlementObserver(private val fragment: StoryDetailsFragment) : Observer<ArticleUpdateType?> {
    override fun onChanged(it: ArticleUpdateType?) {
        fragment.isPremiumContent = it == ArticleUpdateType.entitlementChanged
        fragment.loadStory(forceRefresh = true, showDialog = true)
    }
}

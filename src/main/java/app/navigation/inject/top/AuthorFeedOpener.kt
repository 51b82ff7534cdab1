/*
 * When run, opens the main fragment with one category item for an author's feed.
 */
package app.navigation.inject.top

import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.ui.screens.main.model.CategoryItemSavedModel

class AuthorFeedOpener(val navigator: TopAppNavigator, val authorId: String, val feedUrl: String) : Runnable {
    override fun run() {
        // The category id is "AppAUTHOR" followed by authorId, so authorId "42" gives
        // "AppAUTHOR42". The list holds just this one item.
        navigator.topNavigatorController.openMainFragment(CategoryItemSavedModel(
            listOf(
                DomainCategoryItem(
                    feed = feedUrl,
                    categoryId = "AppAUTHOR$authorId",
                    authorId = authorId
                )
            )
        ))
    }
}

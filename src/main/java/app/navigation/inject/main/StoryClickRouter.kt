/*
 * Routes taps on feed items to a destination. Article teasers open story details or the internal
 * browser. Section, newsticker and category items send a MenuScreenSharedModel event, and embed
 * teasers resolve their call-to-action link. onStoryClicked is the only public entry point; it
 * dispatches by item type to the private helpers. Those helpers share the navigators, paywall
 * manager, activity repository and network guard passed into the constructor.
 */
package app.navigation.inject.main

import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.model.DiscoCategoryButtonModel
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser
import ch.valneza.disco.model.NewstickerButtonItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.UISectionItem
import ch.valneza.disco.model.listType
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository

import app.disco.mapping.StoryConverter
import app.navigation.inject.top.TopAppNavigator
import app.paywall.ui.PaywallNetworkGuard

class StoryClickRouter(

    private val topNavigatorController: TopNavigatorController,
    private val screenSharedModelManager: ScreenSharedModelManager,
    private val discoAppWebNavigator: TopAppNavigator,
    private var paywallManager: PaywallManager,
    private val articleActivityRepository: ArticleActivityRepository,
    private val offlineStoryAccessChecker: PaywallNetworkGuard

) {
    private fun openEmbedTeaser(embedTeaser: DiscoEmbedTeaser) {
        // A teaser without a link does nothing.
        val link = embedTeaser.ctaButtonLink ?: return
        var articleId: String? = null
        when {
            embedTeaser.ctaLinkType == "internalArticleLink" -> {
                // article links end with the 12-digit story id
                val pattern = ".*[-/]([0-9]{12})$"
                // For example, "/news/some-title-123456789012" matches and yields "123456789012",
                // while "/news/123" does not match, so that link opens in the browser.
                if(link.matches(pattern.toRegex())) {
                    articleId = link.substring(link.length - 12)
                }
            }

            embedTeaser.ctaLinkType == "internalCategoryLink" -> {
                // dropWhile strips every leading slash, so "/sport/ski" becomes "sport/ski".
                // Returning here skips the browser fallback below.
                val menuModel = DomainCategoryItem(fullUrlPath = link.dropWhile { it.toString() == "/" })
                screenSharedModelManager.sendEvent(MenuScreenSharedModel(menuModel))
                return
            }
        }

        // Any other link type, or an article link without a trailing 12-digit id, falls back to
        // the internal browser with the raw link.
        articleId?.let { discoAppWebNavigator.openStoryById(it) } ?: discoAppWebNavigator.openInternalBrowser(link)
    }

    private fun openArticle(article: UIArticleTeaserModel, pushModel: UnityStoryTrackModel?, sourceName: String?, isFullScreen: Boolean) {
        with(article) {
            // A link-type teaser needs a url; without one, the tap is ignored.
            if(linkedElement.type == "links") {
                val url = linkedElement.content?.url ?: return
                if(linkedElement.content?.openInNewWindow == true) {
                    // The article is marked as read only on this new-window path, and only when it
                    // has an id.
                    article.id?.let(articleActivityRepository::onArticleRead)
                    discoAppWebNavigator.openInternalBrowser(url)
                } else {
                    topNavigatorController.openStoryDetails(id, linkedElement.feed, storyTracking = pushModel?.copy(nowType = article.listType()))
                }
            } else {
                val safeSourceName = sourceName ?: ""
                // The guard decides from the story's premium flag whether the story may open. When
                // it returns false, nothing opens and the paywall manager is left unchanged.
                if(offlineStoryAccessChecker.checkNetworkOrShowDialog(StoryConverter.convert(linkedElement).isPremium)) {
                    // This is set before navigating, so the paywall manager already holds the
                    // story when the details screen opens.
                    paywallManager.setCurrentStory(linkedElement)
                    // Tracking copies the push model with nowType set to the teaser's list type;
                    // when there is no push model, there is no tracking.
                    topNavigatorController.openStoryDetails(article.id, article.linkedElement.feed, storyTracking = pushModel?.copy(nowType = article.listType()), previousScreenName = safeSourceName)
                }
            }
        }
    }

     fun onStoryClicked(article: DiscoFeedItem, sourceName: String?, pushModel: UnityStoryTrackModel? = null, isFullScreen: Boolean = false, ) {
        when(article) {
            is UIArticleTeaserModel        -> openArticle(article, pushModel, sourceName, isFullScreen)
            is UISectionItem               -> {
                when {
                    // A pointer category id takes precedence over categoryItem, and a section with
                    // neither does nothing.
                    article.sectionModel.teaser?.pointerCategoryID != null -> {
                        val menuModel = DomainCategoryItem(fullUrlPath = article.sectionModel.fullUrlPath)
                        screenSharedModelManager.sendEvent(MenuScreenSharedModel(menuModel))
                    }

                    article.categoryItem != null -> {
                        screenSharedModelManager.sendEvent(MenuScreenSharedModel(article.categoryItem!!))
                    }
                }
            }

            is NewstickerButtonItem        -> {
                screenSharedModelManager.sendEvent(MenuScreenSharedModel(article.categoryItem))
            }

            is DiscoCategoryButtonModel    -> {
                screenSharedModelManager.sendEvent(MenuScreenSharedModel(article.categoryItem))
            }

            is DiscoEmbedTeaser            -> {
                // Both null and empty links are skipped here, while openEmbedTeaser itself only
                // checks for null.
                if(!article.ctaButtonLink.isNullOrEmpty()) {
                    openEmbedTeaser(article)
                }
            }

            is DiscoUIArticleEmbedTeaser   -> {
                // Tracking keeps the push model but takes the embedded article's id.
                val storyTrackModel = pushModel?.copy(id = article.articleElement.id)
                openArticle(article.articleElement, storyTrackModel, sourceName, isFullScreen)
            }
        }
    }
}

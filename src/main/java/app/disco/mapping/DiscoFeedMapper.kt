/*
 * Converts the feed's domain items into the ordered list of view items the feed screen shows, and
 * builds the teaser and author-bio models that conversion needs. transformArticleTeaserToUI walks
 * the collection once, keeping two pieces of running state: whether the first-page end marker has
 * passed and which section item came last. Both decide whether article teasers may expand into
 * story bundles. Each article passes through transformArticleTeaserToSingleUIModel, and author
 * items use buildAuthorBio for their HTML and description.
 */
package app.disco.mapping

import app.feed.elements.FeedDependencies
import ch.valneza.disco.model.ArticleType
import ch.valneza.disco.model.DiscoAuthorItem
import ch.valneza.disco.model.DiscoExternalLinkTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoFirstPageEndFeedItem
import ch.valneza.disco.model.DiscoNativeAdTeaser
import ch.valneza.disco.model.DiscoTagItem
import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser
import ch.valneza.disco.model.FirstPageEndFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.UISectionItem
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.toArticleTeaser
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.AuthorItem
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.NativeAdTeaser
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.sdk.model.domain.TagItem
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.extensions.toDomainList
import timber.log.Timber

/**
 * Transforms FeedItem entries into DiscoFeedItem entries.
 */
fun Collection<FeedItem>.transformArticleTeaserToUI(
    provider: FeedDependencies,
    preferMediaInFeaturedArticlePool: Boolean = false
): List<DiscoFeedItem> {
    val list = mutableListOf<DiscoFeedItem>()
    // Stays false until a FirstPageEndFeedItem is met, so item order in the collection matters.
    var isAfterFirstPageEnd = false
    // Updated by every SectionItem, including ones not shown, so a hidden section's layout still
    // affects the articles after it.
    var lastSectionItem: SectionItem? = null

    forEach { item ->
        val mappedItems: List<DiscoFeedItem> = when (item) {
            is FirstPageEndFeedItem -> {
                isAfterFirstPageEnd = true
                listOf(DiscoFirstPageEndFeedItem())
            }

            is ArticleTeaser -> {
                // True for every article before the end marker, not just the first one.
                val isFirstArticleOnPage = !isAfterFirstPageEnd

                // Story bundles are only kept on the first page for the featured pool or top section layouts.
                val disableRelatedContent = if (isFirstArticleOnPage) {
                    preferMediaInFeaturedArticlePool ||
                        lastSectionItem?.layout == "topBalanced" ||
                        lastSectionItem?.layout == "topUnbalanced"
                } else false

                // This writes into the source item's related content, so the change persists in
                // the input collection after the call returns.
                if (!disableRelatedContent) {
                    item.content?.relatedContent?.displayAsBundle = false
                }

                val uiModels = mutableListOf<UIArticleTeaserModel>()
                val teaserModel = item.transformArticleTeaserToSingleUIModel(provider)

                // A bundle needs related content still flagged for bundling and a teaser that is
                // not panorama, small, Visual, or a simple Commentary cell.
                if (item.content?.relatedContent != null &&
                    item.content?.relatedContent?.displayAsBundle == true &&
                    teaserModel.cellType != "panorama" &&
                    teaserModel.cellType != "small" &&
                    !(teaserModel.cellType == "simple" && teaserModel.articleType == ArticleType.Commentary) &&
                    teaserModel.articleType != ArticleType.Visual
                ) {
                    // The lead stays visible on the bundle head only if it already was and the
                    // cell is neither simple nor regular.
                    val bigStoryBundleTeaser = teaserModel.copy(
                        isVisualStryBundle = true,
                        isLeadVisible = teaserModel.isLeadVisible &&
                            teaserModel.cellType != "simple" &&
                            teaserModel.cellType != "regular"
                    )
                    uiModels.add(bigStoryBundleTeaser)
                    // Only the first two related articles are added to the bundle.
                    item.content?.relatedContent?.content?.forEachIndexed { index, relatedItem ->
                        if (index <= 1) {
                            // Each related article is built with the same single-teaser mapping,
                            // then forced into a small StoryBundle cell that takes its focus flag
                            // from the head teaser.
                            val realItem =
                                relatedItem.toArticleTeaser().transformArticleTeaserToSingleUIModel(provider)
                            val backgroundColor =
                                if (bigStoryBundleTeaser.articleType == ArticleType.Visual) "#000000" else null
                            // pushBottomMargin marks the last bundled cell: with three related
                            // articles, index 1 gets it; with one, index 0 gets it because it is
                            // the list's last entry.
                            uiModels.add(
                                realItem.copy(
                                    cellType = "small",
                                    articleType = ArticleType.StoryBundle,
                                    imagePromColor = backgroundColor,
                                    isBundleCell = true,
                                    isFocus = bigStoryBundleTeaser.isFocus,
                                    pushBottomMargin = item.content!!.relatedContent!!.content!!.size - 1 == index || index == 1
                                )
                            )
                        }
                    }
                } else {
                    uiModels.add(teaserModel)
                }

                // The result of this map is the branch's result, so head and bundle cells keep
                // their order.
                uiModels.map { model ->
                    var currentItem: DiscoFeedItem = model
                    // Only big teasers with a non-empty embed URL are wrapped, using the iframe
                    // template from the assets cache.
                    if (model.embedUrl.isNullOrEmpty().not() && model.isBigItem) {
                        val html = provider.assetsDataManager.getValueFromCache("article_teaser_iframe_template.html")
                        currentItem = DiscoUIArticleEmbedTeaser(
                            model,
                            ExternalLinkTeaser(
                                webTemplate = html,
                                embedUrl = model.embedUrl
                            )
                        )
                    }
                    currentItem
                }
            }

            is SectionItem -> {
                lastSectionItem = item
                // The section is always remembered above but only emitted when it is custom or
                // asks for its title.
                if (item.subtype == "custom" || item.showTitle) {
                    listOf(UISectionItem(item))
                } else emptyList()
            }

            is NativeAdTeaser -> {
                listOf(DiscoNativeAdTeaser(item))
            }

            is AuthorItem -> {
                // The author page title is the localized category string formatted with the first
                // and last name joined by a space.
                val sectionTitle = provider.stringProvider
                    .getString(ch.valneza.disco.R.string.AuthorPageCategoryTitle)
                    .format(item.firstName + " " + item.lastName)
                val sectionItem = UISectionItem(SectionItem(sectionTitle), shouldAddToHistory = true)

                // An author with no image variant and an empty description gets only the section
                // header.
                if (item.imageVariant == null && item.description.isNullOrEmpty()) {
                    listOf(sectionItem)
                } else {
                    val buildAuthor = buildAuthorBio(item, provider)
                    val htmlTemplate = provider.assetsDataManager.getValueFromCache("html/AuthorInfoTemplate.html")
                    // Otherwise the author card comes first, followed by the section header, with
                    // image URL and focus point both read from the "400px" variant.
                    listOf(
                        DiscoAuthorItem(
                            linkedElement = item,
                            imageUrl = item.imageVariant?.variants?.get("400px")?.src,
                            imageColor = item.imageVariant?.promcolor,
                            focusPoint = item.imageVariant?.variants?.get("400px")?.focusPoint,
                            htmlContent = htmlTemplate?.replaceKey("BODYTEXT", buildAuthor) ?: "",
                            description = buildAuthorBio(item, provider)
                        ),
                        sectionItem
                    )
                }
            }

            is TagItem -> {
                // A tag is dropped only when image, title and description are all missing; any one
                // of them keeps it.
                if ((item.imageVariant == null) && item.title.isNullOrEmpty() && item.description.isNullOrEmpty()) {
                    emptyList()
                } else {
                    listOf(
                        DiscoTagItem(
                            tagItem = item,
                            teaserImage = item.imageVariant?.variants?.get("fix512x410px")?.src,
                            letterBoxColor = item.imageVariant?.promcolor,
                            focusPoint = item.imageVariant?.variants?.get("fix512x410px")?.focusPoint
                        )
                    )
                }
            }

            else -> {
                // Every type not matched above is cast to ExternalLinkTeaser, so any other
                // FeedItem subtype throws a ClassCastException here.
                listOf(DiscoExternalLinkTeaser(item as ExternalLinkTeaser))
            }
        }

        // Each input item can add zero, one or several view items, appended in input order.
        list.addAll(mappedItems)
    }

    return list
}

fun ArticleTeaser.transformArticleTeaserToSingleUIModel(
    provider: FeedDependencies,
    searchText: String = ""
): UIArticleTeaserModel {
    // The returned pair supplies the category text in first and an updated flag in second, which
    // is suppressed for live articles.
    val updatedPublishedTimes = provider.timeUtils.getCategoryDateString(content?.updated, content?.published)
    val isPremiumArticle = content?.settings?.premium ?: false
    val isLive = content?.settings?.live?.toBoolean() ?: false
    val styleName = content?.styles?.name
    // Visual is only chosen when the cell is neither small nor panorama; unmatched styles give a
    // null type.
    val articleType = when {
        styleName == ArticleType.Focus.category -> ArticleType.Focus
        styleName == ArticleType.Commentary.category -> ArticleType.Commentary
        styleName == ArticleType.Visual.category && cellType != "small" && cellType != "panorama" -> ArticleType.Visual
        else -> null
    }
    // Feeds isBundleCell: simple with Focus gives true, simple with Commentary gives false, small
    // with anything but Visual gives true, and panorama only with Commentary.
    val simpleType = (cellType == "simple" &&
        articleType != ArticleType.Commentary &&
        articleType != ArticleType.Visual) ||
        (cellType == "small" && articleType != ArticleType.Visual) ||
        (cellType == "panorama" && articleType == ArticleType.Commentary)

    // Commentary in a small, simple or panorama cell hides the lead through isLeadVisible.
    val isCommentary = (cellType == "small" ||
        cellType == "simple" ||
        cellType == "panorama") && articleType == ArticleType.Commentary
    // The image prefers the "big" variant, then imageKey or "400px"; the editor image prefers
    // "400px", then the first variant present; the colour defaults to a neutral grey.
    return UIArticleTeaserModel(
        articleId = id,
        lead = content?.lead,
        title = content?.title,
        supType = content?.titleHeader,
        noOfComments = clientdata?.community?.comments,
        updated = content?.updated,
        published = content?.published,
        category = updatedPublishedTimes.first,
        imageUrl = content?.image?.variants?.get("big")?.src
            ?: content?.image?.variants?.get(imageKey ?: "400px")?.src,
        focusPoint = content?.image?.variants?.get("big")?.focusPoint
            ?: content?.image?.variants?.get(imageKey ?: "400px")?.focusPoint,
        imagePromColor = content?.image?.promcolor ?: "#BEBEBE",
        cellType = cellType,
        isBundleCell = simpleType,
        articleTeaser = this,
        authors = content?.authors,
        videoPlayerPreview = content?.image?.variants?.get("1600px")?.src,
        isUpdated = updatedPublishedTimes.second && !isLive,
        isLive = isLive,
        isBreakNews = content?.settings?.breakingNews?.toBoolean() ?: false,
        isPremium = isPremiumArticle,
        isFocus = articleType == ArticleType.Focus,
        isOpinion = content?.settings?.opinion?.toBoolean() ?: false,
        isRead = readAt != null,
        articleType = articleType,
        groupName = content?.kickword?.name,
        highlight = searchText,
        editorImageUrl = content?.authors?.firstOrNull()?.userImage?.variants?.get("400px")?.src
            ?: content?.authors?.firstOrNull()?.userImage?.variants?.entries?.firstOrNull()?.value?.src,
        editorImageFocusPoint = content?.authors?.firstOrNull()?.userImage?.variants?.get("400px")?.focusPoint
            ?: content?.authors?.firstOrNull()?.userImage?.variants?.entries?.firstOrNull()?.value?.focusPoint,
        embedUrl = content?.embedUrl,
        isLeadVisible = !isCommentary,
        isVideo = content?.settings?.videoInContent?.toBoolean() ?: false,
    )
}

fun buildAuthorBio(
    item: AuthorItem,
    provider: FeedDependencies
): String {
    // The long bio is used when its text is non-empty, otherwise the short bio's elements.
    val elementList = (
        if (item.longBio?.text?.isNotEmpty() == true) {
            item.longBio?.elements
        } else item.shorBio?.elements
        )?.toDomainList(null)
    // The builder gets an almost empty UnityArticle and a big margin after the last element.
    val htmlCode = provider.listElementsBuilder.produceHtmlFromElements(
        displayMargins = false,
        elements = elementList,
        createBigMarginAtLastElement = true,
        article = UnityArticle(null, null, null, null, null, "", null)
    )
    // Paragraph opening tags are removed and closing tags become line breaks, so the bio renders
    // as lines in a single block.
    val buildString = htmlCode.toString()
        .replace("<p class=\"article-paragraph\">", "")
        .replace("</p>", "<br/>")
    // Logs the finished HTML at debug level before returning it.
    Timber.d("buildStrig $buildString")
    return buildString
}

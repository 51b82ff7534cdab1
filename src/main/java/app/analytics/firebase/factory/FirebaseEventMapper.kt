package app.analytics.firebase.factory

import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import java.util.Locale

/**
 * A mapper responsible for converting UnityArticle objects to FirebaseEventModel objects.
 * This class handles the transformation of article data into a format suitable for Firebase event tracking.
 */
class FirebaseEventMapper(
    private val discoTimeUtils: DiscoTimeUtils
) {

    /**
     * Constructs the article path by concatenating a forward slash with the article's ID.
     *
     * @return The article path in the format "/articleId", or null if the article is null
     */
    private fun UnityArticle?.articlePath(): String? = this?.let { "/${it.id}" }

    /** The screen an article's events belong to: its path, as in [updateEventModelWithArticleData]. */
    fun getArticleLabel(article: UnityArticle?): String? = article.articlePath()

    /**
     * Updates a FirebaseEventModel with data extracted from a UnityArticle.
     *
     * This method maps various properties from the UnityArticle to the corresponding
     * fields in the FirebaseEventModel, including page type, article ID, title,
     * author information, category details, publication date, and premium status.
     *
     * @param viewModel The FirebaseEventModel to be updated with article data
     * @param article The source UnityArticle containing the data to map
     * @param length Optional article length
     * @return The updated FirebaseEventModel with article data applied
     */
    fun updateEventModelWithArticleData(
        viewModel: FirebaseEventModel,
        article: UnityArticle?,
        length: Int? = null
    ): FirebaseEventModel {
        // A null article leaves the model unchanged, and the model is still returned.
        article?.let { unityArticle ->
            viewModel.apply {
                pagetype = "content"
                customScreenName = unityArticle.articlePath()
                articleId = unityArticle.id
                // articleLength is written only when a length is given, so a null length keeps any
                // earlier value.
                length?.let { articleLength = it.toString() }
                articleTitle = unityArticle.title
                articleType = unityArticle.type
                authorName = unityArticle.content?.meta?.authors?.firstOrNull()?.name
                // "sport/fussball" gives category "sport" and subcategory "fussball". A path with
                // no "/" sets only category, not lowercased, and leaves subcategory as it was.
                val fullUrlPath = unityArticle.content?.meta?.mainCategoryFullUrlPath?.split("/") ?: emptyList()
                if (fullUrlPath.size > 1) {
                    category = fullUrlPath.first().lowercase(Locale.getDefault())
                    subcategory = fullUrlPath[1].lowercase(Locale.getDefault())
                } else {
                    category = fullUrlPath.firstOrNull()
                }
                premuim = if (unityArticle.isPremium) "1" else "0"
                // Without a publication date, any earlier publicationDate is kept.
                unityArticle.content?.meta?.published?.let {
                    publicationDate = discoTimeUtils.formatPubDateToTrackFormat(it)
                }
            }
        }
        return viewModel
    }

    /**
     * Updates a FirebaseEventModel with the list page data of a category.
     */
    fun updateEventModel(
        eventModel: FirebaseEventModel,
        category: DomainCategoryItem,
    ) {
        // The newsticker category is tracked as screen "recent" and sets no category fields.
        if(category.categoryId == "newsticker") {
            eventModel.apply {
                customScreenName = "recent"
                pagetype = "list"
            }
            return
        }
        eventModel.apply {
            customScreenName = category.fullUrlPath ?: ""
            // A null fullUrlPath gives no segments, so category falls back to the lowercased
            // category name.
            val segments = category.fullUrlPath?.split("/") ?: emptyList()
            if (segments.size > 1) {
                this.category = segments.first().lowercase(Locale.getDefault())
                subcategory = segments[1].lowercase(Locale.getDefault())
            } else {
                this.category = segments.firstOrNull() ?: category.name?.lowercase(Locale.getDefault())
            }
            pagetype = "list"
        }
    }

}

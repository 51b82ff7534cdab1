package app.disco.mapping

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.ArticleTeaser

/** Makes the story of a feed teaser as far as the teaser knows it, for checks made before it opens. */
object StoryConverter {

    /** The story carries the teaser's id, type, title and settings (premium among them). */
    fun convert(teaser: ArticleTeaser): UnityArticle =
        UnityArticle(id = teaser.id, type = teaser.type, title = teaser.title, settings = teaser.content?.settings)
}

/*
 * String constants naming the type values of article items, grouped in a companion object so they
 * are read as ArticleItemType.AUTHOR and so on, without creating an instance.
 */
package ch.valneza.unity.sdk.model.data

class ArticleItemType {
    companion object {
        const val AUTHOR = "author"
        const val BREAKINGNEWS = "breakingnews"
        const val ARTICLES = "articles"
        const val STACKS = "userStacks"
        const val VIDEOS = "videos"
        const val AD = "ad"
        const val SLIDER = "slider"
        const val TICKERS = "tickers"
        const val TAG = "tag"
        const val LINKS = "links"
        const val SECTION = "section"
        const val EMBED = "embed"
        const val SLIDESHOWS = "slideshows"
        const val INCENTIVES = "incentives"
        const val CONTENTSLIDER = "contentSlider"
    }
}

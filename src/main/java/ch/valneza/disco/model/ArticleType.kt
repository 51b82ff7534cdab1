package ch.valneza.disco.model

/** The teaser styles the feed draws differently; category is the style's name in the feed. */
enum class ArticleType(val category: String) {
    Focus("focus"),
    Commentary("commentary"),
    Visual("visual"),
    StoryBundle("storyBundle")
}

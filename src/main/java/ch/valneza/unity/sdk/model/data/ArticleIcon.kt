package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * The icon of a feed item or section; nothing reads a field of it yet.
 */
class ArticleIcon : Serializable

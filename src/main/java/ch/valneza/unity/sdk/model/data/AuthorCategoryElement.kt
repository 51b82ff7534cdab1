/*
 * Serializable biography holding a plain text and an optional list of article elements.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class AuthorCategoryElement(
    val text: String? = null,
    val elements: List<UnityArticle.Element>? = null
) : Serializable

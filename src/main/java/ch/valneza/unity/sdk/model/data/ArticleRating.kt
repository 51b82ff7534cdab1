/*
 * Serializable rating for one question, holding its up and down vote counts and whether a vote was
 * cast.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class ArticleRating(
    val id: String? = null,
    val questionId: String,
    val label: String?,
    val ratings: Rating,
    val hasVoted: Boolean? = null,
    val metaDataId:  String? = null
) : Serializable {
    data class Rating(val up: Int, val down: Int) : Serializable
}

/*
 * Serializable author record attached to a story, with every field nullable.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class StoryAuthor(
        var type:String? = null,
        var info:String? = null,
        var name:String? = null,
        var shortName:String? = null,
        var userImage: Image? = null,
        var feed:String? = null,
        val shortBiography: AuthorCategoryElement? = null,
        val twitterHash: String? = null,
        val publicUserId:String? = null

): Serializable

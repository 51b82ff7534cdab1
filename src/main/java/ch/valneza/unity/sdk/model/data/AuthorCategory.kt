/*
 * Serializable author profile with optional name, biographies and image, identified by a required
 * publicUserId.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class AuthorCategory(
    val publicUserId: Long,
    val firstName: String? = null,
    val lastName: String? = null,
    val twitterHash: String? = null,
    val shortBiography: AuthorCategoryElement? = null,
    val longBiography: AuthorCategoryElement? = null,
    val userImage: Image? = null,
) : Serializable {
    /**
     * The image variant stored under the "400px" key, or null when the image, its variants or that
     * key is absent.
     */
    val authorImage: ArticleContent.ImageVariant?
        get() = userImage?.variants?.get("400px")
}

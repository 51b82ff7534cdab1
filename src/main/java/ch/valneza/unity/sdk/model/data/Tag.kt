/*
 * A tag with a required id and optional display data.
 */
package ch.valneza.unity.sdk.model.data

data class Tag constructor(
    val id: Long,
    val name: String? = null,
    val title: String? = null,
    val active: Boolean? = true,
    val description: String? = null,
    val image: Image? = null

) {
    /**
     * Returns null when the image, its variant map or the entry under this fixed key is missing.
     */
    fun getTagImage(): ArticleContent.ImageVariant? {
        return image?.variants?.get("fix512x410px")
    }
}

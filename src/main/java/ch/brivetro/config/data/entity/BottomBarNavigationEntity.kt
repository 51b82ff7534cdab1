/*
 * Serializable bottom bar model, each entry holding a title plus image and page paths.
 */
package ch.brivetro.config.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BottomBarNavigationEntity(
    val items: List<BottomBarNavigationItem>,
) {
    @Serializable
    data class BottomBarNavigationItem(
        val title: String,
        val imagePath: String,
        val pagePath: String,
    )
}

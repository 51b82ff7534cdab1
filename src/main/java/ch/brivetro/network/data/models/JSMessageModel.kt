/*
 * Holds one serializable message whose fields are all optional, so a single flat shape can carry
 * any mix of type, identity, event, payload and overlay values.
 */
package ch.brivetro.network.data.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing any key still decodes, while data goes through
 * JsonAsStringSerializer instead of the plain String serializer.
 */
@Serializable
data class JSMessageModel(
    val subtype: String? = null,
    val type: String? = null,
    val url: String? = null,
    val termId: String? = null,
    val identityToken: String? = null,
    val message: String? = null,
    val isInitialized: Boolean? = null,
    val event: String? = null,
    @Serializable(with = JsonAsStringSerializer::class)
    val data: String? = null,
    val groups: Array<String>? = null,
    val title: String? = null,
    val overlayData: OverlayData? = null
)

package ch.valneza.disco.model

import java.io.Serializable

/** The story toolbar's comment and share buttons. */
data class ToolbarMenuSettings(
    val isCommentingEnabled: Boolean = false,
    val commentCount: String? = null,
    val isSharingEnabled: Boolean = false
) : Serializable

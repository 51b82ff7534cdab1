package ch.valneza.unity.sdk.model.domain

import java.io.Serializable

/**
 * Where a story was opened from, for tracking.
 */
data class UnityStoryTrackModel(
    val id: String? = null,
    val storyPositionPage: Int? = null,
    val isNow: Boolean = false,
    val channelUnity: String? = null,
    val nowType: String? = null
) : Serializable

package ch.valneza.unity.sdk.model.domain.tda

/**
 * A shared story, for TDA tracking; sharingPlatform is set once the share target is known.
 */
data class TDAShareStoryModel(val storyId: String?, var sharingPlatform: String? = null)

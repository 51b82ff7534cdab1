/*
 * Inputs for loadStory; a null notValidTypes lets it pick default rejected types.
 */
package ch.valneza.unitystory.domain

data class UnityStoryParameters(
    val storyId: String,
    val storyUrl: String?,
    val categoryId: String?,
    val notValidTypes: List<String>? = null,
    val shouldFetch: Boolean,
    val isContentRefresh: Boolean
)

/*
 * Holds an optional list of author profiles, for example a deserialized response.
 */
package ch.valneza.unity.sdk.model.data

data class AuthorsContainer(
    val authors: List<AuthorCategory>? = null,
)

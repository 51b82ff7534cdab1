package ch.valneza.unity.sdk.model.data.firebase

/**
 * The data API: baseUrl ends with "/"; story and search are URL templates with {tenantID}, and
 * story also with {storyID}.
 */
data class ApiEndpoints(
    val baseUrl: String? = null,
    val story: String? = null,
    val search: String? = null,
    val polls: String? = null
)

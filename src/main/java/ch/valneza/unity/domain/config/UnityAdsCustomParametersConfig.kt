/*
 * Holds parameters to include as key-value pairs and names to exclude, and both default to empty.
 */
package ch.valneza.unity.domain.config

data class UnityAdsCustomParametersConfig(
    val includeParameters: Map<String, String> = mapOf(),
    val excludeParameters: List<String> = listOf(),
)

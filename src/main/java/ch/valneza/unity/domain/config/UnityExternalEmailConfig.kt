/*
 * Holds external info as string key-value pairs, empty by default.
 */
package ch.valneza.unity.domain.config

data class UnityExternalEmailConfig(
    val externalInfo: HashMap<String, String> = hashMapOf(),
)

/*
 * Wraps one optional, reassignable infobox config for the multi-language settings.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class MultiLanguageConfig(
    var infobox: MultiLanguageInfoboxConfig?
)

/*
 * Groups the app's settings, from name, version and locales to the nested TDA, APG GEO and TTS
 * configs, and only tenantLocale feeds a derived value.
 */
package ch.valneza.unity.domain.config

import java.util.Locale

data class UnityDomainConfig(
    val appName: String,
    val appVersionName: String?,
    val appVersionCode: String?,
    val debug: Boolean,
    val userAgentName: String,
    val ttsLocale: Locale,
    val tenantLocale: Locale = Locale.GERMAN,
    val tdaConfig: UnityTdaConfig,
    val apgGeoConfig: UnityApgGeoConfig,
    val weatherMetaInfoEndpoint: String,
    val ttsConfig: TTSConfig = TTSConfig(TTSHeaderReadOrder.ELEMENTS_DEFAULT),
    /* Defines whether text-to-speech should also read image captions */
    val ttsReadImageCaptions: Boolean = false,
    val preferredLocale: PreferredLocaleProvider? = null,
) {
    /**
     * Compares with equals, so only plain German matches, and de_CH, for example, gives false.
     */
    val isGermanTarget: Boolean
        get() = tenantLocale == Locale.GERMAN
}

/*
 * Builds a map holding at most one entry from the session's preferred language pair, where the
 * first element becomes the key and the second the value. Header use adds an "x-app-" prefix to
 * the key and drops empty values. URL-parameter use keeps the bare key and substitutes the tenant
 * locale's language for an empty value.
 */
package ch.valneza.unity.domain.usecases.app.language

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unitysdk.config.LanguageProvider

class MultilingualHeaderProvider(
    private val userSessionInfo: UnityUserSessionInfo,
    private val unityDomainConfig: UnityDomainConfig,
) : LanguageProvider {

    override fun getHeadersMap(): Map<String, String> {
        return getLanguageParameters(namePrefix = "x-app-", allowEmptyValue = false)
    }

    fun getLanguageParameters(
        namePrefix: String = "",
        allowEmptyValue: Boolean = true,
        allowDefaultValue: Boolean = false,
    ): Map<String, String> {
        return buildMap {
            val preference = userSessionInfo.preferredLanguage
            if (preference != null) {
                // A null preference gives an empty map. For ("lang", null) in URL mode the value
                // becomes the tenant language. In header mode the same pair is dropped.
                var value = preference.second ?: ""
                if (value.isEmpty() && allowDefaultValue) {
                    value = unityDomainConfig.tenantLocale.language
                }

                if (allowEmptyValue || value.isNotEmpty()) {
                    put(namePrefix + preference.first, value)
                }
            }
        }
    }

    override fun getUrlParametersMap(uriString: String): Map<String, String> {
        return getLanguageParameters(
            allowEmptyValue = false,
            allowDefaultValue = true
        )
    }
}

/*
 * Supplies query parameters for a given URI and a map of request headers.
 */
package ch.valneza.unitysdk.config

interface LanguageProvider {

    fun getUrlParametersMap(uriString: String): Map<String, String>

    fun getHeadersMap() : Map<String, String>
}

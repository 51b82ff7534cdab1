/*
 * Supplies extra WebView request headers; null means none are added.
 */
package ch.valneza.unity.domain.usecases.app

interface TenantWebViewHeadersProvider {
    val headersMap: Map<String, String>?
}

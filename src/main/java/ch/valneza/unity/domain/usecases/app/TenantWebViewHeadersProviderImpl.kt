/*
 * Default provider that contributes no tenant-specific WebView headers.
 */
package ch.valneza.unity.domain.usecases.app

class TenantWebViewHeadersProviderImpl : TenantWebViewHeadersProvider {
    override val headersMap: Map<String, String>?
        get() = null

}

package ch.valneza.unitysdk.config

/**
 * Supplies the User-Agent of data requests; null sends none.
 */
interface UserAgentProvider {
    val userAgent: String?
}

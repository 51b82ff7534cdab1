package ch.valneza.unity.disco.base.misc.cookies

import android.webkit.CookieManager
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager
import ch.valneza.unitysdk.config.EndpointConfigUtils

/** The cookies of the publisher's website, which the paywall shares with the app. */
class CookiesUtils(
    private val endpointConfigUtils: EndpointConfigUtils,
    private val customCookiesManager: CustomCookiesManager
) {
    /** The paywall session that the login page set for its address, null while there is none. */
    fun getPaywallSessionId(url: String): String? =
        CookieManager.getInstance().getCookie(url)?.split(";")?.map { it.trim().split("=", limit = 2) }
            ?.firstOrNull { it.size == 2 && it[0] == PAYWALL_SESSION_COOKIE && it[1].isNotEmpty() }?.get(1)

    companion object {
        const val PAYWALL_SESSION_COOKIE = "paywall_session"
    }
}

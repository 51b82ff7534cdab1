package ch.valneza.unity.domain.misc.cookies

import android.content.Context
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy

/**
 * The cookies of the app's web content, over the cookie store that OkHttp and the web views share.
 */
class CustomCookiesManager(
    private val context: Context,
    private val webkitCookieManagerProxy: WebkitCookieManagerProxy
)

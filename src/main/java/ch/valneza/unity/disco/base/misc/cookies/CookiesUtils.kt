package ch.valneza.unity.disco.base.misc.cookies

import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager
import ch.valneza.unitysdk.config.EndpointConfigUtils

/** The cookies of the publisher's website, which the paywall shares with the app. */
class CookiesUtils(
    private val endpointConfigUtils: EndpointConfigUtils,
    private val customCookiesManager: CustomCookiesManager
)

package ch.valneza.disco.model.analytics

import ch.valneza.unity.piano.model.analytics.PianoEventData
import ch.valneza.unity.sdk.model.data.UnityArticle

/** What happened on a Piano paywall overlay, as its listeners are told. */
sealed class PaywallOverlayEvent

class PaywallOverlayClose : PaywallOverlayEvent()

class PaywallOverlayCloseWithContent : PaywallOverlayEvent()

class PaywallOverlayOpenInAppOffers : PaywallOverlayEvent()

class PaywallOverlayOpenLogin : PaywallOverlayEvent()

class PaywallOverlayOpenRegistration : PaywallOverlayEvent()

class PaywallOverlayGoToUrl(val url: String) : PaywallOverlayEvent()

class PaywallOverlayCustomJSEvent(val eventData: PianoEventData?) : PaywallOverlayEvent()

/** [isFromBusinessLogic] is true when the app, not the reader, closed the overlay. */
class PaywallOverlayBackEvent(
    val isFromBusinessLogic: Boolean,
    val eventData: PianoEventData,
    val article: UnityArticle?
) : PaywallOverlayEvent()

class PaywallOverlayEventClose(val eventData: PianoEventData, val article: UnityArticle?) : PaywallOverlayEvent()

class PaywallOverlayEventOpen(val eventData: PianoEventData, val article: UnityArticle?) : PaywallOverlayEvent()

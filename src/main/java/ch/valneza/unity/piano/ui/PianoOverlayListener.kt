package ch.valneza.unity.piano.ui

import ch.valneza.unity.piano.model.analytics.PianoEventData

import io.piano.android.composer.model.events.ShowTemplate

import java.io.Serializable

/**
 * What a Piano overlay asks the app to do. onOpen and onClose do nothing unless overridden.
 */
interface PianoOverlayListener {
    fun closeOverlay()
    fun openInAppOffers()
    fun openLogin()
    fun goToUrl(url: String)
    fun openRegistrationScreen()
    fun handleJSCustomEvent(eventData: PianoEventData?)
    fun <T : Serializable?> onBackPressed(isFromBusinessLogic: Boolean, showTemplateEvent: ShowTemplate?, content: T)
    fun closeOverlayWithContentItBlocks(content: Serializable?)
    fun <T : Serializable?> onOpen(showTemplateEvent: ShowTemplate, content: T) {}
    fun <T : Serializable?> onClose(showTemplateEvent: ShowTemplate, content: T) {}
}

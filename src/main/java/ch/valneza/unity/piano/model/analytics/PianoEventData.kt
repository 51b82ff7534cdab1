package ch.valneza.unity.piano.model.analytics

import java.io.Serializable

/**
 * An event of a Piano overlay: a custom JavaScript event or the template it belongs to.
 */
data class PianoEventData(
    val eventName: String? = null,
    val eventParams: String? = null,
    val experienceId: String? = null,
    val templateId: String? = null,
    val templateVariantId: String? = null,
    val offerId: String? = null,
    val termId: String? = null,
    val trackingId: String? = null,
    val pageViewId: String? = null
) : Serializable

/*
 * Immutable holder of optional overlay tracking values, defaulting to off or null.
 */
package ch.valneza.unity.domain.usecases.analytics.model

data class OverlayTrackingExtraData(
    val isZephr: Boolean = false,
    val featureSlug: String? = null,
    val zephrType: String? = null
)

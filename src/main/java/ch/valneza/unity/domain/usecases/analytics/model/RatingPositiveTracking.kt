/*
 * Carries the single label value attached to positive rating tracking.
 */
package ch.valneza.unity.domain.usecases.analytics.model

data class RatingPositiveTracking(
    val abLabel: String
)

/*
 * Immutable, Serializable set of per-item display and feature flags; every field defaults to null,
 * so callers can set any subset by name.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class Settings constructor(
        val premium: Boolean? = null,
        val commentRisk: String? = null,
        val breakingNews: String? = null,
        val live: String? = null,
        val opinion: String? = null,
        val contest: String? = null,
        val sponsored: String? = null,
        val ratingEnabled: String? = null,
        val feedbackEnabled: String? = null,
        val likesEnabled: String? = null,
        val commentingEnabled: String? = null,
        val sharingEnabled: String? = null,
        val newsletterSubscribingEnabled: String? = null,
        val adsEnabled: String? = null,
        val renderedInWebView: String? = null,
        val videoInContent: String? = null,
        val authorBiographyDisplayed:Boolean? = null

) : Serializable

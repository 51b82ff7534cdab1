package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * docType tells what the paywall guards, e.g. "article" or "premium".
 */
data class Paywall(val docType: String? = null) : Serializable

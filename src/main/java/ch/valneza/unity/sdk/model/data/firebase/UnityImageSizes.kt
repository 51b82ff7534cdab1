package ch.valneza.unity.sdk.model.data.firebase

/**
 * The image variant keys (e.g. "400px") to show on phones and on tablets.
 */
data class UnityImageSizes(val phone: String? = null, val tablet: String? = null)

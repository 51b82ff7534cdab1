package ch.valneza.unity.sdk.model.data.firebase

/**
 * How ads are shown; isCrassForAdFreeUsers says whether ad-free users still see native ads.
 */
data class AdConfig(
    val isCrassForAdFreeUsers: Boolean? = null
)

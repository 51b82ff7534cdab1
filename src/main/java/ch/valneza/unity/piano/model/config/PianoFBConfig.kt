package ch.valneza.unity.piano.model.config

/**
 * The Piano remote config: one block per PianoApiType.
 */
data class PianoFBConfig(
    val sandbox: PianoFBConfigInfo? = null,
    val igr: PianoFBConfigInfo? = null,
    val prod: PianoFBConfigInfo? = null
)

/**
 * One environment: the Piano application id, the composer's experience URL and the entitlement
 * URLs ([tenant], [c1uid] and [brivetroId] are filled in by the caller).
 */
data class PianoFBConfigInfo(
    val aid: String? = null,
    val composerUrl: String? = null,
    val entitlementGhostUrl: String? = null,
    val entitlementC1Url: String? = null,
    val flushCacheUrl: String? = null,
    val hybrisToAnonymous: Boolean? = null
)

/**
 * One entry of the term-id to product-id map: the Piano term sold as the Google Play product.
 */
data class TermIdToProductId(
    val productId: String? = null,
    val termId: String? = null
)

package ch.valneza.unity.piano.domain.entitlement

/**
 * Called when a token is due to be loaded again (before expiry or to retry after an error).
 */
fun interface PianoJWTTokensUpdaterListener {
    fun repeatContentLoading()
}

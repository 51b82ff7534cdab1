package ch.valneza.unity.paywall.data

import ch.valneza.unity.paywall.model.paywall.PaywallUser

/**
 * The paywall user of the last session check, null while none is valid.
 */
class PaywallRepository {
    @Volatile
    var paywallUser: PaywallUser? = null
}

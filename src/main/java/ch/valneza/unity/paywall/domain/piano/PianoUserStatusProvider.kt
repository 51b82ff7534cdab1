package ch.valneza.unity.paywall.domain.piano

/**
 * The user as Piano sees it: device, the receipt of the in-app purchase and what is held.
 */
interface PianoUserStatusProvider {
    fun getDeviceId(): String
    fun getReceipt(): String
    fun hasSubscription(): Boolean
    fun isEPaper(): Boolean
    fun isAdFree(): Boolean
    fun isOldMobileAboSubscription(): Boolean?
    fun isPurchaseSynchronized(): Boolean?
}

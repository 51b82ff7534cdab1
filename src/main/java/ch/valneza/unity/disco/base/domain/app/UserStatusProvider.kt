package ch.valneza.unity.disco.base.domain.app

/** The user's login and what the user has bought (in-app or on the web). */
interface UserStatusProvider {
    fun isUserLoggedIn(): Boolean
    fun isHaveInAppAccess(): Boolean
    fun isInAppSubscription(): Boolean
    fun isDailyPassActive(): Boolean
    fun isUserWebSubscriber(): Boolean
    fun isUserHaveAnySubscription(): Boolean
    fun isAdFree(): Boolean
    fun isOldMobileAboSubscription(): Boolean
    fun isPurchaseSynchronized(): Boolean
    fun getSubscriptionPurchaseToken(): String
    fun getDailyPassPurchaseToken(): String
    fun getSubscriptionExpiration(): String?
    fun getProductAppId(): String?
}

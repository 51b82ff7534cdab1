package ch.valneza.unity.inapp.domain.app

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.inapp.data.InAppPreferenceUtils
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController

/**
 * Decides what the user has: in-app access from the Google Play passes (monthly subscription or
 * day pass), web access from the Piano entitlement, ad-free from the ad-free pass, and the login.
 */
@ActivityScope
class PaywallUserStatusController(
    private val inAppManager: InAppManager,
    private val paywallUtils: PaywallUtils,
    private val dailyPassChecker: DailyPassChecker,
    private val paywallSystemManager: PaywallSystemManager,
    private val oidcLoginController: OIDCLoginController,
    aboProductsManager: AboProductsManager,
    private val pianoEntitlementController: PianoEntitlementController,
    private val inAppPreferenceUtils: InAppPreferenceUtils
) : UserStatusProvider {

    /**
     * The listener runs after each update of the Google Play purchases.
     */
    fun addListener(listener: () -> Unit) = inAppManager.addListener(listener)

    override fun isUserLoggedIn(): Boolean =
        oidcLoginController.isUserLoggedIn() || (!paywallSystemManager.isOIDCLogin() && !paywallUtils.sessionId.isNullOrEmpty())

    override fun isInAppSubscription(): Boolean = inAppManager.isSubscriptionActive

    override fun isDailyPassActive(): Boolean = dailyPassChecker.isDailyPassActive()

    override fun isHaveInAppAccess(): Boolean =
        (isInAppSubscription() || isDailyPassActive()).also { inAppActivatedGlobal = it }

    /**
     * Web access is what the entitlement lists; none without an entitlement.
     */
    override fun isUserWebSubscriber(): Boolean = pianoEntitlementController.entitlement?.entitlements?.isNotEmpty() == true

    override fun isUserHaveAnySubscription(): Boolean = isHaveInAppAccess() || isUserWebSubscriber()

    override fun isAdFree(): Boolean = inAppManager.adFreePassChecker.isAdFreePassActive()

    override fun isOldMobileAboSubscription(): Boolean = inAppManager.monthlyPassChecker.isOldMobileAboSubscription()

    /**
     * True when there is no in-app purchase to send, or the current one was sent to Piano.
     */
    override fun isPurchaseSynchronized(): Boolean = !isHaveInAppAccess() ||
            inAppPreferenceUtils.isPurchaseSynchronized(getProductAppId(), currentPurchaseTime())

    override fun getSubscriptionPurchaseToken(): String = inAppManager.monthlyPassChecker.mPassPurchaseToken

    override fun getDailyPassPurchaseToken(): String = dailyPassChecker.getDailyPassPurchaseToken() ?: ""

    override fun getSubscriptionExpiration(): String? =
        inAppManager.monthlyPassChecker.getExpirationDateString().ifEmpty { null }

    /**
     * The product of the active pass: the subscription first, then the day pass.
     */
    override fun getProductAppId(): String? = when {
        isInAppSubscription() -> inAppManager.monthlyPassChecker.getMPassId()
        isDailyPassActive() -> dailyPassChecker.getDailyPassProductId()
        else -> null
    }

    private fun currentPurchaseTime(): Long? = when {
        isInAppSubscription() -> inAppManager.monthlyPassChecker.getMonthPassTime()
        isDailyPassActive() -> dailyPassChecker.getDailyPassTime()
        else -> null
    }

    companion object {
        /**
         * The in-app access last worked out by any controller, for code without one.
         */
        private var inAppActivatedGlobal = false

        fun isInAppActivatedGlobal(): Boolean = inAppActivatedGlobal
    }
}

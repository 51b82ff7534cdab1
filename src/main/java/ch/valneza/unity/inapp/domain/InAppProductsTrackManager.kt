/*
 * Reports purchased and active passes to tracking backends and then triggers entitlement sync. The
 * init block wires up three triggers: a login via the paywall state listener, each purchase
 * result, and every ON_START of the activity. The login and ON_START triggers go through
 * trackSubscriptionStatus, and all three end in trackPurchasedProduct. trackSubscriptionStatus
 * polls until monthly availability is known, then looks up the day and month products and tracks
 * each active one. trackPurchasedProduct can send both a boutique report and a Piano report for
 * the same purchase, and each report's completion calls syncPurchaseEntitlements, so one purchase
 * may sync twice.
 */
package ch.valneza.unity.inapp.domain

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.fragment.app.FragmentActivity
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.model.UserState
import ch.valneza.unity.inapp.data.InAppPreferenceUtils
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.interactors.PaywallPurchaseTrackingInteractor
import ch.valneza.unity.paywall.domain.piano.DiscoPianoComposeController
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.model.composer.PianoPurchaseTrackingModel
import com.android.billingclient.api.Purchase
import timber.log.Timber

@ActivityScope
class InAppProductsTrackManager(
    private val dailyPassChecker: DailyPassChecker,
    private val monthlyPassChecker: MonthlyPassChecker,
    private val aboProductsManager: AboProductsManager,
    private val paywallTrackingInteractor: PaywallPurchaseTrackingInteractor,
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val inAppPurchaseResultManager: InAppPurchaseResultManager,
    private val activity: FragmentActivity,
    private val inAppManager: InAppManager,
    private val paywallSystemManager: PaywallSystemManager,
    private val oidcLoginController: OIDCLoginController,
    private val paywallUtils: PaywallUtils,
    private val discoPianoComposeController: DiscoPianoComposeController,
    private val fbValuesProvider: FirebaseConfigValuesProvider,
    private val pianoEntitlementController: PianoEntitlementController,
    private val pianoPaywallUtils: PianoPaywallUtils,
    private val inAppPreferenceUtils : InAppPreferenceUtils
) {

    /**
     * It is created with the constructing thread's Looper, so the delayed retries run on that
     * thread.
     */
    private val checkHandler: Handler

    init {
        // Only login starts a status check, and logout is ignored.
        paywallStateListenersUpdater.addListener(object : PaywallStateListener {
            override fun onLogin(
                sessionId: String,
                userProfile: UserProfile,
                isRegistration: Boolean
            ) {
                trackOnLogin()
            }

            override fun onLogout(userState: UserState) = Unit
        })

        inAppPurchaseResultManager.addListener {
            // The safe cast turns a model that is not a Purchase into null. That skips the Piano
            // report but still allows the boutique report.
            trackPurchasedProduct(it.productId, it.purchaseTime, it.isDayPass, it.originalModel as? Purchase)
        }

        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (Lifecycle.Event.ON_START == event) {
                // This runs on every ON_START, so returning to the activity reports active passes
                // again each time.
                trackSubscriptionStatus()
            }
        })

        checkHandler = Handler()
    }

    fun syncPurchaseEntitlements(productId: String?, purchaseTime: Long?) {
        // Records the product and time locally before asking Piano to refresh entitlements.
        inAppPreferenceUtils.synchronizedPurchase(productId, purchaseTime)
        //Calling of entitlements sync
        pianoEntitlementController.syncEntitlementsAfterPurchase(pianoPaywallUtils.providerEntitlementLoadingParameters(),)
    }

    private fun trackPurchasedProduct(
        productId: String?,
        purchaseTime: Long?,
        isDayPass: Boolean,
        purchaseModel: Purchase?
    ) {
        // An unknown id gives a null model, which counts as not boutique.
        val productModel = aboProductsManager.getProductById(productId!!)
        val isBoutiqueActive = productModel?.isBoutique ?: false

        // The user id comes from OIDC data when OIDC login is active and from paywallUtils
        // otherwise. Either source may yield null.
        val userId: String? = if (paywallSystemManager.isOIDCLogin()) {
            oidcLoginController.oidcUserData?.c1UserId
        } else {
            paywallUtils.userId
        }

        // All three must hold: the remote flag parses as true, the product is boutique, and the
        // user id is non-empty.
        if (fbValuesProvider.sendBoutiquePurchaseInfo.toBoolean() && isBoutiqueActive && !userId.isNullOrEmpty()) {
            paywallTrackingInteractor.trackPurchase(userId, productId, purchaseTime, isDayPass) {
                Timber.d("Entitlement call after boutique call $productId $purchaseTime")
                // Runs only when the interactor invokes this completion after the boutique call.
                syncPurchaseEntitlements(productId, purchaseTime)
            }
        }

        // This is independent of the boutique branch above, so both may run for one purchase.
        if (paywallSystemManager.shouldSendPurchaseInfo()) {
            // Without a Google Purchase object nothing is sent to Piano and no sync follows from
            // this branch.
            purchaseModel?.let {
                val purchaseTrackingModel = PianoPurchaseTrackingModel(
                    productId = productId,
                    purchaseToken = purchaseModel.purchaseToken,
                    autoRenewing = purchaseModel.isAutoRenewing,
                    packageName = purchaseModel.packageName,
                    orderId = purchaseModel.orderId,
                    signature = purchaseModel.signature,
                    isDayPass = isDayPass
                )
                val callback = {
                    syncPurchaseEntitlements(productId, purchaseTime)
                }
                discoPianoComposeController.trackPurchase(purchaseTrackingModel, callback)
            }
        }
    }

    private fun trackSubscriptionStatus() {
        // Clears any pending retry so that at most one delayed check is queued when login and
        // ON_START fire close together.
        checkHandler.removeCallbacksAndMessages(null)

        if (inAppManager.isMonthlySubscriptionAvailable == null) {
            // availability still unknown: check again later
            checkHandler.postDelayed({ trackSubscriptionStatus() }, 3000)
            return
        }
        // The day pass and the subscription are checked separately, so when both are active two
        // tracking calls go out.
        if (dailyPassChecker.isDailyPassActive()) {
            aboProductsManager.getDayAboProduct(object : AboProductsManager.OnAboProductFoundListener {
                override fun onAboProductFound(aboProduct: AboProduct?) {
                    // If no matching product is found, nothing is tracked.
                    if (aboProduct == null) {
                        return
                    }
                    trackPurchasedProduct(
                        aboProduct.id,
                        dailyPassChecker.getDailyPassTime(),
                        true,
                        dailyPassChecker.getGooglePurchaseObject()
                    )
                }
            })
        }
        // isSubscriptionActive is read only after availability is known, because the branch above
        // returns while it is null.
        if (inAppManager.isSubscriptionActive) {
            aboProductsManager.getPurchasedMonthAboProduct(object : AboProductsManager.OnAboProductFoundListener {
                override fun onAboProductFound(aboProduct: AboProduct?) {
                    // If no purchased month product is found, nothing is tracked.
                    if (aboProduct == null) {
                        return
                    }
                    trackPurchasedProduct(
                        aboProduct.id,
                        monthlyPassChecker.getMonthPassTime(),
                        false,
                        monthlyPassChecker.getGooglePurchaseObject()
                    )
                }
            })
        }
    }

    /**
     * Kept public as a login entry point, and behaves exactly like an ON_START status check.
     */
    fun trackOnLogin() {
        trackSubscriptionStatus()
    }

}

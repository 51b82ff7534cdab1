package ch.valneza.unity.inapp.domain.inapp

import android.app.Activity
import android.content.Intent
import android.util.Base64
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.IABLicenceProvider
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import org.json.JSONObject
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the user's Google Play purchases: on creation it asks Google Play what the user owns,
 * and Google Play reports each new purchase to onPurchasesUpdated. Only purchases signed with the
 * app's licence key are stored, each in the checker of its product type; the listeners hear of
 * every update that stores one.
 */
@ActivityScope
class InAppManager(
    private val activity: Activity,
    private val dailyPassChecker: DailyPassChecker,
    val monthlyPassChecker: MonthlyPassChecker,
    val adFreePassChecker: AdFreePassChecker,
    private val aboProductsManager: AboProductsManager,
    private val iabLicenceProvider: IABLicenceProvider
) : PurchasesUpdatedListener {

    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    private val subscriptionAnswerListeners = CopyOnWriteArrayList<() -> Unit>()
    private val billingClient = BillingClient.newBuilder(activity).setListener(this).build()

    /**
     * Null until Google Play has answered the subscription query, then whether it could answer.
     */
    var isMonthlySubscriptionAvailable: Boolean? = null
        private set

    val isSubscriptionActive: Boolean
        get() = monthlyPassChecker.isPassActive()

    init {
        queryPurchases()
    }

    /**
     * Asks Google Play for what the user owns: subscriptions, then one-time products.
     */
    fun queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SUBS) { result, purchases ->
            isMonthlySubscriptionAvailable = result.responseCode == BillingClient.OK
            subscriptionAnswerListeners.forEach { it() }
            subscriptionAnswerListeners.clear()
            onPurchasesUpdated(result, purchases)
        }
        billingClient.queryPurchasesAsync(BillingClient.INAPP, this)
    }

    /** Runs the action once Google Play has answered the subscription query: at once when it has. */
    fun doWhenSubscriptionQueryAnswered(action: () -> Unit) {
        if (isMonthlySubscriptionAvailable != null) action() else subscriptionAnswerListeners.add(action)
    }

    /**
     * Asks Google Play to sell the product (a subscription for the monthly product); the outcome
     * comes to onPurchasesUpdated.
     */
    fun launchPurchase(productId: String) {
        val type = if (aboProductsManager.getProductType(productId) == AboProductsManager.MONTHLY) BillingClient.SUBS else BillingClient.INAPP
        val product = SkuDetails(JSONObject().put("productId", productId).put("type", type).toString())
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build())
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /**
     * Google Play Billing reports purchases to onPurchasesUpdated; activity results carry none.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.OK) return
        val signed = purchases.orEmpty().filter { isSignedByGooglePlay(it) }
        signed.forEach { store(it) }
        if (signed.isNotEmpty()) listeners.forEach { it() }
    }

    private fun store(purchase: Purchase) {
        val productId = purchase.products.firstOrNull() ?: return
        when (aboProductsManager.getProductType(productId)) {
            AboProductsManager.DAY_PASS ->
                dailyPassChecker.storeLastDailyPassUpdateTime(purchase.purchaseTime, productId, purchase.purchaseToken, purchase)
            AboProductsManager.MONTHLY ->
                monthlyPassChecker.storeSubscriptionTime(purchase.purchaseTime, productId, purchase.purchaseToken, false, purchase)
            AboProductsManager.AD_FREE -> adFreePassChecker.storeAdFreePass(purchase.purchaseTime)
        }
    }

    /**
     * True when the signature verifies (SHA1withRSA over the purchase JSON) with the licence key.
     */
    private fun isSignedByGooglePlay(purchase: Purchase): Boolean {
        val licenceKey = iabLicenceProvider.getLicenceKey() ?: return false
        return try {
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(licenceKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }
}

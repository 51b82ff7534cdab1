/*
 * Turns a finished day-pass or subscription purchase into an e-commerce tracking event. The two
 * public entry points only choose a title string and whether it is a day pass. They then share one
 * path: find the product details for the purchase's first product id, build an
 * EcommerceTrackingModel with the converted price, generate its bundle, notify listeners, then
 * pass it to the statistics manager.
 */
package ch.valneza.unity.inapp.domain.inapp

import android.app.Activity
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.disco.base.model.EcommerceTrackingModel
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.misc.utils.InAppPurchasesUtils
import com.android.billingclient.api.Purchase
import java.util.ArrayList

@ActivityScope
class InAppPurchaseResultManager(
    activity: Activity?,
    private val baseStatisticsManager: BaseStatisticsManager,
    private val aboProductsManager: AboProductsManager,
    private val stringsProvider: StringProvider
) : EventsProvider<EcommerceTrackingModel> {

    override var pageChangeListeners: MutableList<(EcommerceTrackingModel) -> Unit> = ArrayList()

    fun onDailyPassActivated(purchase: Purchase) {
        handlePurchase("daypass", purchase)
    }

    fun onSubscriptionBought(purchase: Purchase) {
        handlePurchase("monthly", purchase)
    }

    private fun handlePurchase(skuDayPass: String, purchase: Purchase) {
        // The label decides the title resource: "daypass" selects AboDayPassTitle, and any other
        // label selects AboMobileSubscription.
        val isDayPass = skuDayPass == "daypass"
        trackEcommerce(purchase, stringsProvider.getString(
            if (isDayPass) {
                R.string.AboDayPassTitle
            } else {
                R.string.AboMobileSubscription
            }

        ), isDayPass)
    }

    private fun trackEcommerce(purchase: Purchase?, titleName: String, isDayPass: Boolean) {
        purchase ?: return

        // The product id is both the lookup key and the tracked item. If no product matches,
        // nothing is tracked and no listener is notified.
        val productId = purchase.products.firstOrNull() ?: return
        val productDetails = aboProductsManager.getProductById(productId) ?: return

        // The price string and currency code from the product details are turned into a double by
        // InAppPurchasesUtils; the purchase itself is passed along with its order id and time.
        val ecommerceTrackingModel = EcommerceTrackingModel(
            productId,
            titleName,
            purchase.orderId,
            purchase.purchaseTime,
            InAppPurchasesUtils.getPriceInDouble(productDetails.price, productDetails.priceCurrencyCode),
            isDayPass,
            null,
            productDetails.priceCurrencyCode,
            purchase
        )

        // The bundle is generated before listeners or the statistics manager get the model, so
        // both receive it already filled in.
        ecommerceTrackingModel.generateTrackingBundle()

        notifyListeners(ecommerceTrackingModel)

        baseStatisticsManager.trackingEcommerce(ecommerceTrackingModel)

    }
}

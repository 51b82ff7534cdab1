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
import d.b.c.b.b_2
import java.util.ArrayList

@ActivityScope
class InAppPurchaseResultManager(
    activity: Activity?,
    private val baseStatisticsManager: BaseStatisticsManager,
    private val aboProductsManager: AboProductsManager,
    private val stringsProvider: StringProvider
) : EventsProvider<EcommerceTrackingModel> {

    override var pageChangeListeners: MutableList<(EcommerceTrackingModel) -> Unit> = ArrayList()

    fun onDailyPassActivated(purchase: b_2) {
        handlePurchase("daypass", purchase)
    }

    fun onSubscriptionBought(purchase: b_2) {
        handlePurchase("monthly", purchase)
    }

    private fun handlePurchase(skuDayPass: String, purchase: b_2) {
        // Only "daypass" picks the day-pass title and flag. Any other value is tracked as the
        // mobile subscription.
        val isDayPass = skuDayPass == "daypass"
        trackEcommerce(purchase, stringsProvider.getString(
            if (isDayPass) {
                R.string.AboDayPassTitle
            } else {
                R.string.AboMobileSubscription
            }

        ), isDayPass)
    }

    private fun trackEcommerce(purchase: b_2?, titleName: String, isDayPass: Boolean) {
        // A null purchase is ignored.
        purchase ?: return

        // purchase.a is both the lookup key and shopItemId. If no product matches, nothing is
        // tracked and no listener is notified.
        val productDetails = aboProductsManager.getProductById(purchase.a) ?: return

        val ecommerceTrackingModel = EcommerceTrackingModel(
            shopItemId = purchase.a,
            shopItemName = titleName,
            orderId = purchase.d,
            transactionId = purchase.b,
            totalSum = InAppPurchasesUtils.getPriceInDouble(productDetails.price, productDetails.priceCurrencyCode),
            isDaypass = isDayPass,
            couponName = purchase.e,
            currency = productDetails.priceCurrencyCode,
            appAccount = purchase.f
        )

        // The bundle is built before the model reaches the listeners and the statistics manager,
        // so both receive it already filled.
        ecommerceTrackingModel.generateTrackingBundle()

        notifyListeners(ecommerceTrackingModel)

        baseStatisticsManager.trackingEcommerce(ecommerceTrackingModel)

    }
}

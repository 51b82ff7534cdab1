/*
 * Fills a container with one card per configured product, showing title, currency and price. Each
 * card gets either a buy button or a bought label, chosen by the product's type and the pass
 * checker that answers for that type. bind() reads the product list and each type from
 * AboProductsManager at call time, and isHeld maps a type to its checker.
 */
package ch.valneza.unity.inapp.domain

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.databinding.AboItemDescriptionNewBinding
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager

/**
 * The shop's items with what the user already holds.
 */
class AboItemsController(
    private val inAppManager: InAppManager,
    private val adFreePassChecker: AdFreePassChecker,
    private val monthlyPassChecker: MonthlyPassChecker,
    private val aboProductsManager: AboProductsManager,
    private val userStatusProvider: UserStatusProvider,
    private val stringProvider: StringProvider
) {

    /**
     * One card per product on sale, with its price; a product the user holds shows as bought,
     * any other has a buy button that asks Google Play to sell it.
     */
    fun bind(container: ViewGroup) {
        // Appends to the container without clearing it, so calling bind twice on the same
        // container shows every card twice.
        aboProductsManager.allProducts.forEach { product ->
            val card = AboItemDescriptionNewBinding.inflate(LayoutInflater.from(container.context), container, true)
            card.aidnTitleTextView.text = product.title
            card.aidnPriceCurrencyTextView.text = product.priceCurrencyCode
            card.aidnPriceTextView.text = product.price
            // The type is looked up by id in the current config. A duplicate id takes the first
            // matching product's type.
            val isHeld = isHeld(aboProductsManager.getProductType(product.id))
            card.aidnPurchaseButtonContainer.isVisible = !isHeld
            card.aidnPurcahseSuccessTextView.isVisible = isHeld
            card.aidnPurcahseSuccessTextView.text = stringProvider.getString(R.string.AboBought)
            card.aidnBuyButtonTextView.text = stringProvider.getString(R.string.AboBuy)
            card.aidnBuyButtonTextView.setOnClickListener { inAppManager.launchPurchase(product.id) }
        }
    }

    /**
     * Any type other than the three constants, null included, gives false, so that card shows the
     * buy button.
     */
    private fun isHeld(type: String?): Boolean = when (type) {
        AboProductsManager.MONTHLY -> monthlyPassChecker.isPassActive()
        AboProductsManager.DAY_PASS -> userStatusProvider.isDailyPassActive()
        AboProductsManager.AD_FREE -> adFreePassChecker.isAdFreePassActive()
        else -> false
    }
}

package ch.valneza.unity.inapp.domain

import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.inapp.data.AboProductsDataProvider
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * The shop's products (monthly subscription, day pass, ad-free pass) from the remote config.
 */
class AboProductsManager(
    private val aboProductsDataProvider: AboProductsDataProvider,
    private val objectToStringConverter: ObjectToStringConverter,
    private val monthlyPassChecker: MonthlyPassChecker
) {
    /**
     * One product of the config; type is MONTHLY, DAY_PASS or AD_FREE.
     */
    data class AboProductConfig(
        val id: String? = null,
        val type: String? = null,
        val title: String? = null,
        val price: String? = null,
        val priceCurrencyCode: String? = null,
        val boutique: Boolean = false
    )

    private val products: List<AboProductConfig>
        get() = objectToStringConverter.fromString(aboProductsDataProvider.productsJson, Array<AboProductConfig>::class.java)
            ?.toList() ?: emptyList()

    private fun AboProductConfig.toAboProduct() = AboProduct(id, title, price, priceCurrencyCode, boutique)

    /** Every product on sale, in the config's order. */
    val allProducts: List<AboProduct>
        get() = products.map { it.toAboProduct() }

    fun getProductById(productId: String): AboProduct? = products.find { it.id == productId }?.toAboProduct()

    fun getProductType(productId: String): String? = products.find { it.id == productId }?.type

    fun getDayAboProduct(listener: OnAboProductFoundListener) =
        listener.onAboProductFound(products.find { it.type == DAY_PASS }?.toAboProduct())

    /**
     * The monthly product of the stored subscription, null when the user bought none.
     */
    fun getPurchasedMonthAboProduct(listener: OnAboProductFoundListener) =
        listener.onAboProductFound(products.find { it.type == MONTHLY && it.id == monthlyPassChecker.getMPassId() }?.toAboProduct())

    interface OnAboProductFoundListener {
        fun onAboProductFound(aboProduct: AboProduct?)
    }

    companion object {
        const val MONTHLY = "monthly"
        const val DAY_PASS = "daypass"
        const val AD_FREE = "adfree"
    }
}

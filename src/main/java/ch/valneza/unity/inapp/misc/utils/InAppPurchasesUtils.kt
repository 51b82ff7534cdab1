package ch.valneza.unity.inapp.misc.utils

object InAppPurchasesUtils {

    /**
     * The amount of a price text such as "CHF 19.00", "19,00" or "1'900.50": the currency and
     * separators of thousands are dropped. 0.0 when there is no number.
     */
    fun getPriceInDouble(price: String?, currencyCode: String?): Double {
        val amount = price.orEmpty().replace(currencyCode.orEmpty(), "").replace("'", "").replace(",", ".")
            .filter { it.isDigit() || it == '.' }
        return amount.toDoubleOrNull() ?: 0.0
    }
}

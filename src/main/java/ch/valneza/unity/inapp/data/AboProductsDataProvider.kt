package ch.valneza.unity.inapp.data

import android.app.Activity
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager

/**
 * The shop's products as the remote config lists them, read anew on each access so that a
 * config load is seen at once.
 */
class AboProductsDataProvider(
    activity: Activity,
    firebaseConfigManager: FirebaseConfigManager,
    private val fbValuesProvider: FirebaseConfigValuesProvider
) {
    /**
     * A JSON array of products ({"id", "type", "title", "price", "priceCurrencyCode",
     * "boutique"}), or null when the config has none.
     */
    val productsJson: String?
        get() = fbValuesProvider.getParameterByKey(KEY_ABO_PRODUCTS)

    companion object {
        const val KEY_ABO_PRODUCTS = "abo_products"
    }
}

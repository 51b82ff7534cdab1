package ch.valneza.unity.disco.base.domain.analytics

import android.content.Context
import ch.valneza.unity.disco.base.model.EcommerceTrackingModel
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's statistics events to Firebase Analytics. */
open class BaseStatisticsManager(private val context: Context) {

    /** One purchase, as Firebase's e-commerce "purchase" event. */
    open fun trackingEcommerce(model: EcommerceTrackingModel) {
        FirebaseAnalytics.getInstance(context).logEvent(PURCHASE_EVENT, model.generateTrackingBundle())
    }

    private companion object {
        const val PURCHASE_EVENT = "purchase"
    }
}

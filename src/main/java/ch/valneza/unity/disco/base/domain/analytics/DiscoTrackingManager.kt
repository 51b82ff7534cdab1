package ch.valneza.unity.disco.base.domain.analytics

import android.content.Context
import ch.valneza.unity.disco.base.model.EcommerceTrackingModel

/** The statistics manager of the Disco apps; the app's own trackers hear the purchases it tracks. */
class DiscoTrackingManager(context: Context) : BaseStatisticsManager(context) {

    /** Hears each purchase that this manager tracks. */
    fun interface LocalTrackingListener {
        fun onEcommerceTracked(model: EcommerceTrackingModel)
    }

    private val localTrackingListeners = mutableSetOf<LocalTrackingListener>()

    fun addLocalTrackingListener(listener: LocalTrackingListener) {
        localTrackingListeners.add(listener)
    }

    fun removeLocalTrackingListener(listener: LocalTrackingListener) {
        localTrackingListeners.remove(listener)
    }

    override fun trackingEcommerce(model: EcommerceTrackingModel) {
        super.trackingEcommerce(model)
        localTrackingListeners.toList().forEach { it.onEcommerceTracked(model) }
    }
}

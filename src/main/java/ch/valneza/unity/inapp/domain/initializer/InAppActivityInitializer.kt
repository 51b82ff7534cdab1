package ch.valneza.unity.inapp.domain.initializer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.InAppProductsTrackManager
import ch.valneza.unity.inapp.domain.inapp.InAppManager

/**
 * The activity's in-app parts, created with it (the purchase tracking starts when it is built).
 * Google Play is asked again for the user's purchases each time the activity starts.
 */
class InAppActivityInitializer(
    aboProductsManager: AboProductsManager,
    private val inAppManager: InAppManager,
    inAppProductsTrackManager: InAppProductsTrackManager
) : ActivityInitializer {

    override fun init(activity: FragmentActivity) {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                inAppManager.queryPurchases()
            }
        })
    }
}

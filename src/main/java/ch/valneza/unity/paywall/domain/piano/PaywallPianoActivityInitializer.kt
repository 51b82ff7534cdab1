/*
 * Ties one FragmentActivity to the app-wide PaywallPianoInitializer. Construction registers the
 * activity, its paywall state updater and its overlay listener. A lifecycle observer then detaches
 * them when that activity is destroyed.
 */
package ch.valneza.unity.paywall.domain.piano

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.piano.ui.PianoOverlayListener

import javax.inject.Inject

@ActivityScope
class PaywallPianoActivityInitializer @Inject constructor(
    val activity: FragmentActivity,
    paywallStateListenersUpdater: PaywallStateListenersUpdater,
    pianoOverlayListener: PianoOverlayListener,
    val paywallPianoInitializer: PaywallPianoInitializer
) {
    init {
        // Without this observer, the app-scoped initializer would keep referencing the activity
        // and its listeners after destruction.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Clears only if this activity is still the registered one, so a newer
                    // activity's listeners survive.
                    paywallPianoInitializer.clearParametersForActivity(activity)
                }
            }
        })

        // Replaces whatever was registered before, so the most recently constructed instance wins.
        paywallPianoInitializer.setActivityParameters(
            activity,
            paywallStateListenersUpdater,
            pianoOverlayListener
        )
    }

}

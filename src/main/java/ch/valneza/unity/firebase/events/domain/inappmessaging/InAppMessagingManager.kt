/*
 * Reports every in-app message impression that Firebase delivers to UnityTrackingManager, under
 * the message's campaign name. Each registerListeners call adds one more listener.
 */
package ch.valneza.unity.firebase.events.domain.inappmessaging

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class InAppMessagingManager(private val trackingManager: UnityTrackingManager) {

    /**
     * Tracks every in-app message Firebase shows, under its campaign's name.
     */
    fun registerListeners() {
        // An impression with no campaign metadata or no campaign name is not tracked.
        FirebaseInAppMessaging.getInstance().addImpressionListener { message ->
            message.campaignMetadata?.campaignName?.let { trackingManager.onCustomMessageShown(it) }
        }
    }
}

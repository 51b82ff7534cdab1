package ch.valneza.disco.domain.initializers

import androidx.fragment.app.FragmentActivity
import ch.valneza.disco.domain.deeplink.DeepLinksHandler
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing

/** Links to the app found in pages and stories go to the activity's deep-link handler. */
class UrlProcessingListenerInitializer(private val deepLinksHandler: DeepLinksHandler) : ActivityInitializer {
    override fun init(activity: FragmentActivity) {
        UrlProcessing.urlProcessingListener = deepLinksHandler
    }
}

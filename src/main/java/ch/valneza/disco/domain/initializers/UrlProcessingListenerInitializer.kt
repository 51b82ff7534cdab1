package ch.valneza.disco.domain.initializers

import androidx.fragment.app.FragmentActivity
import app.init.tracking.DeepLinkListener
import ch.valneza.disco.domain.deeplink.DeepLinksHandler
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing

/** Links to the app found in pages and stories go to the activity's deep-link handler. */
class UrlProcessingListenerInitializer(@JvmField val deepLinkHandler: DeepLinksHandler) : ActivityInitializer {
    override fun init(activity: FragmentActivity) {
        UrlProcessing.urlProcessingListener = DeepLinkListener(this)
    }
}

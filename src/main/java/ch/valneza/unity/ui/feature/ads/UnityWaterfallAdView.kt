package ch.valneza.unity.ui.feature.ads

import android.content.Context
import android.widget.FrameLayout
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.feature.ads.data.AdType

/**
 * An ad slot in a story that asks its ad networks in turn until one fills it. This build links no
 * ad network, so no network fills the slot and it stays collapsed.
 */
class UnityWaterfallAdView(context: Context, private val adStatusController: AdStatusController) :
    FrameLayout(context) {

    var adTypes: List<AdType> = emptyList()
        private set
    private var requested = false

    init {
        visibility = GONE
    }

    fun onBind(adTypes: List<AdType>, shouldUpdateOnResume: Boolean, correlator: Any?) {
        this.adTypes = adTypes
        requested = false
    }

    /** Requests the ad once the slot comes within [scrollBottomY], the bottom of the visible area. */
    fun checkAdsPositionAndLoad(scrollBottomY: Int) {
        if (requested || adStatusController.isAdsShouldBeHidden || top > scrollBottomY) return
        requested = true
    }

    fun reset() {
        requested = false
        removeAllViews()
        visibility = GONE
    }
}

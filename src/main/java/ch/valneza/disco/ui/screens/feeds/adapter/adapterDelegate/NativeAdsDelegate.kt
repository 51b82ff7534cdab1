package ch.valneza.disco.ui.screens.feeds.adapter.adapterDelegate

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNativeAdTeaser
import ch.valneza.unity.ui.feature.ads.AdStateManager
import ch.valneza.unity.ui.feature.ads.UnityAdListener
import disco.adapterdelegate.AdapterDelegate

/**
 * A native ad row (DiscoNativeAdTeaser). The app has no ad network, so the ad fails to load: the
 * listener hears it and the row stays empty, taking no space.
 */
class NativeAdsDelegate(
    private val unityAdListener: UnityAdListener,
    adStateManager: AdStateManager
) : AdapterDelegate<List<DiscoFeedItem>>() {

    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = items[position] is DiscoNativeAdTeaser

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }) {}

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        unityAdListener.onAdFailedToLoad()
    }
}

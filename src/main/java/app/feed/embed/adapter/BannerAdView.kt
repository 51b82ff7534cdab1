package app.feed.embed.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unity.ui.feature.ads.AdStateManager
import ch.valneza.unity.ui.feature.ads.UnityAdListener
import disco.adapterdelegate.AdapterDelegate

/**
 * The feed's fallback row: an ad slot in place of a row no other delegate draws. The app has no ad
 * network, so each slot's ad fails to load; [listener] hears it and the slot collapses to height 0
 * (BannerAdListener).
 */
class BannerAdView(
    private val activity: Activity,
    @JvmField val listener: UnityAdListener,
    adStateManager: AdStateManager
) : AdapterDelegate<List<DiscoFeedItem>>() {

    /** The slot bound last, whose height [setHeight] sets. */
    private var slot: View? = null

    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = true

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(activity).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        slot = holder.itemView
        holder.itemView.setTag(R.id.viewType, items[position])
        BannerAdListener(this).onAdFailedToLoad()
    }

    fun setHeight(height: Int) {
        slot?.let { it.layoutParams = it.layoutParams.apply { this.height = height } }
    }
}

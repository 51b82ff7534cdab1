package app.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of [items] whose rows are drawn by the delegates added to
 * [delegatesManager]; a row's view type is the index of the first delegate that claims it.
 */
open class DelegationAdapter<T : List<*>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val delegatesManager = AdapterDelegatesManager<T>()

    var items: T? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items?.size ?: 0

    override fun getItemViewType(position: Int) =
        delegatesManager.delegates.indexOfFirst { it.isForViewType(items!!, position) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesManager.delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.delegates[holder.itemViewType].onBindViewHolder(items!!, position, holder, mutableListOf<Any>())

    class AdapterDelegatesManager<T> {
        val delegates = mutableListOf<AdapterDelegate<T>>()

        fun addDelegate(delegate: AdapterDelegate<T>) = apply { delegates.add(delegate) }
    }
}

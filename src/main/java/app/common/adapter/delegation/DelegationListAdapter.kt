package app.common.adapter.delegation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import disco.adapterdelegate.AdapterDelegate

/**
 * A list adapter whose rows are drawn by the delegates registered under their view types in
 * [delegatesManager]; a row no delegate claims goes to the fallback delegate.
 */
open class DelegationListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>, config: DelegationConfig) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    val delegatesManager = DelegatesManager<T>()

    /** The list shown now, for item decorations that look at a row's neighbours. */
    @JvmField
    val listHolder = ListHolder<T>()

    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        listHolder.items = currentList
    }

    override fun getItemViewType(position: Int) = delegatesManager.viewTypeOf(currentList, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesManager.delegateOf(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.delegateOf(holder.itemViewType).onBindViewHolder(currentList, position, holder, emptyList())

    class ListHolder<T> {
        @JvmField
        var items: List<T>? = null
    }

    class DelegatesManager<T> {
        private val delegates = LinkedHashMap<Int, AdapterDelegate<List<T>>>()
        private var fallbackDelegate: AdapterDelegate<List<T>>? = null

        /** Registers [delegate] for [viewType]; a type already taken is replaced only when [allowReplacing]. */
        fun addDelegate(viewType: Int, allowReplacing: Boolean, delegate: AdapterDelegate<List<T>>) {
            if (allowReplacing || viewType !in delegates) delegates[viewType] = delegate
        }

        fun setFallbackDelegate(delegate: AdapterDelegate<List<T>>) {
            fallbackDelegate = delegate
        }

        fun viewTypeOf(items: List<T>, position: Int) =
            delegates.entries.firstOrNull { it.value.isForViewType(items, position) }?.key ?: FALLBACK_VIEW_TYPE

        fun delegateOf(viewType: Int) = delegates[viewType] ?: fallbackDelegate
            ?: throw IllegalStateException("No delegate for view type $viewType")
    }

    companion object {
        const val FALLBACK_VIEW_TYPE = Int.MAX_VALUE - 1
    }
}

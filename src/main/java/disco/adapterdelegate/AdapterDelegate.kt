package disco.adapterdelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of feed row: it says which positions of the items are its own, creates their holders
 * and binds them.
 */
abstract class AdapterDelegate<T> {
    abstract fun isForViewType(items: T, position: Int): Boolean

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(items: T, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>)
}

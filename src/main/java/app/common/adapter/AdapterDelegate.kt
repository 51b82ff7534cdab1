package app.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a [DelegationAdapter]: it says which positions of the items are its own,
 * creates their holders and binds them.
 */
abstract class AdapterDelegate<in T> {
    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun isForViewType(items: T, position: Int): Boolean

    abstract fun onBindViewHolder(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<*>)
}

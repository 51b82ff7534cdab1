package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView
import recycler.pool.shared.RecyclerPoolStore
import java.util.Stack

internal object AddMoreElementsAction : (Stack<RecyclerView.ViewHolder>, Int, Int) -> Unit {

    override fun invoke(
        viewHolders: Stack<RecyclerView.ViewHolder>,
               index: Int,
               size: Int
    ) {
        val stacks = RecyclerPoolStore.stacks
        // If a stack already exists for this size, the new holders are appended to it; otherwise
        // the given stack itself is stored.
        if (stacks.containsKey(size)) {
            stacks[size]?.addAll(viewHolders)
        } else {
            stacks[size] = viewHolders
        }
    }

}

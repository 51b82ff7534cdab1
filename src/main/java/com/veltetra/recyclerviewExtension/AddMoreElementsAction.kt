package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView
import viewcache.recycler.pool.RecyclerPoolStore
import java.util.Stack

internal object AddMoreElementsAction : (Stack<RecyclerView.ViewHolder>, Int, Int) -> Unit {

    override fun invoke(
        viewHolders: Stack<RecyclerView.ViewHolder>,
               index: Int,
               viewType: Int
    ) {
        val stacks = RecyclerPoolStore.stacks
        // If a stack already exists for this view type, the new holders are appended to it; otherwise
        // the given stack itself is stored.
        if (stacks.containsKey(viewType)) {
            stacks[viewType]?.addAll(viewHolders)
        } else {
            stacks[viewType] = viewHolders
        }
    }

}

package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView
import viewcache.recycler.pool.RecyclerPoolStore
import java.util.Stack

internal object InitializeAction : (Stack<RecyclerView.ViewHolder>, Int, Int) -> Unit {

    override fun invoke(
        viewHolders: Stack<RecyclerView.ViewHolder>,
        index: Int,
        viewType: Int,
    ) {
        // Replaces any stack already stored for this view type with the given one.
        RecyclerPoolStore.stacks[viewType] = viewHolders
    }

}

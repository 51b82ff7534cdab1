package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView
import recycler.pool.shared.RecyclerPoolStore
import java.util.Stack

internal object InitializeAction : (Stack<RecyclerView.ViewHolder>, Int, Int) -> Unit {

    override fun invoke(
        viewHolders: Stack<RecyclerView.ViewHolder>,
        index: Int,
        size: Int,
    ) {
        // Replaces any stack already stored for this size with the given one.
        RecyclerPoolStore.stacks[size] = viewHolders
    }

}

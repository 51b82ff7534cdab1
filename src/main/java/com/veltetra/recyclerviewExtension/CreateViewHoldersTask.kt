package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView
import java.util.Stack

/**
 * Makes the holders of each entry in turn and hands each stack to the callback together with the
 * entry's index and view type.
 */
class CreateViewHoldersTask(
    private val params: List<GlobalRVPoolController.PoolParams>,
    private val createVhDelegate: GlobalRVPoolController.CreateVhDelegate,
    private val callback: (Stack<RecyclerView.ViewHolder>, Int, Int) -> Unit
) : Runnable {

    override fun run() {
        params.forEachIndexed { index, poolParams ->
            val stack = Stack<RecyclerView.ViewHolder>()
            repeat(poolParams.count) {
                createVhDelegate.createViewHolder(poolParams.viewType)?.let { stack.push(it) }
            }
            callback(stack, index, poolParams.viewType)
        }
    }
}

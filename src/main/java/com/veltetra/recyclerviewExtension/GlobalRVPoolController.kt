package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

/**
 * Creates view holders ahead of time on a background thread, so a list can take them from
 * RecyclerPoolStore instead of inflating them while it scrolls. RecyclerPoolInitializer fills in
 * the fields below when it starts the first batch.
 */
object GlobalRVPoolController {

    @JvmField
    var isInitialized = false

    /** The view types the pool makes holders for. */
    @JvmField
    var viewTypes: List<Int> = emptyList()

    @JvmField
    var createVhDelegate: CreateVhDelegate? = null

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Makes [count] more holders of a pooled view type in the background and adds them to its
     * stack.
     */
    fun addMoreElements(viewType: Int, count: Int = 5) {
        val delegate = createVhDelegate ?: return
        if (isInitialized && viewType in viewTypes) {
            executor.execute(CreateViewHoldersTask(listOf(PoolParams(viewType, count)), delegate, AddMoreElementsAction))
        }
    }

    fun interface CreateVhDelegate {
        /** Null when no holder can be made for the type. */
        fun createViewHolder(viewType: Int): RecyclerView.ViewHolder?
    }

    /** How many holders of one view type to make. */
    class PoolParams(@JvmField val viewType: Int, @JvmField val count: Int)
}

package viewcache.recycler.pool

import androidx.recyclerview.widget.RecyclerView
import com.veltetra.recyclerviewExtension.GlobalRVPoolController
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap

/**
 * The view holders made ahead of time by GlobalRVPoolController, one stack per view type.
 */
object RecyclerPoolStore {

    val stacks: MutableMap<Int, Stack<RecyclerView.ViewHolder>> = ConcurrentHashMap()

    /**
     * A prepared holder of the type, or null when none is left. With refill, an emptied stack is
     * filled again in the background.
     */
    fun getViewHolder(viewType: Int, refill: Boolean): RecyclerView.ViewHolder? {
        val stack = stacks[viewType]
        val holder = if (stack.isNullOrEmpty()) null else stack.pop()
        if (refill && stack.isNullOrEmpty()) GlobalRVPoolController.addMoreElements(viewType)
        return holder
    }
}

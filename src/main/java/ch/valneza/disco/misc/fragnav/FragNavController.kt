package ch.valneza.disco.misc.fragnav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment stack of one container as the fragment manager's back stack holds it. The app keeps
 * a single stack per container, so the stack index is always 0.
 */
class FragNavController(private val fragmentManager: FragmentManager, private val containerId: Int) {

    val currentStackIndex = 0

    val tabHistoryController = TabHistoryController()

    val fragmentStacksTags: List<List<String>>
        get() = listOf((0 until fragmentManager.backStackEntryCount).mapNotNull { fragmentManager.getBackStackEntryAt(it).name })

    val tagCount: Int
        get() = fragmentStacksTags[currentStackIndex].size

    val currentFrag: Fragment?
        get() = fragmentManager.findFragmentById(containerId)

    /** The order in which the stacks were shown. */
    inner class TabHistoryController {
        fun onSaveInstanceState(outState: Bundle) {
            outState.putIntegerArrayList(EXTRA_STACK_HISTORY, arrayListOf(currentStackIndex))
        }
    }

    companion object {
        const val EXTRA_TAG_COUNT = "FragNavController:EXTRA_TAG_COUNT"
        const val EXTRA_SELECTED_TAB_INDEX = "FragNavController:EXTRA_SELECTED_TAB_INDEX"
        const val EXTRA_CURRENT_FRAGMENT = "FragNavController:EXTRA_CURRENT_FRAGMENT"
        const val EXTRA_FRAGMENT_STACK = "FragNavController:EXTRA_FRAGMENT_STACK"
        const val EXTRA_STACK_HISTORY = "FragNavController:EXTRA_STACK_HISTORY"
    }
}

/*
 * Builds a ViewPager from the slideshow state held by the slideshow manager and reports each
 * selected page back to it. The state is read once, in onCreateView, so the pager starts at the
 * position stored when the slideshow was opened.
 */
package ch.valneza.unitystory.ui.fullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.ui.slideshow.SlidePagerAdapter
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel

/**
 * The open slideshow, one image per page, starting at its current image; each page change moves
 * the open slideshow (and so the story behind it).
 */
open class FullscreenSlideshowFragment : Fragment() {

    protected var storyTargetSpecificDependencies: StoryTargetSpecificDependencies? = null

    private lateinit var viewModel: SlideshowViewPagerViewModel

    fun setUnityTargetSpecificDependencies(dependencies: StoryTargetSpecificDependencies) {
        storyTargetSpecificDependencies = dependencies
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must implement UnityStoryComponent.Owner, or this cast throws.
        val component = (requireActivity().application as UnityStoryComponent.Owner).unityStoryComponent
        // A fresh view model is built on each onCreate; it holds no state of its own beyond the
        // manager.
        viewModel = SlideshowViewPagerViewModel(component.provideSlideshowManager())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val state = viewModel.currentState
        return ViewPager(requireContext()).apply {
            // With no open slideshow, the pager is empty and starts at page 0.
            adapter = SlidePagerAdapter(state?.images.orEmpty())
            currentItem = state?.position ?: 0
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Each selection goes to the manager; for example, swiping from page 2 to page 3
                // reports 3.
                override fun onPageSelected(position: Int) = viewModel.onPageSelected(position)
            })
        }
    }
}

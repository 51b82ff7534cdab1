package ch.valneza.disco.ui.screens.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.cache.events.CategoryRegistry
import app.categories.active.ActiveCategoryEventsProvider
import app.categories.active.ActiveCategoryManager
import app.categories.state.ActiveCategoriesState
import app.databinding.MainFragmentBinding
import app.main.CategoryViewModel
import app.main.MainButtonSetupTask
import app.main.SearchOpenClickListener
import app.main.SearchPositionTask
import app.main.pages.CategoryPageData
import app.navigation.inject.main.MainNavigationController
import app.navigation.inject.main.MainNavigatorController
import app.navigation.inject.main.PushNavigatorController
import app.ui.main.tabs.CategoryMenuClickListener
import app.ui.main.tabs.CategoryPagerController
import app.ui.main.tabs.TabSelectionListener
import app.ui.main.tabs.ToggleClickListener
import ch.valneza.disco.R
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.navigation.screen.AppBaseFragment
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent
import ch.valneza.disco.ui.screens.main.model.CategoryItemSavedModel
import javax.inject.Inject

/**
 * The main screen: the category bar with its tabs and menu button, and below it the feed of the
 * chosen category. It shows the app's category tree, or only the categories it was opened for
 * (a tag's or an author's feed, with a back button).
 */
class MainFragment : AppBaseFragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var mainNavigationController: MainNavigationController
    @Inject
    lateinit var topNavigatorController: TopNavigatorController
    @Inject
    lateinit var activeCategoriesManager: ActiveCategoryManager
    @Inject
    lateinit var activeCategoriesManagerProvider: ActiveCategoryEventsProvider
    @Inject
    lateinit var searchComponent: SearchComponent
    @Inject
    lateinit var mainViewModel: CategoryViewModel
    @Inject
    lateinit var categoryNameProvider: CategoryRegistry

    @JvmField
    var searchOpen = false

    var binding: MainFragmentBinding? = null
        private set

    private var mainFlow: MainNavigatorController? = null

    /** The category shown; a screen that the system recreates (a configuration change) opens it again. */
    private var shownCategory: DomainCategoryItem? = null

    private val savedItems: List<DomainCategoryItem>?
        get() = (arguments?.getSerializable("categoryItemSaved") as? CategoryItemSavedModel)?.items

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
        shownCategory = savedInstanceState?.getSerializable(KEY_SHOWN_CATEGORY) as? DomainCategoryItem
        activeCategoriesManager.addListener { item ->
            activeCategoriesManagerProvider.notifyListeners(item)
            screenViewTracker.track(FirebaseEventModel(screenClass = "list").also { screenViewTracker.eventBuilder.updateEventModel(it, item) })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // The feeds open in this screen's container, through its own flow navigator.
        val flow = MainNavigatorController(mainNavigationController.ciceroneHolder.get(), requireActivity(), childFragmentManager)
        flow.containerId = R.id.mainContentContainer
        flow.navigator = PushNavigatorController(flow, flow.containerId, savedInstanceState, requireActivity(), childFragmentManager)
        flow.getCicerone().getNavigatorHolder().setNavigator(flow.navigator)
        // The activity's listeners of the main flow hear this screen's flow.
        flow.pageChangeListeners = mainNavigationController.screenListeners
        mainNavigationController.navigators.add(flow)
        mainFlow = flow

        val savedItems = savedItems
        val pager = CategoryPagerController(this, binding.categoryBinding, activeCategoriesManager, searchComponent,
            mainViewModel, topNavigatorController, categoryNameProvider, savedItems != null)
        pager.viewPager = binding.mainViewPager
        binding.mainViewPager.addOnPageChangeListener(pager.pageChangeListener)
        with(binding.categoryBinding) {
            tabLayout.setupWithViewPager(binding.mainViewPager)
            tabLayout.setTabSelectionCallback(TabSelectionListener(pager))
            categoryMenuButton.setOnClickListener(CategoryMenuClickListener(pager))
            categoryBackButton.setOnClickListener(ToggleClickListener(pager))
            categoryBackButton.visibility = if (savedItems != null) View.VISIBLE else View.GONE
            categorySearchButton.setOnClickListener(SearchOpenClickListener(binding, this@MainFragment, categorySearchButton))
        }
        view.post(MainButtonSetupTask(this, binding))
        if (searchOpen) view.post(SearchPositionTask(this, binding.categoryBinding.categorySearchButton))

        activeCategoriesManager.stateListener = ActiveCategoryManager.StateListener { showState(pager, binding, it) }
        activeCategoriesManager.isActive = true
        mainViewModel.categoryItems.observe(viewLifecycleOwner) { resource -> resource.data?.let { showCategories(it, savedItems) } }
        if (mainViewModel.categoryItemData.value == null) mainViewModel.categoryItemData.value = true
    }

    /**
     * The first categories that arrive open the home feed, or the first category given. A view
     * made again (back from a screen opened over this one) shows the state it had; its feed is
     * still in the container.
     */
    private fun showCategories(content: DomainCategoryItemsContent, savedItems: List<DomainCategoryItem>?) {
        val isFirst = activeCategoriesManager.categoryItemsContent == null
        activeCategoriesManager.categoryItemsContent = content
        if (!isFirst) return activeCategoriesManager.dispatchState(isAnimated = false)
        // A recreated screen finds the category it showed in the new tree, so that its tab is chosen.
        shownCategory?.let { return activeCategoriesManager.handleCategoryItemOpen(it) }
        val item = savedItems?.firstOrNull()
        if (item != null) activeCategoriesManager.handleCategoryItemOpen(item, openingDeeplink = true)
        else activeCategoriesManager.onHomePressed()
        // A category asked for before the categories came opens over the first one.
        activeCategoriesManager.openPendingMenuModel()
    }

    /**
     * A state often comes from a tab or page change that the pager and the tabs are still telling
     * their listeners of; the new pages take their place once that has run its course, so no
     * listener reads a position of the old pages against the new ones. Changing them opens nothing.
     */
    private fun showState(pager: CategoryPagerController, binding: MainFragmentBinding, state: ActiveCategoriesState) {
        binding.mainViewPager.post {
            activeCategoriesManager.isNotifying = true
            pager.pageData = CategoryPageData(state.items)
            pager.currentCategory = state.currentItem
            shownCategory = state.currentItem
            pager.selectedCategory = state.defaultHome ?: state.currentItem
            binding.mainViewPager.adapter = CategoryPagesAdapter(state.items)
            binding.mainViewPager.setCurrentItem(state.items.indexOf(state.currentItem).coerceAtLeast(0), false)
            pager.updateCategoryTitle(binding.categoryBinding)
            activeCategoriesManager.isNotifying = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_SHOWN_CATEGORY, shownCategory)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activeCategoriesManager.isActive = false
        activeCategoriesManager.stateListener = null
        mainFlow?.let {
            it.getCicerone().getNavigatorHolder().removeNavigator()
            mainNavigationController.navigators.remove(it)
        }
        mainFlow = null
        binding = null
    }

    /** One page per category; the tabs take their titles from it. */
    private class CategoryPagesAdapter(private val items: List<DomainCategoryItem>) : PagerAdapter() {
        override fun getCount() = items.size

        override fun getPageTitle(position: Int): CharSequence? = items[position].name

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

        override fun isViewFromObject(view: View, item: Any) = view === item
    }

    companion object {
        private const val KEY_SHOWN_CATEGORY = "shownCategory"
    }
}

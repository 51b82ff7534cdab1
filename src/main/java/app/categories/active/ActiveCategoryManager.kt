/*
 * Keeps the category menu state for one fragment scope: which items the menu shows, which one is
 * selected and whether the home entry is on. Menu updates arrive through a weakly registered
 * shared-model listener and are held back until the category content has loaded. They then pass
 * through openItem, which routes external links and paywalled stories to the top navigator. Other
 * items reach handleCategoryItemOpen, which looks them up in the loaded tree and calls
 * onHomePressed or selectCategory. Both rebuild the visible list and call dispatchState, which
 * notifies page listeners, pushes an ActiveCategoriesState to stateListener and may replace the
 * root screen with a feed.
 */
package app.categories.active

import android.os.Bundle
import ch.valneza.disco.R
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.CategoryTypes
import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.NavigationType
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import ch.valneza.disco.model.domain.isFeed
import ch.valneza.disco.model.domain.isWeatherDetail
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.screens.feeds.FeedsFragment
import ch.valneza.disco.ui.screens.main.model.CategoryItemSavedModel
import ch.valneza.unity.di.FragmentScope
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.domain.misc.string.StringProvider
import app.categories.state.ActiveCategoriesState
import app.navigation.cicerone.FragmentScreenK
import app.main.CategoryViewModel
import app.navigation.inject.main.MainNavigationController
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Besides being an EventsProvider, it registers menuListener with the shared-model manager on
 * construction, so updates can arrive as soon as isActive is set.
 */
@FragmentScope
class ActiveCategoryManager(
    val mainViewModel: CategoryViewModel,
    sharedModelManager: ScreenSharedModelManager,
    val stringProvider: StringProvider,
    val topNavigatorController: TopNavigatorController,
    val firebaseScreenViewTracker: FirebaseScreenViewTracker,
    val firebaseEventsTracker: FirebaseEventsTracker,
    val mainNavigationController: MainNavigationController
) : EventsProvider<DomainCategoryItem> {

    // -------------------------------------------------------------------------
    // Public state / listener management
    // -------------------------------------------------------------------------

    var stateListener: StateListener? = null

    /** The loaded menus; the sitemap becomes the tree that items are looked up in. */
    var categoryItemsContent: DomainCategoryItemsContent? = null
        set(value) {
            // Only allItems is refreshed here; visibleItems, currentItem and defaultItem keep
            // their old values until the next selection or home press.
            field = value
            // A null content or null element list leaves an empty tree, so every lookup below
            // returns null and menu updates are held in pendingMenuModel.
            allItems = value?.listOfElements ?: listOf()
        }

    /**
     * Holds one update only, so a second update arriving before the content loads replaces the
     * first.
     */
    private var pendingMenuModel: MenuScreenSharedModel? = null
    private var savedItemModel: CategoryItemSavedModel? = null

    /**
     * While false, menu updates are dropped, not held, and openPendingMenuModel also drops the
     * held one.
     */
    var isActive = false
    var pendingRestore = false

    /**
     * True only while stateListener.onStateChanged runs inside dispatchState.
     */
    @JvmField
    var isNotifying = false

    /**
     * The head of the visible list: the first feed at home, the parent of a selected leaf, or the
     * selected item itself when it has children.
     */
    private var defaultItem: DomainCategoryItem? = null
    private var currentItem: DomainCategoryItem? = null
    /**
     * Lets dispatchState notify page listeners only when the selection has changed since the last
     * dispatch.
     */
    private var lastNotifiedItem: DomainCategoryItem? = null
    private var allItems: List<DomainCategoryItem> = listOf()
    /**
     * At construction this is the same empty list as allItems.
     */
    private var visibleItems: List<DomainCategoryItem> = allItems
    /**
     * Passed to the state as homeEnabled.
     */
    private var isTopLevel = true

    //-----------Listener------------------------------------------------------------------------

    private var menuListener: ScreenSharedModelManager.Listener<MenuScreenSharedModel> = object :
        ScreenSharedModelManager.Listener<MenuScreenSharedModel>(MenuScreenSharedModel::class.java) {
        // The callback ignores the item openItem passes back and reopens model.categoryItem
        // through the full lookup in handleCategoryItemOpen; whenExternal is null, so web views
        // and stories have no follow-up here.
        override fun receiveUpdate(model: MenuScreenSharedModel) {
            if (isActive) {
                if (allItems.isEmpty()) {
                    pendingMenuModel = model
                } else {
                    openItem(
                        model.categoryItem,
                        { handleCategoryItemOpen(model.categoryItem) },
                        null
                    )
                }
            }
        }
    }

    /** Opens the menu update kept while the categories were not loaded yet, once they are. */
    fun openPendingMenuModel() {
        // Cleared before replaying, so if allItems is still empty the replay simply stores the
        // same model again.
        val pending = pendingMenuModel ?: return
        pendingMenuModel = null
        menuListener.receiveUpdate(pending)
    }

    init {
        // Only a weak reference is handed out; the menuListener property holds the strong one, so
        // the listener stays reachable as long as this manager does.
        sharedModelManager.listeners.add(WeakReference(menuListener))
    }

    //----------Listener pages-------------------------------------------------------------------

    /**
     * Setting a new list replaces the old one, so listeners added to the previous list are no
     * longer called.
     */
    override var pageChangeListeners: MutableList<(DomainCategoryItem) -> Unit> =
        arrayListOf()

    // -------------------------------------------------------------------------
    // Finding logic
    // -------------------------------------------------------------------------

    private fun findItemById(
        items: List<DomainCategoryItem>, item: DomainCategoryItem
    ): DomainCategoryItem? {
        // Items without an id can never match, even if another item also has a null id.
        if (item.categoryId.isNullOrEmpty()) return null

        //------first pass is top level
        items.forEach { iterItem ->
            if (iterItem.categoryId == item.categoryId) return iterItem
        }

        //------second and maybe more passes is for children
        items.forEach { iterItem ->
            if (iterItem.children != null) {
                // Each whole level is checked before descending, so a match near the top wins over
                // a deeper one that appears earlier in list order.
                val result = findItemById(iterItem.children!!, item)
                if (result != null) return result
            }
        }
        return null
    }

    /**
     * Depth-first with children checked before their parent: for a feed A whose child B is also a
     * feed, B is returned.
     */
    private fun findFirstFeedItem(children: List<DomainCategoryItem>): DomainCategoryItem? {
        // prefer nested children that are feeds
        children.forEach { child ->
            if (!child.children.isNullOrEmpty()) {
                val foundDeep = findFirstFeedItem(child.children!!)
                if (foundDeep != null) return foundDeep
            }
            if (child.isFeedItem()) return child
        }
        return null
    }

    /**
     * Only one criterion is used, chosen by what the searched item carries: fullUrlPath if set,
     * else categoryId, else name ignoring case.
     */
    private fun findMatchingItem(
        items: List<DomainCategoryItem>,
        item: DomainCategoryItem,
        needParent: Boolean
    ): DomainCategoryItem? {
        // With all three keys null there is nothing to compare, so no lookup is done.
        if (item.fullUrlPath == null && item.categoryId == null && item.name == null) return null

        //-----First pass is to look for most exact first------------------------------------
        if (needParent) {
            // Only the top-level call looks for an equal item anywhere in the tree; the recursive
            // calls pass false.
            val exactMatch = findItemInTree(items, item)
            if (exactMatch != null) return exactMatch
        }

        //---------Very specific matches first
        if (item.fullUrlPath != null) {
            items.forEach { iterItem ->
                if (iterItem.fullUrlPath == item.fullUrlPath) return iterItem
            }
        } else if (item.categoryId != null) {
            items.forEach { iterItem ->
                if (iterItem.categoryId == item.categoryId) return iterItem
            }
        } else {
            // The guard above ensures item.name is not null here; an element with a null name does
            // not match.
            items.forEach { iterItem ->
                if (iterItem.name.equals(item.name, ignoreCase = true)) return iterItem
            }
        }

        // Search in children
        items.forEach { iterItem ->
            if (iterItem.children != null) {
                val found = findMatchingItem(iterItem.children!!, item, false)
                // A nested match without a name is skipped and the search goes on with the next
                // sibling.
                if (found != null && found.name != null) return found
            }
        }
        return null
    }

    // Depth-first search for an item equal to the given one
    private fun findItemInTree(
        items: List<DomainCategoryItem>, item: DomainCategoryItem
    ): DomainCategoryItem? {
        // Pre-order: an element is compared before its own children, and the first equal element
        // in that order is returned.
        items.forEach { iterItem ->
            if (iterItem == item) return iterItem
            if (iterItem.children != null) {
                val result = findItemInTree(iterItem.children!!, item)
                if (result != null) return result
            }
        }
        return null
    }

    /**
     * prev is the element whose children list is being searched, so a top-level item (prev null)
     * has no parent.
     */
    private fun findParentItem(
        items: List<DomainCategoryItem>,
        item: DomainCategoryItem,
        prev: DomainCategoryItem?
    ): DomainCategoryItem? {
        items.forEach { iterItem ->
            if (iterItem == item) {
                // Don't return a group as parent of item
                if (prev?.type == CategoryTypes.GROUP.categoryName) return null
                return prev
            }
        }
        // If reach here didn't find it exactly, recursively search children
        items.forEach { iterItem ->
            if (iterItem.children != null) {
                val result = findParentItem(iterItem.children!!, item, iterItem)
                if (result != null) return result
            }
        }
        return null
    }

    /**
     * Selects the passed item: home, a directly opened feed or the matching menu item.
     */
    fun handleCategoryItemOpen(
        itemToSavePassedFromOutside: DomainCategoryItem?,
        animated: Boolean = true,
        muteNavigationEvent: Boolean = false,
        openingDeeplink: Boolean = false
    ) {
        // A null item changes nothing: no state is dispatched and no event is tracked.
        if (itemToSavePassedFromOutside == null) return

        when {
            // If type == feed that is "Home"
            itemToSavePassedFromOutside.isFeedItem() -> onHomePressed(muteNavigationEvent)
            // For deep links an item that carries a feed is selected as passed, without a tree
            // lookup and without a menu animation.
            openingDeeplink && itemToSavePassedFromOutside.feed != null ->
                selectCategory(itemToSavePassedFromOutside, animated, false, muteNavigationEvent)
            else -> {
                val foundItem =
                    findMatchingItem(allItems, itemToSavePassedFromOutside, needParent = true)
                when {
                    // An item that is not in the tree but has a feed is still opened; one without
                    // a feed is dropped with no state change.
                    foundItem == null && itemToSavePassedFromOutside.feed != null ->
                        selectCategory(itemToSavePassedFromOutside, animated, false, muteNavigationEvent)

                    foundItem != null ->
                        selectCategory(foundItem, animated, true, muteNavigationEvent)
                }
            }
        }
    }

    /**
     * Receiver is nullable so it can be called on lookup results; null counts as not a feed.
     */
    private fun DomainCategoryItem?.isFeedItem(): Boolean =
        this != null && isFeed()

    /**
     * Opens the item: external links in a web view, paywalled internal items as story,
     * everything else through the callback.
     */
    fun openItem(
        itemToOpen: DomainCategoryItem,
        callback: (DomainCategoryItem) -> Unit,
        whenExternal: (() -> Unit)?
    ) {
        // Tracking for data privacy and terms and conditions
        if (itemToOpen.name == stringProvider.getString(R.string.MenuDataProtection)
            || itemToOpen.name == stringProvider.getString(R.string.MenuTermsAndConditions)
        ) {
            // Legal pages are recognised by comparing the item name with the localized menu
            // strings.
            firebaseScreenViewTracker.track(FirebaseEventModel(screenClass = "list",
                screenName = "legal"))
        }
        // Tracking for weather detail
        if (itemToOpen.isWeatherDetail(stringProvider)) {
            firebaseScreenViewTracker.track(FirebaseEventModel(screenClass = "list",
                screenName = "weather-detail"))
        }
        // Redirect to web view
        when {
            // An external item without contentLink opens nothing, but whenExternal still runs.
            itemToOpen.type == CategoryTypes.EXTERNAL.categoryName -> {
                val url = itemToOpen.contentLink
                if (url != null) {
                    topNavigatorController.openWebView(
                        WebViewDisplaySettings(
                            url = url,
                            showProgressBar = true,
                            titleString = itemToOpen.name
                        )
                    )
                }
                whenExternal?.invoke()
            }
            itemToOpen.type == CategoryTypes.INTERNAL.categoryName -> {
                when {
                    //---------------Paywall/Story found--------------------------------------------------------------------------------
                    itemToOpen.paywall?.docType == "article" || itemToOpen.paywall?.docType == "premium" -> {
                        val isNotWeatherDetail = !itemToOpen.isWeatherDetail(stringProvider)
                        // The story is fetched fresh unless the item is the weather page.
                        topNavigatorController.openStoryDetails(
                            itemToOpen.metadataID, itemToOpen.feed,
                            isVisibleForFirstTime = isNotWeatherDetail
                        )
                        // The story counts as leaving the menu flow, so the same follow-up as for
                        // external links runs.
                        whenExternal?.invoke()
                    }
                    else -> {
                        //-----Normal internal-------------------------------------------------------------------------------------------
                        callback(itemToOpen)
                    }
                }
            }
            else -> callback(itemToOpen)
        }
    }

    // -------------------------------------------------------------------------
    // Core handlers
    // -------------------------------------------------------------------------
    fun onHomePressed(muteNavigationEvent: Boolean = false) {
        // Captured before the state changes so tracking reports where the user came from.
        val previousItem = currentItem

        isTopLevel = true
        // Set before updateVisibleItems so the first feed heads the list; with no feed in the tree
        // the list holds only the app-enabled top navigation items and nothing is selected.
        defaultItem = findFirstFeedItem(allItems)

        val topNavigationItems = categoryItemsContent?.map?.get(MenuTypes.TOP_NAVIGATION) ?: listOf()
        updateVisibleItems(topNavigationItems)

        currentItem = defaultItem
        dispatchState()
        if (!muteNavigationEvent) {
            firebaseEventsTracker.trackNavigation(
                NavigationType.TOP_NAVIGATION,
                currentItem?.fullUrlPath,
                previousItem,
            )
        }
    }

    fun selectCategory(
        itemToOpen: DomainCategoryItem,
        isAnimated: Boolean = true,
        animateMenuChange: Boolean = true,
        muteNavigationEvent: Boolean = false
    ) {
        // Held for the navigation event, as in onHomePressed.
        val previousItem = currentItem

        // Leaves become the selection and show their siblings; items with children become both the
        // head and the selection.
        if (itemToOpen.children.isNullOrEmpty()) {
            // just State
            currentItem = itemToOpen
            // If the leaf is top level or its parent is a group, the parent is null, so
            // visibleItems ends up empty and home is off.
            val newDefaultItem = findParentItem(allItems, itemToOpen, null)
            defaultItem = newDefaultItem
            updateVisibleItems(newDefaultItem?.children)
            // Home stays enabled only when the leaf sits under a feed item.
            isTopLevel = defaultItem?.isFeedItem() == true
        } else {
            // just Menu
            val item = findItemById(allItems, itemToOpen) ?: itemToOpen

            defaultItem = item
            updateVisibleItems(item.children)
            if (visibleItems.isNotEmpty()) currentItem = defaultItem
            // Home is disabled whenever a branch is opened.
            isTopLevel = false
        }
        dispatchState(
            isAnimated = isAnimated,
            needToAnimateMenuOfNewItem = animateMenuChange
        )
        if (!muteNavigationEvent) {
            firebaseEventsTracker.trackNavigation(
                NavigationType.TOP_NAVIGATION,
                currentItem?.fullUrlPath,
                previousItem
            )
        }
    }

    private fun updateVisibleItems(
        children: List<DomainCategoryItem>?,
        addDefault: Boolean = true
    ) {
        // Builds a new list; for default D and children C1 (app true), C2 (no "app" key), C3 (app
        // false) the result is [D, C1].
        val items = mutableListOf<DomainCategoryItem>()

        defaultItem?.let {
            if (addDefault) items.add(it)
        }
        children?.forEach { item ->
            if (item.menuAvailableFor?.get("app") == true) {
                items.add(item)
            }
        }
        visibleItems = items
    }

    fun dispatchState(
        isLoading: Boolean = false,
        isAnimated: Boolean = true,
        needToAnimateMenuOfNewItem: Boolean = true,
    ) {
        Timber.d("isLoading $isLoading $isAnimated $needToAnimateMenuOfNewItem")

        // A null selection notifies no one but is still recorded, so selecting the same item again
        // later notifies again.
        if (lastNotifiedItem != currentItem) {
            currentItem?.let { notifyListeners(it) }
            lastNotifiedItem = currentItem
        }

        val state = ActiveCategoriesState(
            items = visibleItems,
            currentItem = currentItem,
            defaultHome = defaultItem,
            homeEnabled = isTopLevel,
            isLoading = isLoading,
            showSwipe = needToAnimateMenuOfNewItem && visibleItems.size > 1,
            isAnimated = isAnimated,
        )

        isNotifying = true
        stateListener?.onStateChanged(state)
        isNotifying = false

        // Local copy allows the smart cast for openFeedFragment.
        val currentItem = currentItem
        when {
            // A non-animated dispatch, such as a deep-link selection with isAnimated false,
            // updates state without switching the feed screen.
            currentItem == null || !state.isAnimated -> {}
            else -> openFeedFragment(currentItem)
        }
    }

    private fun openFeedFragment(feedItem: DomainCategoryItem?) {
        Timber.d("ActiveCategoriesManager openFeedFragment")
        // Uses the most recently added navigator; with none, nothing happens.
        val navigator = mainNavigationController.navigators.lastOrNull() ?: return
        // Items without a feed leave the screen stack untouched.
        feedItem?.feed?.let {
            if (navigator.navigator.screenStack.size > 1) {
                // Returns to the root screen first so the replacement below swaps the root, not a
                // pushed screen.
                navigator.router.backTo(null)
            }
            // The whole item, not only its feed, goes into the arguments under "feed_url", so it
            // must be Serializable for putSerializable.
            navigator.router.replaceScreen(FragmentScreenK(FeedsFragment().also { fragment ->
                fragment.arguments = Bundle().also { bundle ->
                    bundle.putSerializable("feed_url", feedItem)
                }
            }))
        }
    }
    /**
     * A fun interface, so the listener can be set as a lambda.
     */
    fun interface StateListener {
        fun onStateChanged(state: ActiveCategoriesState)
    }
}

package ch.valneza.disco.ui.screens.menu

import androidx.lifecycle.MutableLiveData
import app.main.CategoryViewModel
import app.menu.screen.MenuItemsObserver
import app.navigation.cicerone.FragmentScreenU
import app.paywall.di2.MenuItemsProvider
import app.paywall.model.MenuItem
import app.paywall.model.PaywallState
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController

/**
 * The menu's state: the category tree of the main screen as a flat list, and the scroll position
 * to return to. A chosen category closes the menu and is shown on the main screen.
 */
class MenuViewModel(
    val menuItemsProvider: MenuItemsProvider,
    val mainViewModel: CategoryViewModel,
    val paywallManager: PaywallManager,
    val userStatusProvider: UserStatusProvider,
    val paywallUserStatusController: PaywallUserStatusController,
    @JvmField val topNavigatorController: TopNavigatorController,
    val screenSharedModelManager: ScreenSharedModelManager,
    val screenViewTracker: FirebaseScreenViewTracker,
    val eventsTracker: FirebaseEventsTracker,
    val entitlementController: PianoEntitlementController
) {
    @JvmField
    val menuFlatMapper = MenuFlatMapper(menuItemsProvider)

    @JvmField
    val menuState = MutableLiveData<MenuState>()

    @JvmField
    var scrollPosition = 0

    @JvmField
    var scrollOffset = 0

    @JvmField
    var shouldRestoreScroll = false

    /** Whether the user is logged in and whether a subscriber, as the menu's account entry shows it. */
    val loginState = MutableLiveData<PaywallState>()

    init {
        // Activity-scoped like the category source, so it listens for as long as the activity lives.
        mainViewModel.categoryItems.observeForever(MenuItemsObserver(this))
    }

    fun updateLoginState() {
        loginState.value = PaywallState(userStatusProvider.isUserLoggedIn(), userStatusProvider.isUserHaveAnySubscription(), false, null)
    }

    /** A category that is already selected only closes the menu. */
    fun onItemClick(item: DomainCategoryItem, isNewSelection: Boolean) {
        topNavigatorController.navigateBack(false)
        if (isNewSelection) {
            screenSharedModelManager.sendEvent(MenuScreenSharedModel(item))
        }
    }

    /** A link of the menu: the bookmarks row opens the bookmarks, any other link opens like a category. */
    fun onLinkClick(item: DomainCategoryItem) {
        if (item.categoryId == MenuItemsProvider.BOOKMARKS) {
            topNavigatorController.navigateToScreen(FragmentScreenU(BookmarksFragment()), true)
        } else {
            onItemClick(item, true)
        }
    }

    class MenuState(
        @JvmField val items: List<MenuItem>,
        @JvmField val scrollPosition: Int,
        @JvmField val scrollOffset: Int,
        @JvmField val shouldRestoreScroll: Boolean
    )
}

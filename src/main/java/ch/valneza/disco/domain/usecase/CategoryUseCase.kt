/*
 * Loads a tenant's category sitemap and menu feed, merges them into one DomainCategoryItemsContent
 * and publishes each result on categoriesFlow. execute starts initiateDataLoading, which reads
 * both URLs from the config and, if the category URL is missing on the first call, suspends until
 * the config listener fires and then tries once more. loadItems combines the two repository flows
 * and maps their two statuses into one Resource. Whenever both responses carry data,
 * buildCategoriesUrls flattens the sitemap and matches menu items to categories. It also records
 * those matches so that top navigation items can take their availability from the menu item that
 * matched them.
 */
package ch.valneza.disco.domain.usecase

import app.disco.factory.DomainCategoryItemFactory
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.data.MenusResponse
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.disco.model.domain.toDomainCategoryItem
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.valneza.unitysdk.data.model.CategoryListResponse
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CategoryUseCase
    constructor(
        private val discoAPIRepository: DiscoApiRepository,
        private val unityRepository: UnityRepository,
        private val config: FirebaseConfigValuesProvider,
        private val firebaseConfigManager: FirebaseConfigManager,
        private val unityPreferenceUtils: UnityPreferenceUtils
    ) {

        /**
         * Flow for downloading data and categories
         */
        val categoriesFlow = MutableSharedFlow<Resource<DomainCategoryItemsContent>>(1)

        // Walks the tree depth first, adding each parent before its children, so A with children B
        // and C, where B has child D, gives A, B, D, C; a null list gives an empty list.
        private fun flattenCategories(list: List<CategoryItem>?): List<CategoryItem> {
            val result = mutableListOf<CategoryItem>()
            list?.forEach {
                result.add(it)
                if (it.children != null) {
                    result.addAll(flattenCategories(it.children))
                }
            }
            return result
        }

        private fun buildCategoriesUrls(
            categoriesData: CategoryListResponse,
            menuResponse: MenusResponse,
        ): DomainCategoryItemsContent {
            val flatCategories = flattenCategories(categoriesData.sitemap)

            // associateBy keeps the last element for a repeated key, so if two categories share a
            // name or path, the one later in flattened order wins.
            val mapById = flatCategories.associateBy { it.categoryId }
            val mapByFullUrlPath = flatCategories.associateBy { it.fullUrlPath }
            val mapByName = flatCategories.associateBy { it.name }

            // Insertion order is kept, so menu types appear in the order the feed first lists
            // them, with the sitemap added after them.
            val menuItems = LinkedHashMap<MenuTypes, List<DomainCategoryItem>>()

            // Matched menu items, keyed by the id of their category
            val categoryMenuMap = LinkedHashMap<Long, MenusResponse.Content.Menu.MenuItem>()

            //Sitemap and menu list should be matched by categories and fullUrl links:
            menuResponse.content.menus.forEach { menu ->
                val type = MenuTypes.values()
                    .take(6)
                    .firstOrNull { it.type == menu.type }
                // Menus whose type matches none of the first six MenuTypes entries are dropped,
                // and a later menu of the same type overwrites an earlier one in menuItems.
                type?.let { menuType ->
                        val list =
                            DomainCategoryItemFactory.buildDomainCategoryItems(menuType, menu.menuItems) { menuItem ->
                                val categoryItem = when {
                                    // Matching tries id, then full URL path, then name, so a menu
                                    // item with an unknown id but a known path still matches by
                                    // path; an item matching none of them maps to null.
                                    menuItem.categoryId != null && mapById.containsKey(menuItem.categoryId) -> mapById[menuItem.categoryId]
                                    menuItem.fullUrlPath != null && mapByFullUrlPath.containsKey(menuItem.fullUrlPath) -> mapByFullUrlPath[menuItem.fullUrlPath]
                                    menuItem.name != null && mapByName.containsKey(menuItem.name) -> mapByName[menuItem.name]
                                    else -> null
                                }
                                if (categoryItem != null) {
                                    // The key is the category's id, which the top navigation pass
                                    // looks up as c.id; a later menu item matching the same
                                    // category replaces an earlier one.
                                    categoryMenuMap[categoryItem.id] = menuItem
                                }
                                categoryItem
                            }

                        // When the factory returns null for a menu, that menu type gets no entry
                        // at all.
                        if (list != null) {
                            menuItems[menuType] = list
                        }
                    }
            }

            categoriesData.sitemap?.let { sitemap ->
                val sitemapItems = sitemap.map { item ->
                    item.toDomainCategoryItem { c ->
                        val isVisibleInMenu = c.visibility?.get("inMenu") == true
                        // A sitemap category counts as available for the app only when both its
                        // inMenu and app flags are exactly true; a missing map or key gives false.
                        val isAllowedForApp = c.availableFor?.get("app") == true
                        linkedMapOf("app" to (isVisibleInMenu && isAllowedForApp))
                    }
                }
                menuItems[MenuTypes.SITEMAP] = sitemapItems
            }

            // Rebuilds each top navigation item from its network category, so that availability
            // comes from the matched menu item: its availableFor, or app true when it has none, or
            // null when the category was never matched.
            if (menuItems[MenuTypes.TOP_NAVIGATION] != null) {
                val newItemsList = mutableListOf<DomainCategoryItem>()
                menuItems[MenuTypes.TOP_NAVIGATION]?.forEach { item ->
                    val domainCategoryItem = item.networkItem?.let {
                        it.toDomainCategoryItem { c ->
                            val localRemoteAvailability = categoryMenuMap[c.id]
                            localRemoteAvailability?.let { menuItem ->
                                menuItem.availableFor ?: linkedMapOf("app" to true)
                            }
                        }
                    }

                    if (domainCategoryItem != null) {
                        newItemsList.add(domainCategoryItem)
                    } else {
                        // Items without a network category are kept as they are and marked as
                        // available for the app.
                        item.menuAvailableFor = linkedMapOf("app" to true)
                        newItemsList.add(item)
                    }
                }

                menuItems[MenuTypes.TOP_NAVIGATION] = newItemsList
            }

            return DomainCategoryItemsContent(menuItems)
        }


        /**
         * Method for data loading
         */
        suspend fun execute() {
            initiateDataLoading(true)
        }

        /**
         * Method for async data loading combined with categories
         *
         * @param isFirstLoad only the first load waits for the config and retries when the categories URL is missing
         */
        private suspend fun initiateDataLoading(isFirstLoad: Boolean) {
            // Config URLs are looked up per tenant, using the tenant id as a string.
            val categoryURL =
                config.getArticlesCategoriesUrl(unityPreferenceUtils.tenantId.toString())

            Timber.d("[DATA] init data loading")

            if (categoryURL == null) {
                // Only the first call waits and retries, and the retry passes false, so a URL
                // still missing after the config has loaded ends loading without emitting
                // anything.
                if (isFirstLoad) {
                    // The caller waits for the config, so the retry runs with the same dispatcher
                    // and job and is cancelled with it.
                    suspendCancellableCoroutine<Unit> { cont ->
                        firebaseConfigManager.addListenerAndNotifyIfLoaded(object :
                            FirebaseConfigManager.FirebaseConfigLoadingListener {
                            override fun onLoadingFinished() {
                                // The isActive check stops a second resume if the listener fires
                                // again or after cancellation, since resuming a continuation twice
                                // throws.
                                if (cont.isActive) cont.resume(Unit)
                            }
                        })
                    }
                    initiateDataLoading(false)
                }
                return
            }
            val menuURL = config.getMenuFeedUrl(unityPreferenceUtils.tenantId.toString())


            // collect suspends for as long as the combined flow stays active, so execute does not
            // return before it completes; the replay buffer of one gives late subscribers the
            // latest result.
            loadItems(categoryURL, menuURL)
                .collect { items ->
                    categoriesFlow.emit(items)
                }
        }

        /**
         * Method that combines loading of categories and menus
         */
        suspend fun loadItems(
            catUrl: String,
            menuUrl: String,
        ): Flow<Resource<DomainCategoryItemsContent>> {
            val tenantId = unityPreferenceUtils.tenantId.toString()

            Timber.d("[DATA] start loading $catUrl $menuUrl")

            val categoryFlow = unityRepository.getCategoryItems(
                url = catUrl,
                tenantId = tenantId
            )

            val menuCategories = discoAPIRepository.getMenusItems(menuUrl, tenantId)


            // combine emits only after both flows have emitted once, then again on each new value
            // from either, and flowOn runs the upstream requests and the merge on the IO
            // dispatcher.
            return combine(categoryFlow, menuCategories) { catResponse, menuResponse ->
                var content: DomainCategoryItemsContent? = null
                if (catResponse.data != null && menuResponse.data != null) {
                    Timber.d("[DATA] loaded")
                    // Content is built on every emission where both sides have data, including
                    // loading and error states that carry data.
                    content = buildCategoriesUrls(catResponse.data!!, menuResponse.data!!)
                }

                when {
                    // An error on either side takes precedence over the other status, and the
                    // category error is preferred; for example, a successful category response
                    // with a menu error that has no throwable yields an IllegalAccessError, still
                    // carrying any content built.
                    catResponse.status == Resource.Status.ERROR || menuResponse.status == Resource.Status.ERROR -> {
                        var throwable = catResponse.error ?: menuResponse.error
                        if (throwable == null) {
                            throwable =
                                IllegalAccessError("MenuResponse and CategoriesResponses are null")
                        }
                        Resource.error(throwable, content)
                    }
                    // Success is reported only when both responses succeeded, and content stays
                    // null if either had no data.
                    catResponse.status == Resource.Status.SUCCESS && menuResponse.status == Resource.Status.SUCCESS -> {
                        Resource.success(data = content)
                    }
                    else -> {
                        // Any other mix, such as one side still loading, is reported as loading,
                        // with whatever content was built.
                        Resource.loading(data = content)
                    }
                }
            }.flowOn(Dispatchers.IO)
        }
    }

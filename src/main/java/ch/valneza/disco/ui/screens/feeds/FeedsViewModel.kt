/*
 * Turns a category's loaded articles into the feed list a screen shows, and keeps that list
 * current. New loading parameters reach articlesLiveData through categoryItemDataMediator. Each
 * change cancels the previous load, starts a new one, and passes every result through
 * processLoadedFeeds on the IO dispatcher. The list emitted last is kept in lastEmitedResource.
 * When the section processors fill stubs from their caches, the change is applied to a copy of
 * that list under a mutex and emitted again. Paywall and resume events reset the tracking flag and
 * reload, and the first successful load per category run starts paywall tracking.
 */
package ch.valneza.disco.ui.screens.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.session.ResumeEventsProvider
import app.feed.elements.DateSectionBuilder
import app.feed.elements.FeedDependencies
import app.feed.elements.FeedStubResolver
import app.cache.events.CategoryRegistry
import app.ads.AdStatusBinder
import app.disco.mapping.transformArticleTeaserToUI
import app.disco.factory.CommentUrlBuilder
import app.disco.factory.TdaTrackingUtils
import app.navigation.inject.main.StoryClickRouter
import app.paywall.di.LoggedInStateSync
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.domain.feeds.EmbedsFeedsItemNetworkProcessor
import ch.valneza.disco.domain.feeds.MostReadFeedsItemsNetworkProcessor
import ch.valneza.disco.domain.feeds.NewestArticlesLightProcessor
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor
import ch.valneza.disco.domain.paywall.PaywallNavigationController
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoFirstPageEndFeedItem
import ch.valneza.disco.model.DiscoMostPopularHeader
import ch.valneza.disco.model.DiscoNativeAdTeaser
import ch.valneza.disco.model.DiscoStubElement
import ch.valneza.disco.model.FirstPageEndFeedItem
import ch.valneza.disco.model.NewsletterRequestStatus
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.UISectionItem
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.misc.extensions.setDiscoCellsTypes
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.model.LoginFragmentModel
import ch.valneza.unity.paywall.model.PianoModel
import ch.valneza.unity.paywall.model.paywall.PaywallUser
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import ch.valneza.unity.ui.feature.articles.domain.ArticleLoadingController
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.repository.extensions.map
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.misc.extensions.asNonCancellingLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FeedsViewModel(
        provider: FeedDependencies,
        articleTransitionNavigator: StoryClickRouter,
        articleLoadingController: ArticleLoadingController,
        connectivityListenerDelegate: ConnectivityListenerDelegate,
        firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
        sortArticlesByDateProcessor: DateSectionBuilder,
        embedsArticlesProcessor: EmbedsFeedsItemNetworkProcessor,
        newsletterArticlesProcessor: NewsletterFeedsItemNetworkProcessor,
        newestArticlesLightProcessor: NewestArticlesLightProcessor,
        discoTDATracker: LoggedInStateSync,
        firebaseScreenViewTracker: FirebaseScreenViewTracker,
        firebaseEventsTracker: FirebaseEventsTracker,
        tdaTrackingUtils: TdaTrackingUtils,
        discoPreferences: DiscoPreferences,
        discoAdFreeController: AdStatusBinder,
        paywallManager: PaywallManager,
        contentRefreshRequiredNotifier: ResumeEventsProvider,
        mostReadFeedsItemsNetworkProcessor: MostReadFeedsItemsNetworkProcessor,
        urlUtils: CommentUrlBuilder,
        userStatusProvider: UserStatusProvider,
        paywallConfig: PaywallConfig,
        topNavigatorController: TopNavigatorController,
        dispatchers: AppDispatchers,
        loginFragmentListener: LoginFragmentListener,
        paywallNavigatorController: PaywallNavigationController,
        categoryNameProvider: CategoryRegistry,
) {

    companion object {
        /**
         * Key of the cached element that paywallStatusListener removes from
         * newestArticlesLightProcessor, so the next load cannot reuse it after a paywall change.
         */
        private const val BUNDLE_IDENTIFIER = "newsticker-light"
    }

    /**
     * Parent job of the current load. switchMap cancels and replaces it for each new parameter
     * set, so coroutines and listeners of an older load stop. handleLoginFragmentClose also
     * launches on it.
     */
    private var loadingJob: Job = SupervisorJob()
    private val feedSectionProvider: FeedDependencies = provider
    private val articleTransitionNavigator: StoryClickRouter = articleTransitionNavigator
    private val articleLoadingController:ArticleLoadingController = articleLoadingController
    private val connectivityListenerDelegate: ConnectivityListenerDelegate = connectivityListenerDelegate
    private val configValuesProvider: FirebaseConfigValuesProvider = firebaseConfigValuesProvider
    private val sortArticlesByDateProcessor: DateSectionBuilder = sortArticlesByDateProcessor
    private val embedsFeedsProcessor: EmbedsFeedsItemNetworkProcessor = embedsArticlesProcessor
    private val newsletterFeedsProcessor: NewsletterFeedsItemNetworkProcessor = newsletterArticlesProcessor
    private val newestArticlesLightProcessor: NewestArticlesLightProcessor = newestArticlesLightProcessor
    private val discoTdaTracker: LoggedInStateSync = discoTDATracker
    private val firebaseScreenViewTracker: FirebaseScreenViewTracker = firebaseScreenViewTracker
    private val firebaseEventsTracker: FirebaseEventsTracker = firebaseEventsTracker
    private val tdaTrackingUtils: TdaTrackingUtils = tdaTrackingUtils
    private val discoPreferences: DiscoPreferences = discoPreferences
    private val discoAdFreeController: AdStatusBinder = discoAdFreeController
    private val paywallManager: PaywallManager = paywallManager
    private val contentRefreshRequiredNotifier: ResumeEventsProvider = contentRefreshRequiredNotifier
    private val mostReadFeedsProcessor: MostReadFeedsItemsNetworkProcessor = mostReadFeedsItemsNetworkProcessor
    private val urlUtils: CommentUrlBuilder = urlUtils
    private val userStatusProvider: UserStatusProvider = userStatusProvider
    private val paywallConfig: PaywallConfig = paywallConfig
    private val topNavigatorController: TopNavigatorController = topNavigatorController
    private val dispatchers: AppDispatchers = dispatchers
    private val loginFragmentListener: LoginFragmentListener = loginFragmentListener
    private val paywallNavigatorController: PaywallNavigationController = paywallNavigatorController
    private val categoryNameProvider: CategoryRegistry = categoryNameProvider

    /**
     * Last list handed to the LiveData. updateThenEmit works on copies of it, so feedModelEmit
     * must have run at least once before any updateThenEmit call. emitData keeps that order.
     */
    lateinit var lastEmitedResource: Resource<List<DiscoFeedItem>?>

    /**
     * Carries the parameters that drive articlesLiveData. Only the category source sets its value;
     * the connectivity source only updates isOnline, so a connectivity change alone does not start
     * a reload.
     */
    val categoryItemDataMediator = MediatorLiveData<ArticlesLoadingParameters>()
    /**
     * False until the first successful load after construction, a paywall change or a resume that
     * reloads. While it is false, the next SUCCESS runs trackingCall and updateNameAvailable once.
     */
    private var isCategoryLoaded = false
    /**
     * Read by trackingCall: the login or overlay screen is opened only while this is true.
     */
    var isLoginFlowPending = false

    private var isOnline = connectivityListenerDelegate.connectivityLiveData.value

    /**
     * One feed list per loading-parameter set. A new parameter set drops the previous inner
     * LiveData.
     */
    val articlesLiveData: LiveData<Resource<List<DiscoFeedItem>?>>

    /**
     * Order in which processLoadedFeeds and isEmittingAllowed hand the list to each processor.
     */
    private var feedSectionProcessors = listOf<FeedStubResolver<*>>(
            embedsFeedsProcessor, newsletterFeedsProcessor, mostReadFeedsProcessor, newestArticlesLightProcessor
    )

    /**
     * Forwards a closed login screen's result code to handleLoginFragmentClose.
     */
    val loginFragmentCloseObserver = Observer<Int> { resultCode ->
        handleLoginFragmentClose(resultCode)
    }

    init {
        categoryItemDataMediator.addSource(articleLoadingController.getCategoryItemData()) { articlesLoadingParameters ->
            categoryItemDataMediator.value = articlesLoadingParameters
        }

        // Adding the source also keeps isOnline in step while the mediator is observed.
        categoryItemDataMediator.addSource(connectivityListenerDelegate.connectivityLiveData) { connected ->
            isOnline = connected
        }
        // Each emission runs on Dispatchers.Main.immediate under a fresh SupervisorJob. Because
        // the previous job is cancelled first, only the newest parameter set keeps producing data.
        articlesLiveData = categoryItemDataMediator.switchMap { articlesLoadingParameters ->
            loadingJob.cancel()
            loadingJob = SupervisorJob()
            val context = CoroutineScope(loadingJob + Dispatchers.Main.immediate).coroutineContext
            liveData(context) {
                // Read at load time from the delegate rather than from the isOnline field. An
                // unknown state counts as offline.
                val isOnline = connectivityListenerDelegate.connectivityLiveData.value ?: false
                // The copy carries the new job, so work started by the controller for this load
                // belongs to it.
                val articlesLoadingResultLiveData = articleLoadingController.loadArticles(
                        isOnline = isOnline, isShouldFetch = true, parameters = articlesLoadingParameters.copy(
                        loadingJob = loadingJob
                )
                )

                articlesLoadingResultLiveData
                        .map { resource ->
                            if (resource.status == Resource.Status.SUCCESS) {
                                // Every success marks the feed as loaded before. The block below
                                // runs only on the first success, because it sets
                                // isCategoryLoaded.
                                discoPreferences.isFeedsListLoadedBefore = true
                                if (!isCategoryLoaded) {
                                    trackingCall()
                                    updateNameAvailable()
                                    isCategoryLoaded = true
                                }
                            }
                            // Only the data is transformed; status stays as it was. Because of
                            // flowOn below, this map and processLoadedFeeds run on the IO
                            // dispatcher.
                            resource.map { processLoadedFeeds(it) }
                        }
                        .flowOn(dispatchers.io)
                        .asNonCancellingLiveData<Resource<List<DiscoFeedItem>?>>(context) {
                            // Called for each processed resource inside the LiveData scope. The
                            // result LiveData is then attached with emitSource, so a later
                            // switchMap emission detaches it.
                            emitData(it, context)
                        }
                        .let { emitSource(it) }
            }
        }
    }

    /**
     * Emits the fresh list first, which sets lastEmitedResource. Only then does it point every
     * processor's callbacks at this scope. Finally it runs one pass that replaces stubs already
     * cached, emitting again only if something changed.
     */
    private suspend fun LiveDataScope<Resource<List<DiscoFeedItem>?>>.emitData(resource: Resource<List<DiscoFeedItem>?>, context: CoroutineContext) {
        feedModelEmit(this, resource)

        feedSectionProcessors.forEach { feedSectionProcessor ->
            feedSectionProcessor.updateListener = processLoadedData(this, context, feedSectionProcessor)
        }
        // The newsletter result is not inspected: any result re-runs the cached-stub pass for
        // every processor.
        newsletterFeedsProcessor.newsletterResultListener = getNewsletterResultListener(this, context)

        updateThenEmit(this, context) { currentData ->
            // Add or replace section items from caches
            isEmittingAllowed(currentData)
        }
    }

    /**
     * Serialises updateThenEmit, so two callbacks never start from the same copy and overwrite
     * each other's replacements.
     */
    private val loadMutex = Mutex()
    /**
     * Applies processing to a copy of the last emitted data and emits it with the last status.
     * With null data, or when processing returns false, nothing is emitted. Runs in a coroutine of
     * currentContext, so it stops with the load's job.
     */
    private fun updateThenEmit(emitter: LiveDataScope<Resource<List<DiscoFeedItem>?>>, currentContext: CoroutineContext, processing: (MutableList<DiscoFeedItem>) -> Boolean) {
        CoroutineScope(currentContext).launch {
            loadMutex.withLock {
                val currentData = lastEmitedResource.data?.toMutableList() ?: return@withLock
                // Emit only if the processing changed the data
                if (!processing(currentData)) return@withLock
                // Resource.map keeps the previous status and swaps in the edited list;
                // feedModelEmit then records it as the new last resource.
                feedModelEmit(emitter, lastEmitedResource.map { currentData })
            }
        }
    }

    private suspend fun feedModelEmit(emitter: LiveDataScope<Resource<List<DiscoFeedItem>?>>, data: Resource<List<DiscoFeedItem>?>) {
        lastEmitedResource = data
        emitter.emit(lastEmitedResource)
    }

    private val paywallStatusListener = object : PaywallManager.OnPaywallStatusChanged {
        override fun onPaywallStatusChanged(status: Boolean, paywallUser: PaywallUser?) {
            // Lets the reload triggered below run tracking again for the new paywall state.
            isCategoryLoaded = false
            newestArticlesLightProcessor.cachedElements.remove(BUNDLE_IDENTIFIER)
            articleLoadingController.refresh()
        }
    }

    /**
     * reloadFeedIfNeed(true) returns whether a reload started. When it did, isCategoryLoaded
     * becomes false so tracking runs on the next success; when it did not, the flag stays true.
     */
    private val contentRefreshObserver = { _: Unit ->
        isCategoryLoaded = !articleLoadingController.reloadFeedIfNeed(true)
    }

    init {
        paywallManager.addListener(paywallStatusListener)
        contentRefreshRequiredNotifier.addListener(contentRefreshObserver)
    }

    /**
     * Builds the displayed list. It inserts a first-page-end marker, sets cell types, maps to UI
     * models and adds date sections. It then registers custom sections with their processors,
     * removes hidden custom sections and the markers, and drops native ads hidden for ad-free
     * users. Null input gives null.
     */
    private fun processLoadedFeeds(articles: List<FeedItem>?): MutableList<DiscoFeedItem>? {
        var articles = articles?.toMutableList()
        val firstPage = articleLoadingController.getFirstPage()
        // Example: first page of 20 and 35 articles puts the marker at index 20. With 15 or 20
        // articles it goes at the end. An empty first page or an empty list gets no marker.
        if (!firstPage.isNullOrEmpty() && articles?.size ?: 0 > 0) {
            if ((articles?.size ?: 0) > firstPage.size) {
                articles?.add(firstPage.size, FirstPageEndFeedItem())
            } else {
                articles?.add(FirstPageEndFeedItem())
            }
        }

        // Without a layout mapping an empty map is passed.
        articles?.setDiscoCellsTypes(configValuesProvider.getLayoutMapping()?.phone ?: emptyMap())

        val articleItems = articles?.transformArticleTeaserToUI(
                feedSectionProvider,
                configValuesProvider.getParameterByKey("ShowBundlesInAllSections").let { parameter ->
                    if (parameter.isNullOrEmpty()) {
                        // Null or empty parameter means false. Otherwise "1" or "2" mean true, "0"
                        // means false, and a non-number such as "yes" falls to the catch and means
                        // false.
                        false
                    } else {
                        try {
                            parameter.toInt() != 0
                        } catch (e: NumberFormatException) {
                            false
                        }
                    }
                }
        )?.toMutableList()

        // Add date sections: throughout newsticker and author feeds, after the first page in other feeds
        articleItems?.let { items ->
            val categoryItem = articleLoadingController.getCategoryItem()
            // The loops walk this copy because processTeaserDate inserts into items while they run.
            val itemsCopy = items.toMutableList()
            val categoryId = categoryItem?.categoryId
            // Author feeds get date sections throughout but no header. Newsticker gets both.
            val isAuthorCategory = categoryId?.startsWith("AppAUTHOR") == true
            if (categoryItem != null && (categoryId == "newsticker" || isAuthorCategory)) {
                if (itemsCopy.isNotEmpty()) {
                    val headerSection = UISectionItem(
                            SectionItem(categoryItem.sectionTitle),
                            DomainCategoryItem(categoryId = "newsticker"),
                            true
                    )
                    if (!isAuthorCategory) {
                        // Inserted in both lists, so the header is at index 0 of the list being
                        // filled and the list being walked.
                        items.add(0, headerSection)
                        itemsCopy.add(0, headerSection)
                    }
                    // Long.MAX_VALUE as the starting value; each call returns the value passed to
                    // the next teaser.
                    var lastDate = Long.MAX_VALUE
                    itemsCopy.forEach { item ->
                        if (item is UIArticleTeaserModel) {
                            lastDate = sortArticlesByDateProcessor.processTeaserDate(item, lastDate, items, false)
                        }
                    }
                }
            } else if (itemsCopy.isNotEmpty()) {
                var lastDate = Long.MAX_VALUE
                var isFirstAfterPageEnd = false
                // Int.MAX_VALUE means no marker seen yet. Without a marker, no teaser in these
                // feeds is processed. Indexes come from the unchanged copy, so inserted sections
                // do not shift them.
                var firstPageEndIndex = Int.MAX_VALUE
                itemsCopy.forEachIndexed { index, item ->
                    if (item is DiscoFirstPageEndFeedItem) {
                        firstPageEndIndex = index
                        // Only the first teaser after the marker gets true; it is reset right
                        // after.
                        isFirstAfterPageEnd = true
                    } else if (index > firstPageEndIndex && item is UIArticleTeaserModel) {
                        lastDate = sortArticlesByDateProcessor.processTeaserDate(item, lastDate, items, isFirstAfterPageEnd)
                        isFirstAfterPageEnd = false
                    }
                }
            }
        }

        feedSectionProcessors.forEach { process ->
            // Register the custom sections with their processor and fill them with its data
            var offset = 0
            // The walk uses a snapshot while replaceStub changes the live list. offset adds the
            // size change so far. Example: a replacement at index 5 that grows the list by 2 puts
            // the next match at snapshot index 9 at live index 11.
            articleItems?.toList()?.forEachIndexed { index, feedItem ->
                if (feedItem is UISectionItem) {
                    feedItem.sectionModel.customTypeIdentifier?.let { identifier ->
                        if (identifier.startsWith(process.feedId)) {
                            // Same lock as replaceCachedStubs, so section registration and stub
                            // replacement for one processor do not interleave.
                            synchronized(process.cachedElements) {
                                process.sectionItems[identifier] = feedItem
                                val sizeBefore = articleItems.size
                                process.replaceStub(
                                        index + offset,
                                        identifier,
                                        articleItems
                                )
                                offset += articleItems.size - sizeBefore
                            }
                        }
                    }
                }
            }
        }

        articleItems?.toList()?.forEach {
            // Remove all custom sections except the most popular one
            if (it is UISectionItem) {
                // Only sections of type "section" with subtype "custom" are removed, and the
                // "most-popular" one is kept. Other section items stay.
                if (it.sectionModel.articleTeaser?.type == "section") {
                    if (it.sectionModel.articleTeaser?.subType == "custom") {
                        if (it.sectionModel.customTypeIdentifier != "most-popular") {
                            articleItems.remove(it)
                        }
                    }
                }
            }
        }

        // The markers only anchored the date sections above and are not displayed.
        articleItems?.removeAll { item ->
            item is DiscoFirstPageEndFeedItem
        }

        articleItems?.toList()?.forEach {
            // Ad-free users see native ads only when the ad config allows them for ad-free users
            when (it) {
                is DiscoNativeAdTeaser -> {
                    // Not ad-free: shown. Ad-free: shown as the ad config allows, and shown when
                    // there is no config.
                    val isAdVisible = if (discoAdFreeController.adFreeStatusProvider.isAdFree()) {
                        discoAdFreeController.fbConfigValuesProvider.getAdConfig()?.isCrassForAdFreeUsers ?: true
                    } else {
                        true
                    }
                    if (!isAdVisible) articleItems.remove(it)
                }
            }
        }

        return articleItems
    }


    /**
     * Builds a processor's updateListener. The String argument is ignored; each call repeats the
     * cached-stub pass for this processor alone on the latest emitted list.
     */
    private fun processLoadedData(
            scope: LiveDataScope<Resource<List<DiscoFeedItem>?>>,
            context: CoroutineContext,
            stubResolver: FeedStubResolver<*>
    ): (String) -> Unit = {
        updateThenEmit(scope, context) { currentData ->
            replaceCachedStubs(stubResolver, currentData)
        }
    }

    private fun getNewsletterResultListener(
            scope: LiveDataScope<Resource<List<DiscoFeedItem>?>>,
            context: CoroutineContext
    ): (Any?) -> Unit = {
        updateThenEmit(scope, context) { currentData ->
            isEmittingAllowed(currentData)
        }
    }

    /**
     * @param currentData All received data, combined
     * @return Whether any processor replaced a stub with cached data
     */
    private fun isEmittingAllowed(currentData: MutableList<DiscoFeedItem>): Boolean {
        // map runs every processor before any checks the results. A direct any would stop at the
        // first true, and later processors would not fill their stubs.
        return feedSectionProcessors.map { stubResolver ->
            replaceCachedStubs(stubResolver, currentData)
        }.any { it }
    }

    /**
     * Replaces the stubs of [stubResolver] that have cached data and requests the data of the others.
     * @return Whether a stub was replaced
     */
    private fun replaceCachedStubs(stubResolver: FeedStubResolver<*>, mutableList: MutableList<DiscoFeedItem>): Boolean {
        // Called on the list before stubs are looked up.
        stubResolver.restoreStubs(mutableList)
        var replaced = false
        var offset = 0
        // Snapshot walk with offset, for the same reason as in processLoadedFeeds. Only stubs
        // whose elementId starts with this processor's feedId are handled.
        mutableList.toList().forEachIndexed { index, item ->
            if (item is DiscoStubElement) {
                synchronized(stubResolver.cachedElements) {
                    // An uncached stub only starts loading, and its result comes back through
                    // updateListener. A cached stub is replaced in place.
                    if (item.elementId.startsWith(stubResolver.feedId)) {
                        if (!stubResolver.cachedElements.containsKey(item.elementId)) {
                            // Nothing is replaced now; when the data arrives, updateListener runs
                            // this pass again.
                            stubResolver.fetchData(item.elementId)
                        } else {
                            val sizeBefore = mutableList.size
                            stubResolver.replaceStub(index + offset, item.elementId, mutableList)
                            offset += mutableList.size - sizeBefore
                            replaced = true
                        }
                    }
                }
            }
        }
        return replaced
    }

    private fun handleLoginFragmentClose(resultCode: Int) {
        // Code 1 runs tracking again on the load's job. Code 2 navigates back. Any other code does
        // nothing.
        if (resultCode == 1) {
            CoroutineScope(loadingJob + Dispatchers.Main.immediate).launch {
                trackingCall()
            }
        } else if ((resultCode == 2)) {
            topNavigatorController.navigateBack(true)
        }
    }


    /**
     * Launches in GlobalScope and returns at once, so cancelling loadingJob does not stop this
     * collection. Each model from tackCategory is acted on only while isLoginFlowPending is set.
     */
    private suspend fun trackingCall() {
        GlobalScope.launch {
            paywallManager.tackCategory(
                    articleLoadingController.getCategoryItem(),
                    articleLoadingController.getArticleFeed()?.contentData
            )
                    .map {
                        if (isLoginFlowPending) {
                            if (it is LoginFragmentModel) {
                                // The login screen opens only for a user without in-app access
                                // while the paywall is active.
                                if (!userStatusProvider.isHaveInAppAccess() && paywallConfig.isPaywallActive()) {
                                    topNavigatorController.openLoginFragment(it, true)
                                }
                            } else if (it is PianoModel) {
                                // The overlay's close result comes back through
                                // handleLoginFragmentClose, the same path as the login screen.
                                paywallNavigatorController.onOverlayClosed = { resultCode ->
                                    handleLoginFragmentClose(resultCode)
                                }
                                topNavigatorController.openPianoContainer(it.event, null)
                            }
                        }
                    }
                    .flowOn(dispatchers.main)
                    .collect { }
        }
    }

    /**
     * Only for author categories: registers the first author's first name, a space and last name
     * as the category name. Nothing happens without a category, without authors, or when the list
     * is empty.
     */
    private fun updateNameAvailable() {
        articleLoadingController.getCategoryItem()?.let { category ->
            if (category.categoryId?.startsWith("AppAUTHOR") == true) {
                val authorElements = articleLoadingController.getArticleFeed()?.contentData?.author?.authors

                if (authorElements.isNullOrEmpty())
                    return

                categoryNameProvider.setName(
                        category.categoryId!!,
                        "${authorElements[0].firstName} ${authorElements[0].lastName}"
                )
            }
        }
    }

    /** Loads the feed again from its first page. */
    fun refresh() = articleLoadingController.refresh()

    /** Adds the feed's next page, when there is one. */
    fun loadNextPage() = articleLoadingController.loadNextPage()

    /** Signs [email] up for the newsletter at [url]; how it stands goes to [onResult]. */
    fun signUpNewsletter(url: String, email: String, onResult: (NewsletterRequestStatus) -> Unit) =
        newsletterFeedsProcessor.signUp(url, onResult, email)

    fun openArticle(article: DiscoFeedItem, origin: String?) {

        if (article is DiscoMostPopularHeader) {
            // A header with no stored state counts as collapsed, so the first tap expands it. The
            // listener call then re-runs the most-read processor's stub pass so the list is
            // emitted again.
            val oldValue = mostReadFeedsProcessor.expandedStates[article.mostPopularType] ?: false
            mostReadFeedsProcessor.expandedStates[article.mostPopularType] = !oldValue
            mostReadFeedsProcessor.updateListener?.invoke("most-popular")
        } else {
            // Non-teasers pass a null id. The track model receives the list currently shown.
            val trackModel = tdaTrackingUtils.createTrackModel((article as? UIArticleTeaserModel)?.id, articlesLiveData.value?.data, origin, article)
            articleTransitionNavigator.onStoryClicked(article, origin, trackModel)
        }
    }

}

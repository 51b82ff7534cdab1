/*
 * Shows one story on top of UnityStoryDetailFragment and connects injected navigation, tracking,
 * toolbar and view-model helpers to the base class's hooks. onCreate injects the fields before
 * super.onCreate runs. onCreateView places a thin read-progress bar next to the base content.
 * onViewCreated sets up the details navigator, the view model, the web view, the toolbar and the
 * LiveData observers, and onDestroyView removes the listeners that are held outside the view. For
 * each article, openStory either renders it natively and posts related teasers to the view model's
 * data source, or opens it in a web view. Scroll events feed readProgress, which onDestroy reports
 * as a scroll-depth event.
 */
package ch.valneza.disco.ui.screens.story

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.R
import ch.valneza.disco.databinding.FragmentStoryDetailsContainerBinding
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import app.feed.deeplink.StoryDeepLinkHandler
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.ToolbarMenuSettings
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.navigation.screens.ChromeClientScreen
import ch.valneza.disco.ui.navigation.screens.DetailsStartScreen
import ch.valneza.disco.ui.navigation.screens.SlideShowScreen
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.disco.ui.screens.main.model.CategoryItemSavedModel
import app.feed.model.FeedItemModel
import app.feed.model.FeedPlaceholderItem
import app.feed.model.RelatedArticlesItem
import app.navigation.inject.main.StoryClickRouter
import app.navigation.inject.top.TopAppNavigator
import app.story.details.EntitlementObserver
import app.story.details.StoryArticleLengthListener
import app.story.details.StoryBackPressRunnable
import app.story.details.StoryLayoutListener
import app.story.details.StoryListObserver
import app.story.details.StoryPositionListener
import app.story.details.StorySlideshowObserver
import app.story.details.feed.FeedDelegationAdapter
import app.story.fullscreen.FullscreenStoryFragment
import details.DetailsFlow
import details.DetailsNavigator
import app.ui.toolbar.ShareToolbarComponent
import app.disco.factory.ShareUtils
import app.disco.factory.TdaTrackingUtils
import app.disco.factory.CommentUrlBuilder
import app.paywall.di.LoggedInStateSync
import app.paywall.ui.ContactSupportHelper
import app.disco.mapping.transformArticleTeaserToSingleUIModel
import d.b.a.j.g.dialog.DialogHelper
import ch.valneza.unity.disco.base.misc.logger.DiscoFileLogger
import ch.valneza.unity.disco.base.misc.utils.WebViewUtils
import ch.valneza.unity.disco.base.ui.base.BackButtonListener
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.toArticleTeaser
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.base.misc.extensions.openUrl
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.misc.widget.NestedScrollView
import ch.valneza.unitystory.navigation.OpenSlideShowListener
import ch.valneza.unitystory.ui.StoryTrackingHandler
import ch.valneza.unitystory.ui.UnityStoryDetailFragment
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

class StoryDetailsFragment : UnityStoryDetailFragment(), BackButtonListener {

    @Inject
    lateinit var dbLiveDataUtils: DBLiveDataUtils
    @Inject
    lateinit var userAgentUtils: UserAgentUtils
    @Inject
    lateinit var detailsViewModel: DetailsViewModel
    /**
     * onViewCreated sets its containerId, navigator and root screen, and then attaches it to its
     * Cicerone navigator holder.
     */
    @Inject
    lateinit var detailsNavigatorController: DetailsFlow
    @Inject
    lateinit var navigator: StoryClickRouter
    @Inject
    lateinit var shareUtils: ShareUtils
    @Inject
    lateinit var bookmarkManager: BookmarkManager
    @Inject
    lateinit var tdaTrackingUtils: TdaTrackingUtils
    /**
     * Passed only to ShareToolbarComponent when the toolbar is built.
     */
    @Inject
    lateinit var discoTDATracker: LoggedInStateSync
    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var urlUtils: CommentUrlBuilder
    @Inject
    lateinit var firebaseEventsTracker: FirebaseEventsTracker
    @Inject
    lateinit var topNavigatorController: TopNavigatorController
    @Inject
    lateinit var discoWebAppNavigator: TopAppNavigator
    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher
    @Inject
    lateinit var storyTargetSpecificDependencies: StoryTargetSpecificDependencies
    @Inject
    lateinit var dialogHelper: DialogHelper
    @Inject
    lateinit var readerFeedbackEmailHelper: ContactSupportHelper

    /**
     * Assigned anew in every onViewCreated. onResume, onPause and openStory all use it, so it must
     * be assigned before any of them runs.
     */
    lateinit var storyTrackingHandler: StoryTrackingHandler

    /** Store data for the screen view tracking */
    @JvmField
    var shouldTrackScreenView = false
    /**
     * Null until it is set from outside. Sharing, bookmark tracking, comment tracking and
     * scroll-depth tracking all pass it on as is.
     */
    @JvmField
    var reportsPosition: Int? = null

    /**
     * Non-null only from onCreateView until the last step of onDestroyView.
     */
    private var binding: FragmentStoryDetailsContainerBinding? = null

    /**
     * The ratio of viewport plus clamped scroll to content height, written by
     * updateScrollProgress. onDestroy reads it once.
     */
    private var readProgress = 0f
    /**
     * The last article accepted by openStory, or the one passed through openWebsiteUrl (which may
     * be null). Its meta.updated value is what openStory compares to skip repeats.
     */
    @JvmField
    var currentArticle: UnityArticle? = null
    /**
     * Set by loadStory and cleared by openStory once an article gets past the repeat check.
     */
    private var forceReload = false

    /**
     * Kept as a single instance so that onDestroyView can remove the same object it registered.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        StoryLayoutListener(this)
    /**
     * The observer captured in onViewCreated. Removal must go to this same observer, and it is
     * checked for isAlive first.
     */
    private var viewTreeObserver: ViewTreeObserver? = null
    /**
     * Captured in onViewCreated and used by the fallback branch of openWebsiteUrl. Before that
     * point, that branch does nothing.
     */
    private var activity: Activity? = null

    /**
     * The lazy value keeps whatever the first access returns, including null when the fragment was
     * not added at that moment. Item clicks go to handleStoryClick.
     */
    val relatedArticleAdapter: FeedDelegationAdapter? by lazy {
        if (!isAdded) return@lazy null
        FeedDelegationAdapter(context, ::handleStoryClick)
    }

    @JvmField
    val sectionPositions = LinkedHashMap<String, Int>()

    /**
     * Built in onViewCreated. Everything else reaches it through safe calls.
     */
    @JvmField
    var shareToolbarHelper: ShareToolbarComponent? = null

    /**
     * Created hidden in onCreateView and made visible by openStory. updateReadProgress sets its
     * max and progress.
     */
    private var readProgressBar: ProgressBar? = null

    /**
     * A full-width FrameLayout that wraps its height. It is null, and stays null, if there is no
     * context on first access.
     */
    private val bottomBarAnchor: FrameLayout? by lazy {
        FrameLayout(context ?: return@lazy null).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * One instance per fragment, handed out by getUnityArticleEventsHandler. It turns article
     * interactions into navigation, intents and tracking.
     */
    private val articleEventsHandler = object : UnityArticleEventsHandler {
        // An article with no id asks for community data under an empty-string key.
        override fun getArticleCommunityData(article: UnityArticle) =
            dbLiveDataUtils.getCommunityLiveData(article.id ?: "")

        // Does nothing without an attached activity. Otherwise it shows the shared related-article
        // adapter in a vertical list with overscroll disabled.
        override fun setRelatedArticleAdapter(recyclerView: RecyclerView) {
            getActivity()?.let {
                recyclerView.layoutManager = LinearLayoutManager(it)
                recyclerView.adapter = relatedArticleAdapter
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        // On API 24 and above, a quick-view handler is tried first if one resolves. Otherwise
        // ACTION_VIEW is started; when no app can open it, nothing happens. The method returns
        // true in every case, including when no activity is attached.
        override fun downloadFile(url: String): Boolean {
            getActivity()?.packageManager?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val intent = Intent(Intent.ACTION_QUICK_VIEW)
                    intent.data = Uri.parse(url)
                    // Resolving first means a quick-view intent is started only when some handler
                    // exists. The ACTION_VIEW fallback depends on the catch below instead.
                    if (intent.resolveActivity(it) != null) {
                        startActivity(intent)
                        return true
                    }
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.d(e)
                }
            }
            return true
        }

        // The tag id is the feed URL's "id" query parameter, and it is null when that parameter is
        // absent.
        override fun openTagScreen(name: String, feed: String) {
            val id = Uri.parse(feed).getQueryParameter("id")

            // track
            trackingManager.trackTagNavigation(name, id)

            // categoryId is the name with spaces removed, lowercased in the default locale. For
            // example, "Local News" becomes "localnews".
            val item = DomainCategoryItem(
                name = name,
                feed = feed,
                categoryId = name.replace(" ", "").lowercase(Locale.getDefault()),
                tagName = name,
                tagId = id
            )

            topNavigatorController.openMainFragment(CategoryItemSavedModel(listOf(item)))
        }

        // showNativeBrowser null counts as true. A non-SDK URL with null or true goes through deep
        // links or the in-app web view. Every other case goes to activity.openUrl.
        override fun openWebsiteUrl(isUnitySDK: Boolean, externalWebUrl: String?, showNativeBrowser: Boolean?, article: UnityArticle?) {
            // For SDK URLs the deferred runnable is posted here, and then the else branch below
            // also opens the URL.
            if (isUnitySDK) {
                openSlideShowDeferred()
            }
            if (!isUnitySDK && showNativeBrowser != false) {
                if (article != null) {
                    shareToolbarHelper?.setArticle(article, true)
                }
                // Overwritten even when article is null, which clears the value openStory compares
                // against.
                currentArticle = article

                // Without an attached activity, the toolbar and currentArticle are updated but
                // nothing is opened.
                val fragmentActivity = getActivity() ?: return
                val openUnityInAppCallback = { openSlideShowDeferred() }
                // When the dispatcher handles the URL, it can call the callback to post the
                // deferred runnable. A false return falls through to the in-app web view.
                if (!deepLinkDispatcher.handleUri(
                        discoWebAppNavigator,
                        fragmentActivity,
                        externalWebUrl,
                        openUnityInAppCallback,
                        listOf(StoryDeepLinkHandler::class.java.name)
                    )
                ) {
                    // The same steps openStory takes: set the article, track it, mark it read,
                    // then open a web view with the URL, or with an empty string if there is none.
                    val viewModel = detailsViewModel
                    viewModel.article = article
                    viewModel.trackStory()
                    article?.id?.let { viewModel.articleReadManager.onArticleRead(it) }
                    detailsNavigatorController.openWebView(
                        WebViewDisplaySettings(externalWebUrl.orEmpty(), false, true, true, article)
                    )
                }
            } else {
                activity?.openUrl(externalWebUrl, isUnitySDK, false)
            }
        }

        // categoryId is "AppAUTHOR" followed by the id, so authorId "42" gives "AppAUTHOR42".
        // Unlike openTagScreen, nothing is tracked here.
        override fun openAuthorScreen(feed: String, name: String, authorId: String) {
            val tagId = "AppAUTHOR$authorId"
            val item = DomainCategoryItem(
                name = name,
                feed = feed,
                categoryId = tagId,
                authorId = authorId
            )
            topNavigatorController.openMainFragment(CategoryItemSavedModel(listOf(item)))
        }

        override fun openImage(image: Image?) {
        }

        override fun isUserLoggedIn() = detailsViewModel.userStatusProvider.isUserLoggedIn()

        override fun openLoginScreen() {
            detailsViewModel.loginFragmentListener.openLoginFragment()
        }

        // Both arguments are ignored. It only posts the deferred runnable.
        override fun playVideo(url: String?, showNativeBrowser: Boolean) {
            openSlideShowDeferred()
        }

        // Navigation happens first, then the comment_view event is logged.
        override fun openCommentsPage(url: String) {
            topNavigatorController.openComments(url)
            trackCommentsViewOpen()
        }

        override fun openSlideShow() {
            topNavigatorController.navigateToScreen(SlideShowScreen(FullscreenStoryFragment()), false)
        }

        // The article URL is the environment's web base URL with url appended. The subject and the
        // message fill string-resource templates, and the recipient also comes from a resource.
        // getActivity() may be null and is passed on unchanged.
        override fun openReaderFeedback(emailSubject: String?, url: String?) {
            val helper = readerFeedbackEmailHelper
            val fragmentActivity = getActivity()
            val articleUrl = helper.endpointConfigUtils.fullWebSiteEnvUrl + url
            val subject = String.format(
                helper.stringsProvider.getString(R.string.ReaderFeedbackEMailSubject),
                emailSubject
            )
            val message = String.format(
                helper.stringsProvider.getString(R.string.ReaderFeedbackEMailMessage),
                articleUrl
            )
            helper.intentUtils.sendEmail(
                fragmentActivity,
                listOf(helper.stringsProvider.getString(R.string.ReaderFeedbackEMailAddress)),
                subject,
                message
            )
        }
    }

    /**
     * Helpers
     */
    override fun getTargetSpecificDependencies() = storyTargetSpecificDependencies

    /**
     * Returns the same handler instance on every call.
     */
    override fun getUnityArticleEventsHandler(): UnityArticleEventsHandler {
        return articleEventsHandler
    }

    /**
     * Returns a new handler on every call. It holds no state, and it reports comments as enabled
     * only when meta.commentEnabled is true.
     */
    override fun getUnityArticleCommunityEventsHandler(): UnityArticleCommunityEventsHandler {
        return StoryDetailsCommunityEventsHandler()
    }

    /**
     * force defaults to false and is passed straight to the view model.
     */
    fun trackStory(force: Boolean = false) {
        detailsViewModel.trackStory(force)
    }

    /**
     * Related articles come from the last RelatedArticlesItem among the adapter's items, and they
     * are null when there is no adapter or no such item. The clicked id is used only for
     * UIArticleTeaserModel items.
     */
    private fun handleStoryClick(model: DiscoFeedItem) {
        val relatedArticles = relatedArticleAdapter?.items?.filterIsInstance<RelatedArticlesItem>()?.lastOrNull()?.relatedArticles
        val tdaEventTrackingData = tdaTrackingUtils.getTDATrackingData(
            (model as? UIArticleTeaserModel)?.id,
            relatedArticles,
            arguments?.getString("storyId")
        )

        // Passes the current article's main category name and the tracking data built from the
        // storyId argument set by newInstance.
        navigator.onStoryClicked(
            model,
            currentArticle?.content?.meta?.mainCategoryName,
            tdaEventTrackingData,
            true
        )
    }

    private fun handleArticleShare(article: UnityArticle) {
        shareUtils.shareArticle(article, reportsPosition)
    }

    /**
     * Fills the event model with article and position data first, then adds the comment_view base
     * parameters with the article label, and logs the event under the same name.
     */
    private fun trackCommentsViewOpen() {
        val tracker = firebaseEventsTracker
        val article = currentArticle
        val position = reportsPosition
        val model = FirebaseEventModel()
        tracker.eventParamsHelper.updateEventModelWithArticleData(model, article, position)
        model.addBaseParams(
            "comment_view",
            "Comment",
            "view",
            "open",
            tracker.eventParamsHelper.getArticleLabel(article)
        )
        val event = FBTrackingEvent("comment_view")
        tracker.eventLogger.trackEvent(event, model)
    }

    /**
     * [fragment lifecycle]
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        (getActivity() as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
        storySlideNavigator.setOpenSlideShowListener(object : OpenSlideShowListener {
            override fun openSlideShow() {
                topNavigatorController.navigateToScreen(SlideShowScreen(FullscreenStoryFragment()), false)
            }
        })

        // Staging and demo APIs force shouldFetch to true, overriding whatever newInstance stored.
        // Without arguments this is skipped.
        if (unityPreferenceUtils.isUseStagingApi() || unityPreferenceUtils.isUseDemoApi())
            arguments?.putBoolean("shouldFetch", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base content is inflated with fpcRootContainer as its parent but is not attached.
        // The progress bar is added first, so it is the container's first child, ahead of the
        // content.
        binding = FragmentStoryDetailsContainerBinding.inflate(inflater, container, false)
        val fragmentContainer = binding!!.fpcRootContainer
        val contentView = super.onCreateView(inflater, fragmentContainer, savedInstanceState)
        val context = requireContext()
        val progressView =
            View.inflate(context, R.layout.view_read_progress, null) as ProgressBar

        // Full width, with its height taken from convertDpToPixels(4). It stays gone until
        // openStory shows it.
        progressView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.convertDpToPixels(4)
            )
        progressView.beGone()

        readProgressBar = progressView
        fragmentContainer.addView(progressView)
        fragmentContainer.addView(contentView)
        return binding!!.root
    }

    /**
     * Runs on every destroy, even when no article was shown, in which case the article is null.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Fire Firebase "scroll depth" event
        val tracker = firebaseEventsTracker
        // Rounds to one decimal place. For example, readProgress 0.87 gives round(8.7) = 9, which
        // becomes 0.9 and is reported as "90". A fully read story gives 1.0, reported as "100".
        val value = Math.round(readProgress * 10.0) / 10.0f
        val article = currentArticle
        val position = reportsPosition
        val model = FirebaseEventModel()
        model.addBaseParams(
            "scroll_depth",
            "Scroll Depth",
            "vertical_max_percent",
            (100 * value).roundToInt().toString(),
            tracker.eventParamsHelper.getArticleLabel(article)
        )
        tracker.eventParamsHelper.updateEventModelWithArticleData(model, article, position)
        tracker.eventLogger.trackEvent(FBTrackingEvent("scroll_depth"), model)
    }

    /**
     * Undoes registrations: the layout listener, and only while its observer is still alive, with
     * any throwable logged. Then the paywall callback and the two view-model listeners. binding is
     * cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewTreeObserver?.let {
            if (it.isAlive) {
                try {
                    viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
                } catch (th: Throwable) {
                    Timber.d(th)
                }
            }
        }
        val viewModel = detailsViewModel
        viewModel.paywallNavigationController.onCreateViewCallback = null
        viewModel.contentRefreshRequiredNotifier.removeListener(viewModel.contentUpdateListener)
        viewModel.entitlementManager.removeEntitlementLoadingListener(viewModel.entitlementLoadingListener)

        binding = null
    }

    /**
     * Handled errors show nothing. Otherwise a dialog that cannot be cancelled appears, and its OK
     * button posts the deferred back press.
     */
    override fun onError(isErrorHandled: Boolean) {
        if (!isErrorHandled) {
            val btnListener = { openSlideShowDeferred() }
            // The dialog is built on dialogHelper's context, not on the fragment's own.
            val builder = AlertDialog.Builder(dialogHelper.context)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.StoryContentErrorAlert)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.OK) { _, _ -> btnListener() }
            builder.create().show()
        }
    }

    /**
     * Tracking stops before the tracker is flagged as paused. onResume clears the flag before
     * starting tracking again.
     */
    override fun onPause() {
        super.onPause()
        storyTrackingHandler.stopTracking()
        firebaseEventsTracker.isFragmentOnPause = true
    }

    override fun onResume() {
        super.onResume()
        firebaseEventsTracker.isFragmentOnPause = false
        storyTrackingHandler.startTracking()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // [references]
        activity = getActivity()

        // [arguments]
        shouldTrackScreenView = arguments?.getBoolean("shouldTrackScreenView", true) ?: true

        // [set tags]
        view.setTag(R.id.Visibility, view.visibility)

        // Registered here and removed in onDestroyView through the same observer reference.
        viewTreeObserver = view.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        storyTrackingHandler = StoryTrackingHandler(storyMainPanel, storyWebClient, trackingManager, null, unityBrivetroManager)

        // [details navigation initialization]
        val navigatorController = detailsNavigatorController
        // containerId has to be set before the DetailsNavigator is built, because it is passed
        // into the constructor. The navigator also receives savedInstanceState, so it can restore
        // itself.
        navigatorController.containerId = R.id.udfMainContainer
        navigatorController.navigator = DetailsNavigator(
            navigatorController,
            navigatorController.containerId,
            savedInstanceState,
            navigatorController.activity,
            navigatorController.fragmentManager
        )
        navigatorController.rootScreen = DetailsStartScreen()
        navigatorController.getCicerone().getNavigatorHolder().setNavigator(navigatorController.navigator)

        // [view model]
        val viewModel = detailsViewModel
        val lifecycleOwner = viewLifecycleOwner
        // The scope is the view lifecycle's, so its coroutines are cancelled when the view is
        // destroyed, not when the fragment is.
        viewModel.coroutineScope = lifecycleOwner.lifecycleScope
        lifecycleOwner.lifecycle.addObserver(viewModel.lifecycleObserver)
        // Only on recreation: records whether the paywall navigation currently shows a
        // ChromeClientScreen. The callback resets that flag to false when it is invoked, and
        // onDestroyView clears the callback.
        if (savedInstanceState != null) {
            val paywallController = viewModel.paywallNavigationController
            viewModel.isOpenedInChrome =
                paywallController.navigationController.currentScreen is ChromeClientScreen
            paywallController.onCreateViewCallback = { viewModel.isOpenedInChrome = false }
        }
        // Paired with the removal in onDestroyView.
        viewModel.entitlementManager.addEntitlementLoadingListener(viewModel.entitlementLoadingListener)

        // [webview]
        val contentWebView = view.findViewById<WebView>(R.id.webView)!!
        userAgentUtils.setUserAgentString(contentWebView)
        contentWebView.isVerticalScrollBarEnabled = false
        WebViewUtils.supportDarkModeInWebView(context, contentWebView, true)

        // Each scroll updates the read progress, and the scrollbar is shown only while scrollY is
        // not zero.
        setContentScrollCallback { _, scrollY ->
            updateReadProgress(scrollY)
            view.findViewById<NestedScrollView>(R.id.storyMainPanel)?.isVerticalScrollBarEnabled =
                scrollY != 0
        }

        // [toolbar]
        shareToolbarHelper = binding.run {
            ShareToolbarComponent(
                this@StoryDetailsFragment,
                this!!,
                bookmarkManager,
                discoTDATracker,
                topNavigatorController,
                urlUtils,
            ).apply {
                articleCallback = ::handleArticleShare
                bookmarkCallback = { isChecked, article ->
                    firebaseEventsTracker.trackBookmark(isChecked, article, reportsPosition)
                }

                // Missing arguments become empty strings. menuSettings is null when absent or of
                // another type.
                val entryPoint = arguments?.getString("previousCategoryName").orEmpty()
                val storyId = arguments?.getString("storyId").orEmpty()
                val menuSettings = arguments?.getSerializable("unityArticleSettings") as? ToolbarMenuSettings

                init(entryPoint, storyId, menuSettings)
            }
        }

        // [events]
        setReportsPositionElementsListener(StoryPositionListener(this))

        setArticleLengthListener(StoryArticleLengthListener(this))

        // All three observers are bound to viewLifecycleOwner, so they detach on their own when
        // the view is destroyed. StoryListObserver receives the teaser list that openStory posts.
        detailsViewModel.articleUpdateTypes.observe(viewLifecycleOwner, EntitlementObserver(this))
        detailsViewModel.dataSource.observe(viewLifecycleOwner, StoryListObserver(this))
        slideshowManager.getFullscreenPositionChangedData()
            .observe(viewLifecycleOwner, StorySlideshowObserver(this))

        // The scrollbar starts disabled. The scroll callback turns it on once scrollY is not zero.
        view.findViewById<NestedScrollView>(R.id.storyMainPanel)?.isVerticalScrollBarEnabled = false
    }

    /**
     * isFromBusinessLogic is ignored, and the base result is inverted.
     */
    override fun onBackPressed(isFromBusinessLogic: Boolean) = !super.onBackPressed()

    /**
     * Posting first still makes the runnable run after super.openSlideShow returns, because it
     * waits on the looper.
     */
    override fun openSlideShow() {
        openSlideShowDeferred()
        super.openSlideShow()
    }

    /**
     * The last child of the scroll view is treated as the content. Example: content 3000 and
     * viewport 1000 give max 2000, so scrollY 500 sets progress 500. ProgressBar clamps progress
     * into its range before updateScrollProgress reads it.
     */
    private fun updateReadProgress(scrollY: Int) {
        view?.run {
            findViewById<NestedScrollView>(R.id.storyMainPanel)
                ?.also { nestedScrollView ->
                    val contentView =
                        nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
                    readProgressBar?.max = contentView.height - nestedScrollView.height
                    readProgressBar?.progress = scrollY

                    updateScrollProgress(nestedScrollView, contentView)
                }
        }
    }

    // Share of the content that has been scrolled into view
    fun updateScrollProgress(scrollView: NestedScrollView?, contentView: View?) {
        if (scrollView == null) return
        if (contentView == null) return
        val progress = readProgressBar?.progress ?: 0
        // Example: viewport 1000, progress 500 and content 3000 give (1000 + 500) / 3000 = 0.5. At
        // the bottom, progress 2000 gives 1.0. A null argument leaves readProgress unchanged.
        readProgress = (scrollView.height.toFloat() + progress) / contentView.height
    }

    private fun openSlideShowDeferred() {
        // Handler() binds to the calling thread's looper, so the StoryBackPressRunnable runs after
        // the current work on that thread finishes.
        Handler().post(StoryBackPressRunnable(this))
    }

    /** A forced reload shows the story again even when it has not been updated since. */
    override fun loadStory(forceRefresh: Boolean, showDialog: Boolean) {
        forceReload = forceRefresh
        super.loadStory(forceRefresh, showDialog)
    }

    override fun openStory(article: UnityArticle, htmlText: String) {
        // Ignored while detached, and forceReload keeps its value.
        if (!isAdded) return
        // An article whose updated value equals that of the article the page shows is ignored
        // unless forceReload is set, and forceReload is cleared once a reload passes.
        if (!forceReload && storyWebClient.tag != null && article.content?.meta?.updated == currentArticle?.content?.meta?.updated)
            return
        forceReload = false

        // currentArticle and the tracking handler are updated before the display mode is chosen.
        currentArticle = article
        storyTrackingHandler.setArticle(article)

        val isReduced = article.content?.meta?.reduced == true
        if (isReduced) {
            DiscoFileLogger.appendLog("article reduced " + article.id)
        }

        val viewModel = detailsViewModel
        // true makes the base class render the HTML. false hides storyMainPanel.
        val onResultCallback: (Boolean) -> Unit = { showStory ->
            if (showStory) {
                super.openStory(article, htmlText)
            } else {
                view?.findViewById<View?>(R.id.storyMainPanel)?.beVisibleIf(false)
            }
        }

        // The same tracking steps as the web-view fallback in openWebsiteUrl.
        viewModel.article = article
        viewModel.trackStory()
        article.id?.let { viewModel.articleReadManager.onArticleRead(it) }

        // In web-view mode, the config provider turns the article URL into the URL to load, and
        // the native panel is hidden.
        if (article.isRenderInWebView) {
            // webview mode
            val storyUrlForWebView =
                viewModel.configValuesProvider.getStoryUrlForWebView(article.content?.meta?.url)
            viewModel.navigatorController.openWebView(
                WebViewDisplaySettings(storyUrlForWebView, true, true)
            )
            onResultCallback(false)
        } else {
            onResultCallback(true)

            // update teasers
            val teaser = viewModel.article?.content?.meta?.relatedContent?.content?.map { item ->
                item.toArticleTeaser().transformArticleTeaserToSingleUIModel(viewModel.provider).apply {
                    articleType = null
                    isFocus = false
                }
            }
            // The list is replaced only when teasers exist: a placeholder followed by one
            // RelatedArticlesItem.
            if (!teaser.isNullOrEmpty()) {
                (viewModel.dataSource as MutableLiveData<List<FeedItemModel>>).value =
                    mutableListOf(FeedPlaceholderItem.INSTANCE, RelatedArticlesItem(teaser))
            }
        }
        // Both modes end by updating the toolbar and showing the progress bar.
        shareToolbarHelper?.setArticle(article)
        readProgressBar?.beVisible()
    }

    class StoryDetailsCommunityEventsHandler : UnityArticleCommunityEventsHandler {
        override fun commentEnabled(article: UnityArticle?) = article?.content?.meta?.commentEnabled == true
    }

    companion object Factory {
        /**
         * Stores every argument under the keys read elsewhere, such as storyId,
         * previousCategoryName, unityArticleSettings and shouldTrackScreenView. onCreate may
         * override shouldFetch to true for staging or demo APIs.
         */
        fun newInstance(
            url: String?,
            storyId: String?,
            trackingModel: UnityStoryTrackModel?,
            shouldTrackScreenView: Boolean = true,
            previousCategoryName: String = "",
            unityArticleSettings: ToolbarMenuSettings? = null,
            shouldFetch: Boolean = false
        ): StoryDetailsFragment {
            val fragment = StoryDetailsFragment()
            val bundle = Bundle()
            bundle.putString("storyId", storyId)
            bundle.putString("storyUrl", url)
            bundle.putSerializable("trackingModel", trackingModel)
            bundle.putBoolean("shouldTrackScreenView", shouldTrackScreenView)
            bundle.putString("previousCategoryName", previousCategoryName)
            bundle.putSerializable("unityArticleSettings", unityArticleSettings)
            bundle.putBoolean("shouldFetch", shouldFetch)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Builds the story view hierarchy in code, links a StoryDetailsJSObject between the web view, the
 * view model and the app's handlers, and renders each loaded story into the web view. onCreate
 * sets up the slideshow manager and a view model whose HTML use case is assembled from the story
 * component. onCreateView nests the web view in an overlay frame inside the scroll panel.
 * onViewCreated creates the bridge and starts observing, and onDestroyView detaches it. Listeners
 * set before a bridge exists are stored and handed to it when it is created.
 */
package ch.valneza.unitystory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.feature.webview.ObservableWebView
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitystory.R
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.domain.StoryHtmlUseCase
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.domain.UnityStoryParameters
import ch.valneza.unitystory.domain.elements.StoryAssembler
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager
import ch.valneza.unitystory.domain.targetcomponents.StoryLoginStatusListener
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.misc.widget.NestedScrollView
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel
import ch.valneza.unitystory.ui.viewmodel.StoryOverlayViewModel
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel
import javax.inject.Inject

/**
 * A story screen: loads the story named by the arguments "storyId", "storyUrl" and "shouldFetch",
 * shows its HTML in a web view inside a scroll panel, joins the page script to the app through
 * StoryDetailsJSObject (as "callToAnAndroidFunction") and lays the native overlays over the page.
 * The app says how the story's events are handled, the links tapped in the page included.
 */
abstract class UnityStoryDetailFragment : Fragment() {

    /**
     * The injected fields must be set before onCreate, because creating the view model there reads
     * unityTargetConfig, unityPreferenceUtils and unityFBConfigValuesProvider. An unset lateinit
     * field throws on first read.
     */
    @Inject
    lateinit var remoteConfigValues: UnityFBConfigValuesProvider
    @Inject
    lateinit var unityTargetConfig: UnityTargetConfig
    @Inject
    lateinit var unityPreferenceUtils: UnityPreferenceUtils
    @Inject
    lateinit var trackingManager: UnityTrackingManager
    @Inject
    lateinit var unityBrivetroManager: UnityBrivetroManager
    /**
     * Nullable, unlike the other injected fields, and passed to OverlayViewFactory as it is.
     */
    @Inject
    @JvmField
    var videoPortalUseCase: VideoPortalUseCase? = null
    @Inject
    lateinit var adStatusController: AdStatusController
    /**
     * Same type as remoteConfigValues. This one feeds the story assembly, the use case, the bridge
     * and the base URL of the page.
     */
    @Inject
    lateinit var unityFBConfigValuesProvider: UnityFBConfigValuesProvider

    /**
     * Set in onCreate from the component; reading it earlier throws.
     */
    lateinit var slideshowManager: SlideshowManager

    /** Opens the fullscreen slideshow through the app's OpenSlideShowListener. */
    val storySlideNavigator: SlideshowManager get() = slideshowManager

    /**
     * The panel and the web view are created in onCreateView and the view model in onCreate, so
     * none of them may be read before those run.
     */
    lateinit var storyMainPanel: NestedScrollView
    lateinit var storyWebClient: ObservableWebView
    lateinit var unityStoryViewModel: UnityStoryViewModel

    /**
     * Exists only between onViewCreated and onDestroyView. Every use goes through a null-safe
     * call, so calls outside that window do nothing.
     */
    private var jsObject: StoryDetailsJSObject? = null
    /**
     * Kept so that a listener given before the bridge exists, or before the view is recreated,
     * reaches the next bridge.
     */
    private var articleLengthListener: StoryDetailsJSObject.ArticleLengthListener? = null
    private var reportsPositionElementsListener: StoryDetailsJSObject.ReportsPositionElementsListener? = null
    private var contentScrollCallback: ((Int, Int) -> Unit)? = null
    /**
     * Remembered from the last loadStory that had a storyId; the story observer passes its
     * negation to onError.
     */
    private var showErrorDialog = true

    /** The story last loaded; null until one has loaded. */
    var storyDetails: UnityArticle? = null
        /**
         * Set only by the story observer, from the loaded result's article details.
         */
        private set

    /** Whether the story is shown with the reader's premium access, set when the entitlement changes. */
    var isPremiumContent = false
    /**
     * Forwards the app's login changes to the page bridge. Registered in onViewCreated and removed
     * in onDestroyView, once per view.
     */
    private val loginStatusListener = object : StoryLoginStatusListener {
        override fun onLoginStatusChanged(isLoggedIn: Boolean) {
            jsObject?.onUserLoginStatusChanged(isLoggedIn)
        }
    }

    abstract fun getTargetSpecificDependencies(): StoryTargetSpecificDependencies

    abstract fun getUnityArticleEventsHandler(): UnityArticleEventsHandler

    abstract fun getUnityArticleCommunityEventsHandler(): UnityArticleCommunityEventsHandler

    /**
     * By default the Application must implement UnityStoryComponent.Owner, or the cast throws.
     * Override this to supply the component another way.
     */
    open fun getUnityStoryComponent(): UnityStoryComponent =
        (requireActivity().application as UnityStoryComponent.Owner).unityStoryComponent

    /**
     * Stores the listener for later bridges and updates the current bridge, if there is one.
     */
    fun setArticleLengthListener(listener: StoryDetailsJSObject.ArticleLengthListener?) {
        articleLengthListener = listener
        jsObject?.articleLengthListener = listener
    }

    /**
     * Same pattern as setArticleLengthListener, for position reports from the page.
     */
    fun setReportsPositionElementsListener(listener: StoryDetailsJSObject.ReportsPositionElementsListener?) {
        reportsPositionElementsListener = listener
        jsObject?.reportsPositionElementListener = listener
    }

    /** Told (scrollX, scrollY) on each scroll of the story panel. */
    fun setContentScrollCallback(callback: ((Int, Int) -> Unit)?) {
        // Called from the panel's scroll listener after the bridge has been told the offset.
        contentScrollCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = getUnityStoryComponent()
        slideshowManager = component.provideSlideshowManager()
        // The provider calls this factory only when it holds no UnityStoryViewModel for this
        // fragment yet. The use case and its assembler are therefore built once for each view
        // model's lifetime and survive configuration changes.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UnityStoryViewModel(createStoryHtmlUseCase(component), component.provideArticleSlideshowRepository()) as T
        }
        unityStoryViewModel = ViewModelProvider(this, factory)[UnityStoryViewModel::class.java]
    }

    /**
     * The time utils go in as a lambda, so the component provides them only when the assembler
     * asks.
     */
    private fun createStoryHtmlUseCase(component: UnityStoryComponent) = StoryHtmlUseCase(
        component.provideDeviceConfiguration(),
        StoryAssembler(
            requireContext().applicationContext,
            unityTargetConfig,
            { component.provideDiscoTimeUtils() },
            getTargetSpecificDependencies().storyTargetSpecificAPI,
            component.provideElementBuilders(),
            unityFBConfigValuesProvider,
            component.provideUnityUserSessionInfo(),
            component.provideObjectToStringConverter()
        ),
        unityPreferenceUtils,
        component.provideUnityRepository(),
        component.provideNetworkUtils(),
        component.provideAppDispatchers(),
        unityFBConfigValuesProvider,
        unityTargetConfig,
        component.provideUnityUserSessionInfo()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        storyWebClient = ObservableWebView(context).apply {
            id = R.id.webView
            // A link tapped in the page goes to the app, which opens it (a deep link or a web page).
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    getUnityArticleEventsHandler().openWebsiteUrl(false, request.url.toString(), null, storyDetails)
                    // Returning true cancels the load in this web view, so a tapped link never
                    // replaces the story page.
                    return true
                }
            }
        }
        // The web view's parent frame; the bridge receives it as the container for native overlays
        // laid over the page.
        val overlays = FrameLayout(context).apply {
            id = R.id.storyOverlays
            addView(storyWebClient, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        // The scroll panel holds one child, the overlay frame, so the page and its overlays scroll
        // together.
        storyMainPanel = NestedScrollView(context).apply {
            id = R.id.storyMainPanel
            addView(overlays, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        return FrameLayout(context).apply {
            addView(storyMainPanel, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            // A full-size container added after the scroll panel, so it draws above it.
            addView(FrameLayout(context).apply { id = R.id.udfMainContainer }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = getUnityStoryComponent()
        val eventsHandler = getUnityArticleEventsHandler()
        val targetApi = getTargetSpecificDependencies().storyTargetSpecificAPI
        val overlayViewFactory = OverlayViewFactory(
            viewLifecycleOwner = viewLifecycleOwner,
            context = requireContext(),
            eventHandler = eventsHandler,
            unityArticleCommunityEventsHandler = getUnityArticleCommunityEventsHandler(),
            unityTargetConfig = unityTargetConfig,
            trackingManager = trackingManager,
            unityBrivetroManager = unityBrivetroManager,
            videoPortalUseCase = videoPortalUseCase,
            unityPreferenceUtils = unityPreferenceUtils,
            adStatusController = adStatusController,
            unityStoryComponent = component,
            storyTargetSpecificActions = targetApi
        )
        // The bridge receives the web view's parent as its overlay container, so this must run
        // after onCreateView has nested the web view in the overlay frame.
        val js = StoryDetailsJSObject(
            eventsHandler, storyWebClient.parent as ViewGroup, storyWebClient, overlayViewFactory,
            SlideshowViewPagerViewModel(slideshowManager), OEmbedManager(), component.providePollsManager(),
            unityTargetConfig, unityFBConfigValuesProvider, targetApi
        )
        js.unityStoryViewModel = unityStoryViewModel
        js.ratingViewModel = ContentRatingViewModel()
        js.overlayViewModel = StoryOverlayViewModel()
        js.articleLengthListener = articleLengthListener
        js.reportsPositionElementListener = reportsPositionElementsListener
        jsObject = js
        // The page script can reach the bridge registered below only with JavaScript enabled.
        @Suppress("SetJavaScriptEnabled")
        storyWebClient.settings.javaScriptEnabled = true
        storyWebClient.addJavascriptInterface(js, "callToAnAndroidFunction")
        // Each scroll first tells the bridge the vertical offset, then gives both offsets to the
        // host's callback.
        storyMainPanel.scrollListener = { x, y ->
            js.onScroll(y)
            contentScrollCallback?.invoke(x, y)
        }
        // Paired with the removal in onDestroyView.
        targetApi.setLoginStatusListener(loginStatusListener)

        unityStoryViewModel.story.observe(viewLifecycleOwner) { resource ->
            val result = resource.data
            when {
                // Any data with a status other than loading is rendered, so both a success and an
                // error that still carries data show the story; data that arrives while loading is
                // skipped.
                result != null && resource.status != Resource.Status.LOADING -> {
                    js.unityStoryResult = result
                    storyDetails = result.articleDetails
                    openStory(result.articleDetails, result.unityHtml.orEmpty())
                }
                // Only an error without data reaches this branch. onError gets true when the last
                // loadStory asked for no dialog.
                resource.status == Resource.Status.ERROR -> onError(!showErrorDialog)
            }
        }
        // Slides loaded later are appended to the bridge's slideshow.
        unityStoryViewModel.embeddedSlides.observe(viewLifecycleOwner) { js.addNewSlideshowItems(it) }
        // When the view model already holds a story, for example after the view is recreated,
        // nothing is fetched; the new observer receives the held value and renders it again.
        if (unityStoryViewModel.story.value == null) loadStory()
    }

    /**
     * (Re)loads the story of the arguments; forceRefresh fetches it from the server again, and a
     * failure then shows the error dialog only when showDialog is set.
     */
    open fun loadStory(forceRefresh: Boolean = false, showDialog: Boolean = true) {
        // Without arguments or a storyId nothing loads, and showErrorDialog keeps its previous
        // value.
        val arguments = arguments ?: return
        val storyId = arguments.getString("storyId") ?: return
        showErrorDialog = showDialog
        // For example, forceRefresh false with the argument shouldFetch true still fetches.
        // isContentRefresh follows forceRefresh alone.
        unityStoryViewModel.loadStory(
            UnityStoryParameters(
                storyId = storyId,
                storyUrl = arguments.getString("storyUrl"),
                categoryId = null,
                shouldFetch = forceRefresh || arguments.getBoolean("shouldFetch"),
                isContentRefresh = forceRefresh
            )
        )
    }

    /** Shows the story's page; the web view keeps the story (tag) and its id (R.id.storyId). */
    open fun openStory(article: UnityArticle, htmlText: String) {
        // Clears the previous story's overlays before the new page loads.
        jsObject?.clearOverlays()
        storyWebClient.tag = article
        storyWebClient.setTag(R.id.storyId, article.id)
        storyWebClient.loadDataWithBaseURL(
            "https://" + unityFBConfigValuesProvider.webSiteUrl + "/", htmlText, "text/html", "utf-8", null
        )
    }

    /** The story could not be loaded; isErrorHandled when the screen has already dealt with it. */
    open fun onError(isErrorHandled: Boolean) {}

    /**
     * By default this forwards to the app's events handler.
     */
    open fun openSlideShow() {
        getUnityArticleEventsHandler().openSlideShow()
    }

    /** True when an overlay (a fullscreen video) took the back press. */
    open fun onBackPressed(): Boolean = jsObject?.onBackPressed() ?: false

    /**
     * Unregisters from the app and destroys the bridge before the view goes away, so later login
     * changes reach no page. The listeners kept in fields remain for the next view.
     */
    override fun onDestroyView() {
        getTargetSpecificDependencies().storyTargetSpecificAPI.removeLoginStatusListener(loginStatusListener)
        jsObject?.onDestroy()
        jsObject = null
        super.onDestroyView()
    }
}

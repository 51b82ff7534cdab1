/*
 * Hosts the app's top-level fragment navigation and sends incoming intents (notification-settings
 * launches, push payloads, links) to the right screen. onDaggerInitialized sets wasRestored from
 * the timestamp that onSaveInstanceState writes, and onCreate uses that flag to throw away the
 * saved fragment state. onSaveInstanceState also writes the navigator's screens and tab stacks,
 * which the next TopNavigatorHolder receives through savedInstanceState. handleIntent runs for the
 * launching intent from onCreate and for later intents from onNewIntent, and records the start
 * type in the shared appStartState. Links go first through handleDeepLinkRunnable and fall back to
 * handleDeepLink. onResume can replace the activity with RefreshActivity, and onDestroy detaches
 * the analytics and update listeners.
 */
package ch.valneza.disco.ui.screens

import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.browser.customtabs.CustomTabsClient
import ch.valneza.disco.BuildConfig
import ch.valneza.disco.R
import ch.valneza.disco.databinding.ActivityMainBinding
import app.paywall.di.LoggedInStateSync
import app.analytics.firebase.factory.AppStartState
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import app.session.AppSessionTracker
import ch.valneza.disco.domain.deeplink.DeepLinksHandler
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager
import ch.valneza.disco.domain.paywall.init
import app.init.paywall.PaywallStateCoordinator
import ch.valneza.disco.misc.fragment.AppLifecycleHandler
import ch.valneza.disco.misc.fragnav.FragNavController
import app.disco.factory.ActivityHolder
import app.disco.factory.TdaTrackingUtils
import ch.valneza.disco.model.AppStartType
import ch.valneza.disco.model.PushPayload
import ch.valneza.disco.model.ScreenSavedState
import ch.valneza.disco.model.WebViewDisplaySettings
import app.navigation.inject.top.TopAppNavigator
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import app.navigation.inject.top.TopNavigatorHolder
import ch.valneza.disco.ui.navigation.screen.AppBaseFragment
import ch.valneza.disco.ui.navigation.screen.FragmentResultKeyQueue
import app.base.BaseBindingActivity
import ch.valneza.disco.ui.screens.refresh.RefreshActivity
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker
import ch.valneza.unity.sdk.model.domain.tda.TDAPushNotificationModel
import ch.valneza.unity.sdk.model.domain.tda.UserPushAction
import ch.valneza.unity.ui.base.misc.extensions.isDarkModeEnabled
import ch.valneza.unity.ui.base.navigation.AppNavigationProvider
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import javax.inject.Inject
import org.json.JSONArray
import timber.log.Timber

/**
 * Also serves as the AppNavigationProvider, handing out the injected web navigator.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(), AppNavigationProvider {

    @Inject
    lateinit var topNavigatorController: TopNavigatorController

    @Inject
    lateinit var paywallRegistrationOverlayManager: PaywallRegistrationOverlayManager

    @Inject
    lateinit var discoAppWebNavigator: TopAppNavigator

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var appSessionTracker: AppSessionTracker

    @Inject
    lateinit var deepLinksHandler: DeepLinksHandler

    @Inject
    lateinit var connectivityListenerDelegate: ConnectivityListenerDelegate

    @Inject
    lateinit var tdaTrackingUtils: TdaTrackingUtils

    @Inject
    lateinit var activityHolder: ActivityHolder

    @Inject
    lateinit var appStartState: AppStartState

    @Inject
    lateinit var locationPermissionResponseTracker: LocationPermissionResponseTracker

    @Inject
    lateinit var firebaseEventsTracker: FirebaseEventsTracker

    @Inject
    lateinit var firebaseScreenViewTracker: FirebaseScreenViewTracker

    @Inject
    lateinit var parselyAnalyticsHelper: ParselyAnalyticsHelper

    @Inject
    lateinit var discoPreferences: DiscoPreferences

    @Inject
    lateinit var inAppManager: InAppManager

    @Inject
    lateinit var inAppUpdatesManager: InAppUpdatesManager

    /**
     * Used only for its publisherManager, which records push-notification opens in handleIntent.
     */
    @Inject
    lateinit var discoTDATracker: LoggedInStateSync

    @Inject
    lateinit var c1ReLoginManager: PaywallStateCoordinator

    companion object {
        const val ZERO = 0
    }

    /**
     * Installed as the fragment manager's fragmentFactory in onCreate, so every fragment the
     * manager creates goes through it.
     */
    private val fragmentLifecycleCallbacks =
        AppLifecycleHandler(this@MainActivity)

    /**
     * Set in onDaggerInitialized and read in onCreate; when true, saved fragment and navigator
     * state is discarded instead of restored.
     */
    private var wasRestored = false


    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    override fun onDaggerInitialized(savedInstanceState: Bundle?) {
        super.onDaggerInitialized(savedInstanceState)

        // With no bundle the tracker gets -1L; otherwise it gets the time stored under the same
        // key at the end of onSaveInstanceState, and the tracker decides from that whether the
        // state counts as restored.
        wasRestored = appSessionTracker.wasRestored(
            if (savedInstanceState == null) -1L
            else savedInstanceState.getLong("configuration_save_state_time")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory has to be in place before super.onCreate, because the fragment manager
        // recreates saved fragments during that call.
        supportFragmentManager.fragmentFactory = fragmentLifecycleCallbacks

        @Suppress("NAME_SHADOWING")
        var savedInstanceState = savedInstanceState
        // Removing the fragments entry before super.onCreate stops the fragment manager from
        // rebuilding the old fragments when the state is being discarded.
        if (wasRestored && savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments")
        }
        super.onCreate(savedInstanceState)

        // In light mode the light-status-bar bit is ORed in so the status bar icons turn dark. In
        // dark mode the value is ANDed with the bit's inverse, which clears only that bit and
        // keeps every other visibility flag. The flag exists only from API 23, hence the version
        // checks.
        if (!isDarkModeEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val flags = activityHolder.activity.window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                activityHolder.activity.window.decorView.systemUiVisibility = flags
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val flags = activityHolder.activity.window.decorView.systemUiVisibility and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                activityHolder.activity.window.decorView.systemUiVisibility = flags
            }
        }
        if (wasRestored) savedInstanceState = null
        /** Set **topNavigatorController** */
        val fragmentContainerId = R.id.amMainContentContainer
        topNavigatorController.containerId = fragmentContainerId
        // The holder gets the possibly null bundle and rebuilds its screen list from the entries
        // that onSaveInstanceState wrote.
        topNavigatorController.navigator =
            TopNavigatorHolder(
                topNavigatorController,
                fragmentContainerId,
                savedInstanceState,
                topNavigatorController.activity,
                topNavigatorController.fragmentManager
            )
        // The top of the restored stack becomes the current fragment. An empty list gives null,
        // which fails the type check, so currentFragment is left unchanged.
        val currentFr = topNavigatorController.navigator.screens.lastOrNull()
        if (currentFr is AppBaseFragment) {
            Timber.d("setCurrentFr ${currentFr.tagName}")
            topNavigatorController.currentFragment = currentFr
        }

        // Each creation starts with an empty result queue; queued keys do not survive recreation.
        topNavigatorController.fragmentResultKeyQueue = FragmentResultKeyQueue()

        // Binds the navigator to the Cicerone holder so that navigation commands issued through
        // the controller reach this activity.
        topNavigatorController.getCicerone()
            .getNavigatorHolder().setNavigator(topNavigatorController.navigator)

        // The main fragment is opened as root only when nothing was restored; with a restored
        // stack this would add a second main screen.
        if (savedInstanceState == null) {
            topNavigatorController.openMainFragment(isRoot = true)
        }

        val intent = intent
        if (intent != null) {
            val overlayManager = paywallRegistrationOverlayManager
            val firstStartTrackResult = intent.getStringExtra("FIRST_START_TRACK_RESULT")
            // A non-empty FIRST_START_TRACK_RESULT extra together with an active paywall opens the
            // login screen. The post delays the opening until onCreate has finished. In every
            // other case the overlay detector is initialised instead.
            if (!firstStartTrackResult.isNullOrEmpty() && overlayManager.paywallManager.isPaywallActive()) {
                Handler(Looper.getMainLooper()).post {
                    overlayManager.openLoginScreen(firstStartTrackResult)
                }
            } else {
                overlayManager.paywallRegistrationOverlayDetector.init()
            }
        }
        /** Connectivity Listener */
        connectivityListenerDelegate.connectivityLiveData.observe(this, {
            if (!it) {
                topNavigatorController.showOfflinePrompt()
            }
        })

        // false marks the launching intent, which maps to the APP_START_* start types.
        handleIntent(intent, false)
    }

    override fun onStart() {
        super.onStart()
        // Warm up the custom tabs service
        try {
            // Connecting ahead of time lets Custom Tabs open faster. Any throwable is only logged,
            // so a missing browser service cannot stop the activity from starting.
            CustomTabsClient.connectAndInitialize(applicationContext, applicationContext.packageName)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()

        var needsRefresh = false
        // The flag is cleared before acting on it, so the new RefreshActivity is not triggered
        // again by the same flag.
        if (appSessionTracker.needsRefresh) {
            appSessionTracker.needsRefresh = false
            needsRefresh = true
        }
        if (needsRefresh) {
            // finish and return replace this activity, and the location-permission tracking below
            // is skipped.
            startActivity(Intent(this, RefreshActivity::class.java))
            finish()
            return
        }
        locationPermissionResponseTracker.trackLocationPermissionChangedIfNeeded()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // true maps an intent that reaches the running activity to the APP_RESUME_* start types.
        handleIntent(intent, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        /** Save current top navigator state. */
        val screensNavigator = topNavigatorController.navigator
        val screenStates = ArrayList<ScreenSavedState>()
        // Only AppBaseFragment screens are saved, each as its class name plus tag. Any other
        // screen is left out of the restored stack.
        for (screen in screensNavigator.screens) {
            if (screen is AppBaseFragment) {
                screenStates.add(ScreenSavedState(screen.javaClass.name, screen.tagName))
            }
        }
        outState.putSerializable(screensNavigator.stateKey, screenStates)
        val fragNavController = screensNavigator.fragNavController
        // The tag count, selected tab index and current fragment tag are stored under
        // FragNavController's keys so that its stacks can be rebuilt later.
        outState.putInt(FragNavController.EXTRA_TAG_COUNT, fragNavController.tagCount)
        outState.putInt(FragNavController.EXTRA_SELECTED_TAB_INDEX, fragNavController.currentStackIndex)
        val currentFrag = fragNavController.currentFrag
        if (currentFrag != null) {
            outState.putString(FragNavController.EXTRA_CURRENT_FRAGMENT, currentFrag.tag)
        }
        try {
            // Each tab stack is encoded as one JSON array inside an outer array. For example, two
            // tabs holding a,b and c are saved as the string [["a","b"],["c"]].
            val stackArrays = JSONArray()
            for (stack in fragNavController.fragmentStacksTags) {
                val stackArray = JSONArray()
                for (tag in stack) {
                    stackArray.put(tag)
                }
                stackArrays.put(stackArray)
            }
            outState.putString(FragNavController.EXTRA_FRAGMENT_STACK, stackArrays.toString())
        } catch (t: Throwable) {
            // The fragment stacks are left out of the saved state
        }
        fragNavController.tabHistoryController.onSaveInstanceState(outState)
        // This time is read back in onDaggerInitialized on the next creation to decide
        // wasRestored.
        outState.putLong("configuration_save_state_time", System.currentTimeMillis())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each tracker's listener is removed from its manager so that those managers keep no
        // reference to listeners of a destroyed activity.
        firebaseEventsTracker.appStateManager.removeAppStateListener(firebaseEventsTracker.appStateListener)
        firebaseEventsTracker.localTrackingManager.removeLocalTrackingListener(firebaseEventsTracker)
        firebaseScreenViewTracker.localTrackingManager.removeLocalTrackingListener(
            firebaseScreenViewTracker.localTrackingListener
        )
        parselyAnalyticsHelper.onDestroy()
        // The update listener is removed only when the manager reports that it was added.
        if (inAppUpdatesManager.isAppStateListenerAdded) {
            inAppUpdatesManager.appStateManager.removeAppStateListener(inAppUpdatesManager.appStateListener)
        }
        c1ReLoginManager.onDestroy()
        activityComponent.provideContentRefreshRequiredNotifier().onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the permission result to the shared PermissionManager after the framework's own
        // handling.
        permissionManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Marks deep-link handling as active until the dynamic-link check reports back through the
     * callback. If it was a deep link, the start type becomes a custom-URL start or resume. If it
     * was not a deep link and handled is false, a non-null URI whose text starts with "http" (so
     * both http and https) opens in a web view. The callback then clears the flag and flushes any
     * Firebase events queued while it was set.
     */
    fun handleDeepLink(
        intent: Intent?,
        isResumed: Boolean,
        handled: Boolean,
        uri: Uri?
    ) {
        // Marks that a deep link is being handled
        appStartState.isDeepLinkHandling = true

        val deepLinkLoadStatus = object : DeepLinksHandler.DeepLinkLoadStatus {
            override fun onDeepLinkLoaded(isDeepLink: Boolean) {
                if (isDeepLink) {
                    appStartState.appStartType =
                        if (isResumed) AppStartType.APP_RESUME_CUSTOM_URL else AppStartType.APP_START_CUSTOM_URL
                }
                if (!isDeepLink && !handled) {
                    uri?.let {
                        if (it.toString().startsWith("http")) {
                            topNavigatorController.openWebView(WebViewDisplaySettings(uri.toString(), true))
                        }
                    }
                }
                appStartState.isDeepLinkHandling = false
                if (firebaseEventsTracker.isEventsQueuePending) {
                    firebaseEventsTracker.triggerEventsQueue()
                }
            }
        }
        deepLinksHandler.handleFirebaseDynamicLinks(intent, deepLinkLoadStatus)
    }

    /**
     * Resets the session tracker's save time and refresh flag, then checks in order: a relaunch
     * from recents, a notification-settings launch, push extras, link data. The first match
     * returns. An intent with none of these still goes through handleDeepLink with a null URI. A
     * null intent only gets the reset.
     */
    @Suppress("DEPRECATION")
    private fun handleIntent(intent: Intent?, isResumed: Boolean) {
        // Initialize or reset configurationSavedStateTime
        appSessionTracker.configurationSavedStateTime = -1L
        appSessionTracker.needsRefresh = false
        intent?.let {

            // Activity relaunched from the recent apps list
            if (it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                return
            }

            // This category marks a launch from the system's notification settings for the app,
            // which opens the in-app notification settings page.
            if (it.categories != null && it.categories.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)) {
                topNavigatorController.openNotificationSettingsPage()
                return
            }

            // Missing push extras read as null. Every other field of the payload may be absent;
            // only the content key is required.
            if (it.extras?.containsKey("push_notification_content") == true) {

                val storyId = it.extras?.getString("push_notification_content")
                val pushId = it.extras?.getString("push_id")
                val pushText = it.extras?.getString("push_alert")
                val resourceType = it.extras?.getString("push_resource_type")

                val pushStartType =
                    if (isResumed) AppStartType.APP_RESUME_PUSH else AppStartType.APP_START_PUSH
                // The payload is attached to the start-type constant itself, and later readers of
                // appStartState.appStartType read it from there.
                pushStartType.pushPayload = PushPayload(
                    text = pushText,
                    pushId = pushId,
                    storyId = storyId,
                    resourceType = resourceType
                )
                appStartState.appStartType = pushStartType
                val appStartType = appStartState.appStartType
                // A push id that is not a number becomes null. For example, "42" is sent as 42 and
                // "abc" as null.
                discoTDATracker.publisherManager.trackPushNotificationEvent(
                    TDAPushNotificationModel(
                        appStartType.pushPayload?.pushId?.toIntOrNull(),
                        appStartType.pushPayload?.storyId,
                        appStartType.pushPayload?.text,
                        if (appStartType == AppStartType.APP_RESUME_PUSH) UserPushAction.APP_RESUME_PUSH
                        else UserPushAction.APP_START_PUSH,
                        resourceType = appStartType.pushPayload?.resourceType
                    )
                )
                // Story details open, and the id is stored as the last handled push story, only
                // when a story id exists. The return follows in both cases, so a push intent never
                // reaches link handling.
                if (storyId != null) {
                    topNavigatorController.openStoryDetails(
                        storyName = storyId,
                        storyTracking = tdaTrackingUtils.getTDATrackingData(storyId, section = "push")
                    )
                    discoPreferences.lastHandledPushStoryId = storyId
                }
                return
            }

            // DeepLink
            val uri: Uri? = it.data
            var handled = false
            it.data?.let {
                appStartState.appStartType =
                    if (isResumed) AppStartType.APP_RESUME_CUSTOM_URL else AppStartType.APP_START_CUSTOM_URL

                // uri holds the same value as the non-null data being handled, so the !! access
                // reads it.
                Timber.d("Deep link $uri authority ${uri!!.authority}")
                // The deep link is handled after a short delay
                val handler = Handler()
                // Intent data is resolved half a second later; intents without data skip the delay
                // and go straight to the dynamic-link check below.
                handler.postDelayed({
                    handleDeepLinkRunnable(wasHandled = handled, uri = uri, intent = intent, isResumed = isResumed)}, 500)
            } ?: run {
                handleDeepLink(intent, isResumed = isResumed, handled = handled, uri = uri)
            }
        }
    }

    /**
     * Decides from the link handler's status what happens next. HANDLED, when wasHandled is false,
     * opens the URI in a web view unless its authority is the app's own test or production web
     * host. DIDNT_HANDLED falls back to the dynamic-link check in handleDeepLink. Any other status
     * ends handling, clears the flag and flushes pending Firebase events.
     */
    private fun handleDeepLinkRunnable(wasHandled: Boolean, uri: Uri?, intent: Intent?, isResumed: Boolean) {
        deepLinksHandler.handleDeepLink(
            data = uri,
            loadedStatus = object : DeepLinksHandler.OnDeepLinkStatus {
                override fun onDeepLinkPathReceived(status: ch.valneza.unity.domain.deeplink.DeepLinksHandler.Status) {
                    // Open the web page only for links that were not handled as dynamic links
                    if (!wasHandled && status == ch.valneza.unity.domain.deeplink.DeepLinksHandler.Status.HANDLED) {
                        appStartState.appStartType =
                            if (isResumed) AppStartType.APP_RESUME_CUSTOM_URL else AppStartType.APP_START_CUSTOM_URL
                        if (uri?.authority != BuildConfig.WEB_BASE_TEST_URL
                            && uri?.authority != BuildConfig.WEB_BASE_PROD_URL
                        ) {
                            topNavigatorController.openWebView(
                                WebViewDisplaySettings(
                                    uri.toString(),
                                    true
                                )
                            )
                        }
                    }
                    else if (status == ch.valneza.unity.domain.deeplink.DeepLinksHandler.Status.DIDNT_HANDLED) {
                        handleDeepLink(intent, isResumed = isResumed, handled = wasHandled, uri = uri)
                    } else {
                        appStartState.appStartType =
                            if (isResumed) AppStartType.APP_RESUME_CUSTOM_URL else AppStartType.APP_START_CUSTOM_URL
                        appStartState.isDeepLinkHandling = false
                        if (firebaseEventsTracker.isEventsQueuePending) {
                            firebaseEventsTracker.triggerEventsQueue()
                        }
                    }
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-OK result for the update request while the update is mandatory starts the
        // update again, so a mandatory update cannot be dismissed. Every result, including these,
        // is still passed on to inAppManager.
        if (requestCode == 1001 || requestCode == InAppUpdatesManager.REQUEST_CODE) {
            if (requestCode == InAppUpdatesManager.REQUEST_CODE && resultCode != Activity.RESULT_OK && inAppUpdatesManager.isUpdateMandatory) {
                inAppUpdatesManager.startUpdate()
            }
        }
        inAppManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The system back handling runs only when navigateBack(false) returns true; otherwise the
        // back press ends here.
        if (topNavigatorController.navigateBack(false)) {
            super.onBackPressed()
        }
    }
    /**
     * Screens that ask for an AppNavigator get the injected TopAppNavigator.
     */
    override fun provideAppNavigator(): AppNavigator {
        return discoAppWebNavigator
    }
}

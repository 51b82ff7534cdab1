/*
 * Routes the app's top-level flow: each open method builds a fragment, stores its arguments in a
 * Bundle, wraps it in a screen and forwards it through navigateToScreen to the AppRouter, whose
 * Cicerone the CiceroneHolder keeps under this navigator's key. Login and registration branch on
 * paywallSystemManager.isOIDCLogin(), where OIDC opens a URL in the external browser and the other
 * path pushes an in-app PaywallLoginScreen. navigateBack lets a current Piano overlay handle back
 * before the base navigator does. The offline and push prompts are shown as dialogs straight on
 * the fragmentManager, outside the router.
 */
package ch.valneza.disco.ui.navigation.level.top

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ch.valneza.disco.R
import ch.valneza.disco.model.ToolbarMenuSettings
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.ui.screens.abo.details.DravaDexContainerFragment
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.main.model.CategoryItemSavedModel
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.disco.ui.screens.settings.SettingsFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.disco.ui.screens.webView.WebViewFragment
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider
import ch.valneza.unity.paywall.model.LoginFragmentModel
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.ui.PianoContainerFragment
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator
import ch.valneza.unity.ui.base.misc.extensions.openExternalBrowser

import app.navigation.ScreenChangeEvent
import app.navigation.cicerone.AppRouter
import app.navigation.cicerone.BaseFlowNavigator
import app.navigation.cicerone.CiceroneHolder
import app.navigation.cicerone.FragmentScreenT
import app.core.common.ui.navigation.cicerone.CommentsScreen
import app.core.common.ui.navigation.cicerone.InAppDetailsScreen
import app.core.common.ui.navigation.cicerone.MainScreen
import app.core.common.ui.navigation.cicerone.PaywallLoginScreen
import app.core.common.ui.navigation.cicerone.PianoContainerScreen
import app.core.common.ui.navigation.cicerone.PelroTixScreen
import ch.valneza.disco.ui.screens.pelroTix.PelroTixFragment
import app.core.common.ui.navigation.cicerone.StoryDetailsScreen
import app.core.common.ui.navigation.cicerone.TenantScreen
import app.core.common.ui.navigation.cicerone.WebViewScreen
import app.navigation.inject.main.MainNavigationController
import app.core.common.ui.screens.offline.OfflinePromptDialogFragment
import app.settings.support.TenantIdSettingsFragment
import app.core.common.utils.animations.Animations

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import timber.log.Timber

/**
 * Besides navigation it exposes activity and the account providers, which helpers such as
 * OpenAboShopAction read at call time.
 */
@ActivityScope
class TopNavigatorController(
    ciceroneHolder: CiceroneHolder,
    activity: Activity,
    fragmentManager: FragmentManager,
    mainNavigationControllerProvider: MainNavigationController,
    val paywallSystemManager: PaywallSystemManager,
    val pianoEventsLogger: PianoEventsLogger,
    val userAccountConfigProvider: UserAccountConfigProvider
) : BaseFlowNavigator(ciceroneHolder, activity, fragmentManager),
    EventsProvider<ScreenChangeEvent>, UnitySettingsNavigator {

    /** The router of this flow; the Cicerone under this navigator's key is built around it. */
    var router: AppRouter = AppRouter()

    /**
     * Written by openStoryDetails before its screen is queued, so it already holds the new name,
     * null included, while that screen is still pending.
     */
    var currentStoryName: String? = null

    /**
     * Listener list for ScreenChangeEvent required by EventsProvider; it starts empty.
     */
    override var pageChangeListeners: MutableList<(ScreenChangeEvent) -> Unit> = mutableListOf()

    /**
     * With OIDC login the URL for trackingContext is opened externally, and a null URL does
     * nothing; otherwise an in-app login screen is pushed with the given model, which defaults to
     * LoginFragmentModel(false).
     */
    fun openLoginFragment(
        loginFragmentModel: LoginFragmentModel = LoginFragmentModel(false),
        isInitial: Boolean = false,
        trackingContext: String? = null
    ) {
        if (paywallSystemManager.isOIDCLogin()) {
            val uri = paywallSystemManager.getOIDCLoginUrl(trackingContext)
            if (uri != null) {
                activity.openExternalBrowser(uri, true)
            }
        } else {
            // The check is by screen type, so while any login screen is current a call with a
            // different model, such as the registration model, is also ignored.
            if (currentScreen !is PaywallLoginScreen) {
                val loginContainerFragment = PaywallLoginContainerFragment()
                val arguments = Bundle()
                // The model travels through the Bundle as Serializable, so LoginFragmentModel has
                // to stay serializable.
                arguments.putSerializable("login_model_key", loginFragmentModel)
                loginContainerFragment.arguments = arguments
                val mLoginFragmentScreen = PaywallLoginScreen(loginContainerFragment)

                // Only an initial login gets the overlay animation; other calls keep the screen's
                // default animations.
                if (isInitial) {
                    mLoginFragmentScreen.animations =
                        Animations.Builder().apply { isOverlay = true }.build()
                }

                // false because the type check above already decided whether to push.
                navigateToScreen(mLoginFragmentScreen, false)
            }
        }
    }

    /** The menu's account entry: the account screen for a signed-in user, else the login. */
    fun openAccount(isLoggedIn: Boolean) {
        // The account screen passes true, so a tap while it is already current is dropped by
        // isCurrentScreen; the login path relies on its own type check.
        if (isLoggedIn) navigateToScreen(PelroTixScreen(PelroTixFragment()), true) else openLoginFragment()
    }

    /**
     * isRoot is always written to the arguments, while the saved category is added only when one
     * is given.
     */
    fun openMainFragment(categoryItemSavedModel: CategoryItemSavedModel? = null, isRoot: Boolean = false) {
        val mainFragment = MainFragment()
        val arguments = Bundle()
        if (categoryItemSavedModel != null) {
            arguments.putSerializable("categoryItemSaved", categoryItemSavedModel)
        }
        arguments.putBoolean("isRoot", isRoot)
        mainFragment.arguments = arguments
        val mainScreen = MainScreen(mainFragment)
        // Without a saved category the main screen replaces the current one
        if (categoryItemSavedModel == null) {
            replaceScreen(mainScreen)
        } else {
            navigateToScreen(mainScreen, false)
        }
        // FragmentManager throws if this flush runs while it is already executing transactions, so
        // this method must not be called from inside one.
        fragmentManager.executePendingTransactions()
    }

    /**
     * Each call forwards a new comments screen carrying url, with no identical-screen check.
     */
    fun openComments(url: String) {
        val containerFragment = CommentsContainerFragment()
        val arguments = Bundle()
        arguments.putString("url", url)
        containerFragment.arguments = arguments
        val commentsScreen = CommentsScreen(containerFragment)
        navigateToScreen(commentsScreen, false)
    }

    fun openDravaDexScreen(isInAppProductsScreen: Boolean = false) {
        val containerFragment = DravaDexContainerFragment()
        // The flag is stored under "isInAppProductsScreen" and defaults to false.
        containerFragment.arguments = bundleOf("isInAppProductsScreen" to isInAppProductsScreen)
        val detailsScreen = InAppDetailsScreen(containerFragment)
        navigateToScreen(detailsScreen, false)
    }

    /**
     * The overlay opens only when no Piano screen is current and Piano is initialized; otherwise
     * the event is dropped and nothing is logged.
     */
    fun openPianoContainer(event: Event<ShowTemplate>, article: UnityArticle?) {
        Timber.d("track story open piano container ${currentScreen} $event")
        if (currentScreen !is PianoContainerScreen && Piano.isInitialized()) {
            // A payload that is not a ShowTemplate gives null here, and since toString is then
            // called on a null id, the logger receives the text "null".
            val showTemplate: ShowTemplate? = event.eventData as? ShowTemplate
            pianoEventsLogger.onPianoOverlayShown(showTemplate?.templateId.toString())
            // The piano overlay requires a BaseActivity host
            activity as BaseActivity
            val containerFragment = PianoContainerFragment.newInstance(event, article)
            val screen = PianoContainerScreen(containerFragment)
            // The overlay animation is set on every Piano screen, unlike the login screen where it
            // depends on isInitial.
            screen.animations =
                Animations.Builder().apply { isOverlay = true }.build()
            navigateToScreen(screen, false)
        }
    }

    /**
     * The key keeps one Cicerone for this navigator across lookups.
     */
    override fun getCicerone(): Cicerone<Router> =
        ciceroneHolder.getContainer("TopNavigatorController", router)

    /**
     * Every call forwards a new StoryDetailsScreen without the identical-screen check.
     */
    fun openStoryDetails(
        storyName: String?,
        navSource: String? = null,
        storyTracking: UnityStoryTrackModel? = null,
        isPush: Boolean = true,
        previousScreenName: String = "",
        toolbarMenuSettings: ToolbarMenuSettings? = null,
        isVisibleForFirstTime: Boolean = true
    ) {
        this.currentStoryName = storyName
        navigateToScreen(
            StoryDetailsScreen(StoryDetailsFragment.newInstance(
                navSource,
                storyName,
                storyTracking,
                isPush,
                previousScreenName,
                toolbarMenuSettings,
                isVisibleForFirstTime
            )),
            false
        )
    }

    /**
     * Unless forced, a current Piano overlay is asked first, and if its onBackPressed returns
     * false, false is returned and the back stack stays as it is.
     */
    override fun navigateBack(isForce: Boolean): Boolean {
        val currentScreen = this.currentScreen
        if (currentScreen is PianoContainerScreen && !isForce) {
            // The cast holds for screens built by openPianoContainer; any other fragment in a
            // PianoContainerScreen would throw ClassCastException.
            val containerFragment = currentScreen.getFragment() as PianoContainerFragment
            if (!containerFragment.onBackPressed()) {
                return false
            }
        }
        return super.navigateBack(isForce)
    }

    /**
     * Three cases: startRoot with OIDC asks for confirmation first, OIDC alone opens the
     * registration URL at once, and otherwise the in-app login screen opens with the registration
     * URL and the redirection flag.
     */
    fun openRegistrationFragment(loginRedirection: Boolean = false, startRoot: Boolean = false) {
        if (startRoot && paywallSystemManager.isOIDCLogin()) {
            AlertDialog.Builder(activity).apply {
                setMessage(activity.getString(R.string.OpenRegistrationScreenAfterPurchaseText))
                setCancelable(true)
                // OK runs the same null-checked URL lookup as the direct OIDC branch below; Cancel
                // only dismisses.
                setPositiveButton(R.string.OK) { _, _ -> openOIDCRegistration() }
                setNegativeButton(R.string.Cancel) { dialog, _ -> dialog.dismiss() }
            }.create().show()
            // Without this return the browser would open at once below, while the dialog is still
            // showing.
            return
        }
        if (paywallSystemManager.isOIDCLogin()) {
            val uri = paywallSystemManager.getOIDCRegistrationUrl()
            if (uri != null) {
                activity.openExternalBrowser(uri, true)
            }
            return
        }
        // Because this goes through openLoginFragment, nothing opens if a login screen is already
        // current.
        openLoginFragment(
            LoginFragmentModel(
                false,
                PaywallConfig.PAYWALL_REGISTRATION_URL,
                isLoginRedirection = loginRedirection
            )
        )
    }

    private fun openOIDCRegistration() {
        val uri = paywallSystemManager.getOIDCRegistrationUrl()
        if (uri != null) {
            activity.openExternalBrowser(uri, true)
        }
    }

    fun returnToRoot() {
        // The command runs posted, after this returns; the flush settles only what is queued already.
        router.backTo(null)
        fragmentManager.executePendingTransactions()
    }

    fun showOfflinePrompt() {
        val offlinePrompt = OfflinePromptDialogFragment()

        // The tag lookup keeps a second offline prompt from opening while one is present; the
        // fragment built above is then discarded.
        if (fragmentManager.findFragmentByTag("offline_prompt") == null) {
            // show commits a transaction, which throws IllegalStateException once the activity
            // state is saved; the prompt is then only logged.
            try {
                offlinePrompt.show(fragmentManager, "offline_prompt")
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Tenant settings are forwarded like any other screen, with no identical-screen check.
     */
    override fun openTenantScreen() {
        navigateToScreen(TenantScreen(TenantIdSettingsFragment()), false)
    }

    override fun tenantNavigateUp() {
        // Forced, so a current Piano overlay cannot intercept the tenant back action.
        navigateBack(true)
    }

    /**
     * Every screen change in this class passes through here; only the account and settings screens
     * pass true, so only those return early when isCurrentScreen already matches.
     */
    fun navigateToScreen(screen: FragmentScreen, shouldSkipIdenticalScreen: Boolean) {
        if (shouldSkipIdenticalScreen && isCurrentScreen(screen))
            return
        router.navigateTo(screen)
    }

    /**
     * Shown as a dialog under tag "PushDialogFragment" with IS_SETTINGS_SCREEN set true, outside
     * the router and without the tag check used for the offline prompt.
     */
    fun showPushPrompt() {
        val pushPromptFragment = PushPromptFragment()
        val arguments = Bundle()
        arguments.putBoolean("IS_SETTINGS_SCREEN", true)
        pushPromptFragment.arguments = arguments
        pushPromptFragment.show(fragmentManager, "PushDialogFragment")
    }

    /** The settings screen, where the push notifications are chosen. */
    fun openNotificationSettingsPage() {
        // true means a second call while settings is already current does nothing.
        navigateToScreen(FragmentScreenT(SettingsFragment()), true)
    }

    fun openWebView(settings: WebViewDisplaySettings) {
        // Each call adds a new web view screen built from settings.
        navigateToScreen(WebViewScreen(WebViewFragment.newInstance(settings)), false)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

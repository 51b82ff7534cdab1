/*
 * Gives the story module its app-side hooks: login state, a way to open the login screen, and
 * newsletter views for article elements. Login changes pass from the paywall to story code through
 * one PaywallStateListener registered at construction. It calls every listener in the set with
 * true on login and false on logout. Listeners join and leave that set through
 * setLoginStatusListener and removeLoginStatusListener.
 */
package app.paywall.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.story.details.newsletter.NewsletterFeedView
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.model.UserState
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.domain.targetcomponents.StoryLoginStatusListener
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI

@ActivityScope
class StoryTargetApiImpl constructor(
    val paywallUserStatusProvider: PaywallUserStatusController,
    val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    val topNavigatorController: TopNavigatorController,
    val activity: FragmentActivity,
    val newsletterProcessorProvider: javax.inject.Provider<NewsletterFeedsItemNetworkProcessor>
) : StoryTargetSpecificAPI {

    /**
     * Being a set, it keeps one entry when the same listener is added twice, so that listener gets
     * one call per event.
     */
    val loginStatusListeners: MutableSet<StoryLoginStatusListener> = mutableSetOf()

    val paywallStateListener: PaywallStateListener = object : PaywallStateListener {
        // Session id, profile and the resume flag are ignored; listeners learn only that the user
        // is now logged in.
        override fun onLogin(sessionId: String, userProfile: UserProfile, resumeStory: Boolean) {
            loginStatusListeners.forEach { it.onLoginStatusChanged(true) }
        }

        override fun onLogout(userState: UserState) {
            loginStatusListeners.forEach { it.onLoginStatusChanged(false) }
        }
    }

    init {
        paywallStateListenersUpdater.addListener(paywallStateListener)
    }

    override fun getNewsletterView(domainArticleElement: DomainArticleElement): View {
        // The Provider is handed on as it is, not resolved here.
        return NewsletterFeedView(activity, domainArticleElement, newsletterProcessorProvider)
    }

    override fun isUserLoggedIn() = paywallUserStatusProvider.isUserLoggedIn()

    override fun openLoginScreen() {
        topNavigatorController.openLoginFragment()
    }

    override fun removeLoginStatusListener(loginStatusListener: StoryLoginStatusListener) {
        loginStatusListeners.remove(loginStatusListener)
    }

    /**
     * Adds to the set rather than replacing, so several listeners can be active at once.
     */
    override fun setLoginStatusListener(loginStatusListener: StoryLoginStatusListener) {
        loginStatusListeners.add(loginStatusListener)
    }
}

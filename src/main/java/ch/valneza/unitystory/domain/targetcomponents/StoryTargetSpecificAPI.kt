package ch.valneza.unitystory.domain.targetcomponents

import android.view.View
import ch.valneza.unitystory.domain.model.DomainArticleElement

/**
 * What the story module asks of the app it runs in: login state and screen, newsletter views.
 */
interface StoryTargetSpecificAPI {
    fun getNewsletterView(domainArticleElement: DomainArticleElement): View?
    fun isUserLoggedIn(): Boolean
    fun openLoginScreen()
    fun setLoginStatusListener(loginStatusListener: StoryLoginStatusListener)
    fun removeLoginStatusListener(loginStatusListener: StoryLoginStatusListener)
}

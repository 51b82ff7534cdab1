/*
 * Describes the user's session for web content: token, login, subscription and language, with some
 * values defaulting to null or false.
 */
package ch.valneza.unity.domain.usecases.app

interface UnityUserSessionInfo {

    val appToken: String?
    fun getAppTokenFor(url: String?): String?

    val nickname: String?

    val paywallSessionId: String?
        get() = null

    val sessionInfo: String?
        get() = null

    val isUserHaveSubscription: Boolean
        get() = false

    val preferredLanguage: Pair<String, String>?

    val isLoggedIn: Boolean
}

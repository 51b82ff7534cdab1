/*
 * Logged-out session: no token for any URL, no nickname or language, and interface defaults
 * elsewhere.
 */
package ch.valneza.unity.domain.usecases.app

class UnityUserSessionInfoImpl : UnityUserSessionInfo {
    override val appToken: String? = null
    override fun getAppTokenFor(url: String?): String? = null
    override val nickname: String? = null
    override val isLoggedIn: Boolean = false

    override val preferredLanguage: Pair<String, String>? = null
}

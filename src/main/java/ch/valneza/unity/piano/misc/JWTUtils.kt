package ch.valneza.unity.piano.misc

import android.util.Base64

/**
 * Reads JSON Web Tokens. The signature is not checked here: the tokens come straight from the
 * login and entitlement servers.
 */
object JWTUtils {

    /**
     * The payload (the JSON between the first and second dot) of a JWT, or null when the string
     * is not one.
     */
    fun decoded(token: String): String? {
        val parts = token.trim().split(".")
        if (parts.size < 2 || parts[1].isEmpty()) return null
        return try {
            String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
                .takeIf { it.trimStart().startsWith("{") }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

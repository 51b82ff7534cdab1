/*
 * Defines the auth failures as Throwable subclasses so they fit in Result; wrapping cases keep
 * their error as the cause, while the objects have none.
 */
package ch.brivetro.auth.domain.entity

sealed class AuthError(error: Throwable?) : Throwable(error) {
    data class TokenRequestError(val error: Throwable) : AuthError(error)
    data class IdentityTokenLoadError(val error: Throwable) : AuthError(error)
    data class UnknownError(val error: Throwable) : AuthError(error)
    object AuthorizationResponseError : AuthError(null)
    object CancelledLogin : AuthError(null)
    object Unauthorized : AuthError(null)
}

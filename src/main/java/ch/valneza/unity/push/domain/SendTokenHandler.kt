package ch.valneza.unity.push.domain

import ch.valneza.unity.push.data.remote.web.token.TokenProvider

/**
 * Sends the device's token at start; PushTokenHandler decides by the config and the stored state
 * whether the receiver manager has to hear it again.
 */
class SendTokenHandler(
    private val tokenProvider: TokenProvider,
    private val pushTokenHandler: PushTokenHandler
) {

    fun sendFirstTime() {
        tokenProvider.getToken { pushTokenHandler.processTokenOnLaunch(it) }
    }

    /**
     * onSuccess runs once the token went through the launch rules; onError gets a failure to ask
     * for the token.
     */
    fun sendFirstTime(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        runCatching {
            tokenProvider.getToken(onError) { pushTokenHandler.processTokenOnLaunch(it, onSuccess) }
        }.onFailure(onError)
    }
}

package ch.valneza.disco.model

/** How the app was opened; the push variants carry the push that opened it. */
enum class AppStartType {
    APP_START_NORMAL,
    APP_START_PUSH,
    APP_RESUME_PUSH,
    APP_START_CUSTOM_URL,
    APP_RESUME_CUSTOM_URL;

    var pushPayload: PushPayload? = null
}

package ch.valneza.unity.domain.deeplink

/** The SDK's side of deep-link handling: what became of a link. */
interface DeepLinksHandler {

    enum class Status {
        /** A handler opened the link. */
        HANDLED,

        /** No handler took the link. */
        DIDNT_HANDLED,

        /** The link was for the app itself (the sign-in's redirect): nothing is to be opened for it. */
        CONSUMED
    }
}

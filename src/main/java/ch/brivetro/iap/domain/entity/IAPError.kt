package ch.brivetro.iap.domain.entity

sealed class IAPError : Throwable() {
    /**
     * The purchased product is not in the in-app configuration.
     */
    object ProductNotFoundError : IAPError()
}

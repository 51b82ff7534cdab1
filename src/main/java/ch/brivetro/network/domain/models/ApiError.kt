package ch.brivetro.network.domain.models

sealed class ApiError : Throwable() {
    /**
     * The store no longer confirms the purchase (HTTP 402).
     */
    object PaymentRequired : ApiError()

    data class GatewayError(val code: Int) : ApiError()
}

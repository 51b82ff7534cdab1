package ch.brivetro.iap.domain.entity

/**
 * A Google Play purchase as the gateway needs it.
 */
data class ReceiptEntity(
    val productId: String,
    val purchaseToken: String,
    val signature: String
)

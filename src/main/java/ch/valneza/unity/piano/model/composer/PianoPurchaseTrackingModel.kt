/*
 * Holds purchase details for Piano tracking. isDayPass defaults to false, so autoRenewing is sent
 * unless it is set to true.
 */
package ch.valneza.unity.piano.model.composer

class PianoPurchaseTrackingModel(
    val productId: String? = null,
    val purchaseToken: String? = null,
    val autoRenewing: Boolean? = null,
    val packageName: String? = null,
    val orderId: String? = null,
    val signature: String? = null,
    val isDayPass: Boolean? = false
)

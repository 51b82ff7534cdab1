package ch.brivetro.network.domain

/**
 * The Brivetro gateway: turns store receipts into entitlement tokens. Failures come back as
 * ch.brivetro.network.domain.models.ApiError inside the Result.
 */
interface GatewayClient {
    /**
     * The entitlement token for the receipt; success with null or "" when it grants none.
     */
    suspend fun sendStoreReceipt(
        productId: String,
        purchaseToken: String,
        signature: String,
        idToken: String?,
        subscriptionId: String,
        appId: String,
        deviceId: String
    ): Result<String?>

    /**
     * Drops what the gateway cached for the user.
     */
    suspend fun flush(brivetroId: String): Result<Unit>
}

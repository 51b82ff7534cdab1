/*
 * Keeps an entitlement token available. load returns the stored token unless it is about to
 * expire, and for a logged-out user on the front page with no stored token it tries to rebuild one
 * from the last store purchase. fetchActiveSubscription maps that purchase's product id to a term
 * id through the IAP config. generateEntitlementToken sends the receipt to the gateway, then saves
 * or clears the stored token depending on the reply. Store and gateway failures are returned as
 * Result failures instead of being thrown.
 */
package ch.brivetro.disco.usecases

import ch.brivetro.auth.domain.AuthRepository
import ch.brivetro.config.domain.ConfigRepository
import ch.brivetro.iap.domain.BillingRepository
import ch.brivetro.iap.domain.entity.EntitlementToken
import ch.brivetro.iap.domain.entity.IAPError
import ch.brivetro.iap.domain.entity.ReceiptEntity
import ch.brivetro.network.domain.GatewayClient
import ch.brivetro.network.domain.models.ApiError
import timber.log.Timber
import java.util.Date

class ManageEntitlementTokenUseCase(
    private val configRepository: ConfigRepository,
    private val billingRepository: BillingRepository,
    private val authRepository: AuthRepository,
    private val gatewayClient: GatewayClient
) {
    /**
     * Pairs the last purchase receipt with the term id that the IAP config resolves for its
     * product id.
     */
    data class SubscriptionData(
        val receipt: ReceiptEntity,
        val termId: String
    )

    suspend fun load(isFrontPage: Boolean = false): Result<EntitlementToken?> {
        Timber.d("fetch last stored entitlement token")
        val entitlementToken = billingRepository.loadEntitlementToken()
        /**
         * Expiry is checked against the current time in milliseconds, so a token that is about to
         * expire is removed and never returned.
         */
        if (entitlementToken != null && !entitlementToken.isAboutToExpire(Date().time)) {
            Timber.d("entitlement token found is valid")
            return Result.success(entitlementToken)
        } else if (entitlementToken != null) {
            Timber.d("expired entitlement token - removing it")
            billingRepository.removeEntitlementToken()
        }

        /**
         * entitlementToken still holds the token that was just removed. An expired token therefore
         * skips the rebuild and ends in success(null) on this call.
         */
        if (!authRepository.isLoggedIn() && entitlementToken == null && isFrontPage) {
            Timber.d("fetching active subscription")

            // getOrNull discards a failure from fetchActiveSubscription, so a failure gives
            // success(null) just like having no subscription.
            return fetchActiveSubscription().getOrNull()?.let {
                Timber.d("active subscription found - sending receipt")
                generateEntitlementToken(it.receipt, it.termId)
            } ?: run {
                Timber.d("no entitlement token")
                Result.success(null)
            }
        }

        Timber.d("no entitlement token")
        return Result.success(null)
    }

    /**
     * Fetch active subscription
     * @return Receipt and term id of the current subscription.
     */
    suspend fun fetchActiveSubscription(): Result<SubscriptionData?> {
        Timber.d("fetch last purchase from Google Play")

        // getOrThrow turns the repository's failure into an exception for runCatching. The return
        // inside getOrElse then exits the whole method with that failure.
        val receipt = runCatching {
            billingRepository.fetchLastPurchase().getOrThrow()
        }.getOrElse { error ->
            Timber.e("fail to fetch last purchase: $error")
            return Result.failure(error)
        }

        // Having no purchase is not an error; the caller gets success(null).
        receipt ?: return Result.success(null)

        // The config is fetched only when it has no items, so the product lookup below has data to
        // search.
        if (configRepository.iapConfig.items.isEmpty()) {
            configRepository.fetchLastConfig()
        }

        // A purchase whose product id has no matching term gives ProductNotFoundError.
        val subscriptionId = configRepository.iapConfig.getTermIdByProductId(receipt.productId)
            ?: return Result.failure(IAPError.ProductNotFoundError)

        return Result.success(SubscriptionData(receipt, subscriptionId.termId))
    }

    /**
     * Generate a new entitlement token
     */
    suspend fun generateEntitlementToken(receipt: ReceiptEntity, termId: String): Result<EntitlementToken?> {
        Timber.d("send receipt to gateway")

        // A failure to load the id token is ignored, and the receipt is sent with a null idToken.
        val token = authRepository.loadIdToken().getOrNull()
        val deviceId = authRepository.loadDeviceId()

        val entitlementToken = runCatching {
            gatewayClient.sendStoreReceipt(
                productId = receipt.productId,
                purchaseToken = receipt.purchaseToken,
                signature = receipt.signature,
                idToken = token?.value,
                subscriptionId = termId,
                appId = "com.phonegap.baz",
                deviceId = deviceId
            ).getOrThrow()
        }.getOrElse {
            when (it) {
                is ApiError.PaymentRequired -> {
                    // Unlike the other errors, this one also removes the stored token.
                    Timber.e("ApiError.PaymentRequired. User might have cancelled the subscription with Google")
                    billingRepository.removeEntitlementToken()
                    return Result.failure(it)
                }

                is ApiError.GatewayError -> {
                    Timber.e("GatewayError. Code: ${it.code} - DeviceId: $deviceId")
                    return Result.failure(it)
                }

                else -> {
                    Timber.e("Unknown error while sending receipt: $it")
                    return Result.failure(it)
                }
            }
        }

        // A null or empty gateway reply means no entitlement: flush the gateway when a brivetroId
        // exists, then clear the stored token.
        if (!entitlementToken.isNullOrEmpty()) {
            Timber.d("store entitlement token")
            // The token is saved before returning so that the next load call finds it.
            billingRepository.saveEntitlementToken(EntitlementToken(entitlementToken))
            return Result.success(EntitlementToken(entitlementToken))
        }

        token?.properties?.brivetroId?.let {
            Timber.d("flush gateway")
            gatewayClient.flush(it)
        }

        Timber.d("clear stored entitlement")
        billingRepository.removeEntitlementToken()

        return Result.success(null)
    }
}

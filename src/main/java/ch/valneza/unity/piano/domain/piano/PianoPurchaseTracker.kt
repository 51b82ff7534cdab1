/*
 * Reports a verified in-app purchase to Piano's external conversion API when the OIDC config
 * allows it. trackPurchase checks the send flag, maps the product id to a term id through remote
 * config, builds the fields JSON from the purchase model and reads the id token from the stored
 * OIDC refresh token. The request is made only when both the term id and the id token exist. The
 * asynchronous Retrofit callback reports the outcome to the events logger and runs the success
 * callback only when Piano returns its success code.
 */
package ch.valneza.unity.piano.domain.piano

import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unity.piano.model.composer.PianoPurchaseTrackingModel

import io.piano.android.api.PianoClient
import io.piano.android.api.anon.model.TermConversion
import io.piano.android.api.common.ApiResponse

import timber.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PianoPurchaseTracker(
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val pianoClient: PianoClient,
    private val oidcLoginController: OIDCLoginController,
    private val oidcParametersProvider: OIDCParametersProvider,
    private val pianoEventsLogger: PianoEventsLogger
) {
    /**
     * Builds a one-line JSON string holding the signature and INAPP_PURCHASE_DATA, where
     * INAPP_PURCHASE_DATA is itself an escaped JSON object. When isDayPass is true, the
     * autoRenewing key is left out; a null isDayPass counts as not a day pass. For example,
     * autoRenewing true gives a value starting { \"autoRenewing\": true , \"packageName\".
     * Newlines are stripped after trimIndent, so the result has no line breaks.
     */
    private fun getFieldsJson(purchaseTrackingModel: PianoPurchaseTrackingModel): String {
        return """{"INAPP_DATA_SIGNATURE": "${purchaseTrackingModel.signature}",
                "INAPP_PURCHASE_DATA": "{ ${
            if (purchaseTrackingModel.isDayPass == true) {
                ""
            } else {
                """
                \"autoRenewing\": ${purchaseTrackingModel.autoRenewing} ,
            """.trimIndent()
            }
        }
                 \"packageName\": \"${purchaseTrackingModel.packageName}\",
                 \"productId\": \"${purchaseTrackingModel.productId}\",
                 \"purchaseToken\": \"${purchaseTrackingModel.purchaseToken}\",
                 \"orderId\": \"${purchaseTrackingModel.orderId}\"}"    
           }
        """.trimIndent().replace(
            "\n",
            ""
        )
    }

    /**
     * Returns null when the config list is missing or no entry matches. If several entries share a
     * productId, associate keeps the last one.
     */
    private fun getTermIdForTrackingModel(productId: String?): String? {
        val termIdToProductIdMappingConfig =
            remoteConfigParametersProvider.termIdToProductIdMappingConfig

        return termIdToProductIdMappingConfig?.associate { it.productId to it.termId }?.get(productId)
    }

    fun trackPurchase(
        aid: String,
        purchaseTrackingModel: PianoPurchaseTrackingModel,
        successCallback: (() -> Unit)?
    ) {
        // A null flag counts as false, so nothing is sent or logged.
        if (oidcParametersProvider.shouldSendPurchaseInfo() != true) return
        Timber.d("PPT track $purchaseTrackingModel to ${getTermIdForTrackingModel(purchaseTrackingModel.productId)}")
        val termId = getTermIdForTrackingModel(purchaseTrackingModel.productId)
        val fieldsJson =
            getFieldsJson(purchaseTrackingModel)

        // This is null when there is no stored refresh token, and then the request is skipped.
        val idToken = oidcLoginController.oidcRefreshToken?.idToken

        // If either value is missing, no request is made and no tracking event is logged.
        if (termId != null && idToken != null) {
            Timber.d("PPT Making purcase call")

            // The request runs asynchronously through enqueue, and its result arrives only in the
            // callback below.
            pianoClient.conversionExternalApi.externalVerifiedCreate(
                aid,
                termId,
                fieldsJson,
                idToken,
                null,
                null
            ).enqueue(object : Callback<ApiResponse<TermConversion>> {
                override fun onResponse(
                    call: Call<ApiResponse<TermConversion>>,
                    response: Response<ApiResponse<TermConversion>>
                ) {
                    val data = response.body()
                    // Success needs HTTP 200, a body and a body code equal to SUCCESS_CODE_PIANO.
                    // For example, HTTP 200 with body code 2 logs a failure carrying code 2. On
                    // success, the caller's callback runs before the event is logged.
                    if (response.code() == 200 && data != null && data.code == SUCCESS_CODE_PIANO) {
                        successCallback?.invoke()
                        pianoEventsLogger.onPianoPurchaseTracked(true)
                    } else pianoEventsLogger.onPianoPurchaseTracked(false, data?.code)
                    Timber.d("PPT Making purchase call success $data")
                }

                // This covers transport or conversion errors, which are logged with the throwable
                // and no Piano code.
                override fun onFailure(call: Call<ApiResponse<TermConversion>>, t: Throwable) {
                    Timber.d("PPT call failure")
                    pianoEventsLogger.onPianoPurchaseTracked(false, error = t)
                }
            })
        }
    }

    companion object {
        // response code of a successful piano call
        const val SUCCESS_CODE_PIANO = 0
    }
}

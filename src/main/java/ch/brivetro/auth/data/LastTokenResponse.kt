/*
 * Carries a serialized id_token value, left null when the field is absent.
 */
package ch.brivetro.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LastTokenResponse(
    @SerialName("id_token") val idToken: String? = null
)

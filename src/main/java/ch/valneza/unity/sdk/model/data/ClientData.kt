package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class ClientData(val community: Community? = null) : Serializable {
    data class Community(val comments: String? = null) : Serializable
}

package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

/**
 * A push group as the config's public_push_groups lists it. name is what the receiver manager
 * knows, label what the user reads. An item of type "separator" holds no group: a labeled one
 * opens the next block of groups.
 */
open class PushGroupItem {
    @SerializedName("name")
    var name: String = ""
    @SerializedName("label")
    var label: String = ""
    @SerializedName("type")
    var type: String? = null
    @SerializedName("default")
    var default: Boolean = false
    @SerializedName("priority")
    var priority: Boolean? = null
    @SerializedName("info")
    var info: String? = null
    @SerializedName("description")
    var description: String? = null
}

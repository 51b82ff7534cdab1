/*
 * Gson-mapped gadget entry of optional strings; iconDark reads the JSON key "icon-dark", and the
 * other properties use their own names.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class GadgetsConfig(
    val title: String? = null,
    val type: String? = null,
    val icon: String? = null,
    val url: String? = null,
    @SerializedName("icon-dark")
    val iconDark: String? = null,
    val visibility: String? = null)

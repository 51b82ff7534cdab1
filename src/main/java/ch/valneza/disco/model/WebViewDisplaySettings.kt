package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.data.UnityArticle
import java.io.Serializable

/** What the web view screen shows: the page, its buttons and the story it belongs to, if any. */
data class WebViewDisplaySettings(
    val url: String,
    val showBackButton: Boolean = true,
    val showCloseButton: Boolean = false,
    val showProgressBar: Boolean = false,
    val article: UnityArticle? = null,
    val titleString: String? = null
) : Serializable

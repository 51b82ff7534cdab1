package ch.valneza.unitystory.misc.extensions

import android.app.Activity
import android.view.View
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback
import ch.valneza.unitystory.domain.model.DomainArticleElement

/** Fills the template placeholder {{key}} with value (an empty string for null). */
fun String.replaceKey(key: String, value: String?): String = replace("{{$key}}", value ?: "")

/**
 * The builders' form of story elements, children included. Each element keeps its own id; one
 * without, under a parentId, gets the id "parentId-index".
 */
fun List<UnityArticle.Element>.toDomainList(parentId: String? = null): List<DomainArticleElement> =
    mapIndexed { index, element ->
        val id = element.id ?: parentId?.let { "$it-$index" }
        DomainArticleElement(
            type = element.type,
            text = element.text,
            image = element.image,
            elements = element.elements?.toDomainList(id),
            id = id,
            url = element.url
        )
    }

/** The story's video element with that id, searched through nested elements too. */
fun UnityArticle.getElementByVideoId(id: String): DomainArticleElement? {
    fun List<DomainArticleElement>.find(): DomainArticleElement? {
        for (element in this) {
            if (element.type == "video" && element.id == id) return element
            element.elements?.find()?.let { return it }
        }
        return null
    }
    return content?.article?.elements?.toDomainList()?.find()
}

@Suppress("DEPRECATION")
fun Activity.hideSystemUI() {
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
}

@Suppress("DEPRECATION")
fun Activity.showSystemUI() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

/** A short vibration of the screen; with ignoreSettings even when touch feedback is off. */
fun Activity.performHapticFeedback(ignoreSettings: Boolean) = window.decorView.performHapticFeedback(ignoreSettings)

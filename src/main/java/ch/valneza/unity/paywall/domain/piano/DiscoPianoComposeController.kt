/*
 * Turns articles and categories into tag lists for Piano Composer requests and passes them,
 * together with the entitlement loading parameters from PianoPaywallUtils, to
 * PianoComposeController.executeWithTags. Article requests use the article's meta tag names, then
 * its paywall docType, then CONTENT. Category requests use LIST, plus FRONT for front categories.
 * Only article requests check the network and report failures through pianoErrorListener.
 * trackPurchase hands straight through to the compose controller.
 */
package ch.valneza.unity.paywall.domain.piano

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils
import ch.valneza.unity.piano.domain.piano.PianoComposeController
import ch.valneza.unity.piano.model.composer.PianoPurchaseTrackingModel
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unitysdk.data.model.article.ContentData

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate

import javax.inject.Inject

@ActivityScope
class DiscoPianoComposeController @Inject constructor(
    val pianoComposeController: PianoComposeController,
    private val pianoPaywallUtils: PianoPaywallUtils,
    private val networkUtils: NetworkUtils
) {
    /**
     * Receives the article when it is offline or its compose request fails; while this is null,
     * both cases are dropped without any report.
     */
    var pianoErrorListener: ((article: UnityArticle?) -> Unit)? = null

    fun executeForArticle(
        teaser: UnityArticle,
        callback: (Event<ShowTemplate?>) -> Unit
    ) {
        // Null tag names are skipped, and a missing content, meta or tags list gives an empty
        // start. Example: names "a", null, "b" with docType "x" become [a, b, x, content].
        val tags: MutableList<String> =
            teaser.content?.meta?.tags?.mapNotNull { tag -> tag.name }?.toMutableList()
                ?: mutableListOf()

        teaser.content?.paywall?.docType?.let {
            tags += it
        }
        // CONTENT is appended last in every case, so even an article with no metadata sends one
        // tag.
        tags += CONTENT

        // Offline, no request is made and the callback is never invoked; only the error listener
        // is told.
        if (!networkUtils.isNetworkAvailable()) {
            pianoErrorListener?.invoke(teaser)
        } else {
            pianoComposeController.executeWithTags(
                tags,
                pianoPaywallUtils.providerEntitlementLoadingParameters(),
                callback,
                onRequestFailed = { pianoErrorListener?.invoke(teaser) }
            )
        }
    }

    fun executeForCategory(
        contentData: ContentData, isFrontCategory: Boolean = false, callback: (Event<ShowTemplate?>) -> Unit
    ) {
        // Example: a front category sends [list, front], and any other category sends [list].
        mutableListOf<String>().run {
            add(LIST)
            if (isFrontCategory) {
                add(FRONT)
            }

            // No network check and no onRequestFailed handler here, so category failures do not
            // reach pianoErrorListener.
            pianoComposeController.executeWithTags(
                this,
                pianoPaywallUtils.providerEntitlementLoadingParameters(),
                callback)
        }
    }

    fun trackPurchase(
        model: PianoPurchaseTrackingModel? = null,
        successCallback: () -> Unit
    ) {
        // A null model is passed through as is; successCallback becomes the controller's
        // onSuccess.
        pianoComposeController.trackPurchase(model = model, onSuccess = successCallback)
    }

    companion object {
        const val LIST = "list"
        const val FRONT = "front"
        const val CONTENT = "content"
    }
}

package ch.valneza.unity.disco.base.misc.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.valneza.unity.domain.usecases.app.ProcessUrlParamBuilder
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.base.elements.widgets.webview.BaseWebViewClient

/** What the app does to URLs before it opens them. */
object UrlProcessing {

    /** Set by the app once it knows the user's ad status. */
    @JvmField
    var adStatusController: AdStatusController? = null

    /** Set by the app to receive links to its own screens. */
    @JvmField
    var urlProcessingListener: UrlProcessingListener? = null

    /** Fills the "{{adFree}}" placeholder (or "((adFree))") with the user's ad-free status. */
    @JvmStatic
    fun addParametersToUrl(url: String): String = ProcessUrlParamBuilder(url)
        .add(AD_FREE_KEY, (adStatusController?.isAdsShouldBeHidden == true).toString())
        .build()

    /**
     * Opens a URL that is no web page (mailto:, tel:, market:…) in the app that claims it. A link
     * to this app itself goes, with [isDeepLinkAllowed], to the listener instead of a new task.
     * False for web pages and for URLs nothing can open.
     */
    @JvmStatic
    fun customUrlProcess(context: Context, url: String, isDeepLinkAllowed: Boolean): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == null || BaseWebViewClient.isHttpScheme(uri.scheme)) return false
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val target = intent.resolveActivity(context.packageManager) ?: return false
        val listener = urlProcessingListener
        if (isDeepLinkAllowed && listener != null && target.packageName == context.packageName) {
            listener.handleDeepLink(uri)
        } else {
            context.startActivity(intent)
        }
        return true
    }

    interface UrlProcessingListener {
        fun handleDeepLink(data: Uri)
    }

    private const val AD_FREE_KEY = "adFree"
}

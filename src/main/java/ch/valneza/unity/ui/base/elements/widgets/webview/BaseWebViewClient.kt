/*
 * Adds page-finished behaviour to WebView pages. After each page load it runs JavaScript that
 * points links carrying an appref attribute at that value. It also defines window functions that
 * build and forward tracking events. Then it calls an optional page-loader callback and an
 * optional listener, in that order. The companion offers checks for http and https schemes.
 */
package ch.valneza.unity.ui.base.elements.widgets.webview

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

open class BaseWebViewClient : WebViewClient() {

    /**
     * Each setter replaces the previous value, so only one listener and one page loader are active
     * at a time.
     */
    private var listener: WebClientListener? = null
    private var pageLoader: (() -> Unit)? = null

    private fun handleAppRefLinks(view: WebView?) {
        view?.loadUrl(
            "javascript:(function(){" +
                    "var aLinks = document.getElementsByTagName(\"a\") || [];\n" +
                    "for(var i = 0; i < aLinks.length; i++) {\n" +
                    "  var objLink = aLinks[i];" +
                    "  var appref = objLink.getAttribute(\"appref\");\n" +
                    "  if(appref != null) { \n" +
                    "    objLink.href = appref;\n" +
                    "    console.log('objLink = ' + objLink.href);\n" +
                    "  }\n" +
                    "};\n" +
                    "})()",
        )
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Links are rewritten before the tracking functions are defined, and both scripts run
        // before either callback.
        handleAppRefLinks(view)
        // sendEvent turns an object into a fixed event prefix followed by key=value& pairs. For
        // example, {a:1,b:2} ends in "a=1&b=2&". Values are not encoded. sendTrackingEvent passes
        // that string to trackFirebaseEvent.trackFirebaseEvent, which must exist in the page for
        // the call to work.
        view?.loadUrl(
            "javascript:(function () {\n" +
                    "    window.sendEvent = function (parameters) {\n" +
                    "        let url = 'https://event?';\n" +
                    "        for(var key in parameters) {\n" +
                    "            var value = parameters[key];\n" +
                    "            url = url+key+'='+value+'&';\n" +
                    "        }\n" +
                    "        return url\n" +
                    "    };\n" +
                    "    window.sendTrackingEvent = function (parameters) {\n" +
                    "        trackFirebaseEvent.trackFirebaseEvent(sendEvent(parameters))\n" +
                    "    };\n" +
                    "}());",
        )
        pageLoader?.invoke()
        listener?.onPageFinished(view, url)
    }

    fun setPageLoader(listener: (() -> Unit)? = null) {
        pageLoader = listener
    }

    fun setWebClientListener(listener: WebClientListener?) {
        this.listener = listener
    }

    interface WebClientListener {
        fun onPageFinished(view: WebView?, url: String?)
    }

    companion object {
        private const val HTTP_SCHEME = "http"
        private const val HTTPS_SCHEME = "https"
        private const val FILE_SCHEME = "file"

        /**
         * The comparison is exact and case-sensitive, so "HTTP" or a null scheme gives false.
         */
        fun isHttpScheme(scheme: String?): Boolean {
            return scheme == HTTP_SCHEME || scheme == HTTPS_SCHEME
        }

        fun isHttpSchemeUrl(url: String): Boolean {
            val uri = Uri.parse(url)
            return (uri.scheme == HTTP_SCHEME || uri.scheme == HTTPS_SCHEME)
        }

    }
}

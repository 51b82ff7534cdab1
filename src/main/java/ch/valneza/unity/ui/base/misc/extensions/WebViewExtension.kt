package ch.valneza.unity.ui.base.misc.extensions

import android.webkit.WebView
import ch.valneza.unity.ui.base.UnityBaseApplication

/** Adds the app's part to the user agent; webViewType is one of UserAgentUtils.WEB_VIEW_TYPE_*. */
fun WebView.setUserAgent(webViewType: String) {
    (context.applicationContext as UnityBaseApplication).provideUnityBaseComponent()
        .provideUserAgentUtils().setUserAgentString(this, webViewType)
}

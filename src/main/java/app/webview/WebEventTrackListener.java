/*
 * Forwards analytics events raised by web page JavaScript to the hosting fragment's tracking
 * manager, passing the parameter map through with a null second argument.
 */
package app.webview;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class WebEventTrackListener implements FirebaseEventsTrackerJSInterface.WebViewTrackListener {
    public final WebViewFragment fragment;

    public WebEventTrackListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    /**
     * Track web event.
     *
     * @param params the params
     */
    @Override // ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface.WebViewTrackListener
    public void trackWebEvent(Map<String, String> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        UnityTrackingManager unityTrackingManager = this.fragment.trackingManager;
        // The manager is read from the fragment on each event rather than at construction, so it
        // only has to be set before the first event arrives; if it is still null, the Kotlin
        // uninitialized-property error is thrown instead.
        if (unityTrackingManager != null) {
            unityTrackingManager.trackWebEvent(params, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("unityTrackingManager");
            throw null;
        }
    }
}

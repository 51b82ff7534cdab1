/*
 * Runs as a Runnable that reserves room under the web view for the bottom view. It sets the web
 * view's bottom margin to the bottom view's current height and keeps the other three margins. Each
 * step first checks that the fragment is added and that the binding, web view and margin-capable
 * layout params exist, and otherwise changes nothing.
 */
package app.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import app.databinding.WebViewBinding;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewMarginUpdater. Sets the bottom margin of webView to the height of the bottom view.
 * @property fragment WebViewFragment, that hosts webView.
 */
public final class WebViewMarginUpdater implements Runnable {
    public final WebViewFragment fragment;

    public WebViewMarginUpdater(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets bottom margin of webView to the bottom view height.
     */
    @Override // java.lang.Runnable
    public final void run() {
        WebViewFragment fragment = this.fragment;
        // The runnable may run after the fragment has been removed; in that case nothing is
        // touched.
        if (fragment.isAdded()) {
            WebViewBinding binding = fragment.getBinding();
            if (binding != null) {
                WebView webView = binding.webView;
                if (webView != null) {
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    ViewGroup.MarginLayoutParams params;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        params = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        params = null;
                    }
                    // Only layout params that support margins are changed; plain
                    // ViewGroup.LayoutParams leave the view as it is.
                    if (params != null) {
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
                        int rightMargin = params.rightMargin;
                        ViewBinding currentBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(currentBinding);
                        // The bottom view's height is read when this runs, so it must already be
                        // laid out or the margin becomes 0; for example margins 8,0,8,0 with a 120
                        // px bottom view become 8,0,8,120.
                        params.setMargins(leftMargin, topMargin, rightMargin, ((WebViewBinding) currentBinding).bottomView.getHeight());
                        // Setting the params again makes the view lay out anew so the new margin
                        // takes effect.
                        webView.setLayoutParams(params);
                    }
                }
            }
        }
    }
}

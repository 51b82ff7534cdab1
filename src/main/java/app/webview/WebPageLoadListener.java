/*
 * Reacts to page loading callbacks from a web view hosted by the fragment. Progress updates fill
 * the binding's progress bar, and completion hides that bar. When a share listener exists,
 * completion also injects a script that wires the page's share buttons to it. Title changes fill
 * the toolbar title only when the fragment's web page has no title string of its own. Each
 * callback reads the binding again and skips its view updates when the binding is null.
 */
package app.webview;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.databinding.WebViewBinding;
import app.disco.core.screens.features.webview.WebViewShareHelper;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;
import ch.valneza.unity.ui.feature.webview.OnPageLoadListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebPageLoadListener. Listens for loading webView events and performs operations depending on these events.
 *
 */
public final class WebPageLoadListener implements OnPageLoadListener {
    public final WebViewFragment fragment;

    public WebPageLoadListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This method is called when webView finishes loading and makes progress bar invisible.
     * @param webView Web view which call loaded.
     */
    @Override // ch.valneza.unity.ui.feature.webview.OnPageLoadListener
    public void onFinished(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        WebViewBinding binding = this.fragment.getBinding();
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            if (progressBar != null) {
                ViewExtensionKt.beGone(progressBar);
            }
        }
        WebViewShareHelper shareHelper = this.fragment.webViewShareHelper;
        // Throws if webViewShareHelper was never initialized, even when no share listener is set.
        if (shareHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webViewShareHelper");
            throw null;
        }
        // The script is injected only when a share listener is set; it finds elements with class
        // share, takes each one's nearest enclosing button, and replaces its click handler with a
        // call to a JavaScript object named ShareListener, stopping the click from propagating
        // further.
        Object shareListener = shareHelper.shareListener;
        if (shareListener != null) {
            webView.loadUrl(Intrinsics.stringPlus("javascript:", "\n                var buttons = document.getElementsByClassName('share');\n                for(var i = 0; i < buttons.length; i++){\n                    buttons[i].closest(\"button\").onclick = function(e){\n                        ShareListener.onClick();\n                        e.stopPropagation();\n                        return true;\n                    };\n                }\n               "));
        }
    }

    @Override // ch.valneza.unity.ui.feature.webview.OnPageLoadListener
    public void onProgressChanged(WebView webView, int progress) {
        WebViewBinding binding = this.fragment.getBinding();
        // A null binding leaves the progress bar untouched instead of failing.
        ProgressBar progressBar = binding == null ? null : binding.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override // ch.valneza.unity.ui.feature.webview.OnPageLoadListener
    public void onTitleChanged(String title) {
        // The interface's default handling runs first, then the toolbar title is decided.
        OnPageLoadListener.DefaultImpls.onTitleChanged(this, title);
        CharSequence toolbarTitle = this.fragment.webPage.getTitleString();
        // The page title wins only when the web page's title string is null or empty; for example
        // "News" keeps the toolbar as set, while "" lets the loaded page's title through.
        boolean useWebTitle = true;
        if (toolbarTitle != null) {
            if (toolbarTitle.length() != 0) {
                useWebTitle = false;
            }
        }
        if (useWebTitle) {
            WebViewBinding binding = this.fragment.getBinding();
            TextView textView = binding == null ? null : binding.titleView;
            if (textView != null) {
                textView.setText(title);
            }
        }
    }
}

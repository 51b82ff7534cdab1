package app.webview;

import android.view.View;

import app.databinding.WebViewBinding;

/**
 * Forward click listener.
 * @property binding WebView binding, that provides click.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final WebViewBinding binding;

    public ForwardClickListener(WebViewBinding webViewBinding) {
        this.binding = webViewBinding;
    }

    /**
     * Forward click listener, that calls goForward method of webView, if you can.
     * @param view Forward button.
     */
    @Override
    public final void onClick(View view) {
        // On the newest page of history the click does nothing.
        if (this.binding.webView.canGoForward()) {
            this.binding.webView.goForward();
        }
    }
}

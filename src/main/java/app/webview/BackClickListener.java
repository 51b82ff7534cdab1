package app.webview;

import android.view.View;

import app.databinding.WebViewBinding;

/**
 * Back click listener.
 * @property binding WebView binding, that provides click.
 */
public final class BackClickListener implements View.OnClickListener {
    public final WebViewBinding binding;

    public BackClickListener(WebViewBinding webViewBinding) {
        this.binding = webViewBinding;
    }

    /**
     * Back click listener, that calls goBack method of webView, if you can.
     * @param view Back button.
     */
    @Override
    public final void onClick(View view) {
        // On the first page of history the click does nothing.
        if (this.binding.webView.canGoBack()) {
            this.binding.webView.goBack();
        }
    }
}

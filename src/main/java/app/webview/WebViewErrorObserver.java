/*
 * Observes errors and clears the web view only for a no-connection error while the fragment has a
 * context; any other error is ignored.
 */
package app.webview;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import app.databinding.WebViewBinding;

import ch.valneza.disco.misc.exceptions.NoInternetConnectionException;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;

/**
 * WebViewErrorObserver.
 * @property fragment WebViewFragment, that hosts webView.
 */
public final class WebViewErrorObserver implements Observer<Throwable> {
    public final WebViewFragment fragment;

    public WebViewErrorObserver(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    /**
     * Clears webView of data, if there is no internet connection.
     */
    @Override
    public final void onChanged(Throwable throwable) {
        // getContext is null once the fragment is detached, so errors delivered after that leave
        // the view untouched.
        if (this.fragment.getContext() != null && throwable instanceof NoInternetConnectionException) {
            WebViewBinding binding = this.fragment.getBinding();
            if (binding != null) {
                WebView webView = binding.webView;
                if (webView != null) {
                    // Loading an empty HTML document replaces whatever page was shown before the
                    // connection failed.
                    webView.loadData("", "text/html", null);
                }
            }
        }
    }
}

/*
 * Turns the vertical scroll offset of the fragment's web view into the fill level of the given
 * progress bar, doing nothing when the binding or web view is missing.
 */
package app.webview;

import android.widget.ProgressBar;

import app.databinding.WebViewBinding;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.ui.feature.webview.NestedWebView;
import ch.valneza.unity.ui.feature.webview.ObservableWebView;

public final class WebScrollListener implements ObservableWebView.OnScrollListener {
    public final WebViewFragment fragment;
    public final ProgressBar progressBar;

    public WebScrollListener(WebViewFragment fragment, ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    /**
     * Changes progress bar according to scroll.
     */
    @Override // ch.valneza.unity.ui.feature.webview.ObservableWebView.OnScrollListener
    public void onScroll(int l, int t) {
        NestedWebView nestedWebView;
        WebViewBinding binding = this.fragment.getBinding();
        if (binding != null && (nestedWebView = binding.webView) != null) {
            ProgressBar progressBar = this.progressBar;
            // The maximum is the scroll range minus the visible height, recomputed on every scroll
            // so content growth is picked up; for example a range of 3000 px in a 1000 px view
            // gives 2000, and t = 500 fills a quarter.
            progressBar.setMax(nestedWebView.getVerticalScrollRange() - nestedWebView.getHeight());
            progressBar.setProgress(t);
        }
    }
}

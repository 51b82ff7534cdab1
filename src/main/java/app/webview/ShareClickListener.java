package app.webview;

import android.view.View;

import app.disco.factory.ShareUtils;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Share click listener.
 * @property fragment WebViewFragment, that hosts webView.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;

    public ShareClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    /**
     * Share click listener, that shares the url of the current web page.
     * @param view Share button.
     */
    @Override
    public final void onClick(View view) {
        ShareUtils shareUtils = this.fragment.shareUtils;
        // Throws UninitializedPropertyAccessException if the fragment's shareUtils was never set.
        if (shareUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareUtils");
            throw null;
        }
        String url = this.fragment.webPage.getUrl();
        // A page without a URL shares an empty string instead of failing.
        String link = url == null ? "" : url;
        shareUtils.share(null, link, null, null, null);
    }
}

package app.feed.deeplink;

import android.content.Context;
import android.net.Uri;

import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.ui.base.navigation.AppNavigator;
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler;

import i.m_2;
import i.s.b.n_2;

public final class CustomUrlDeepLinkHandler implements DeepLinkHandler {

    @Override
    public boolean handleUri(AppNavigator navigator, Context context, Uri uri, i.s.a.a<m_2> callback) {
        n_2.e(navigator, "navigator");
        n_2.e(context, "context");
        n_2.e(uri, "uri");
        n_2.e(callback, "callback");
        // Navigator and callback are not used. Whether the link is handled depends only on
        // UrlProcessing.customUrlProcess for the full URI string.
        return UrlProcessing.customUrlProcess(context, uri.toString(), true);
    }
}

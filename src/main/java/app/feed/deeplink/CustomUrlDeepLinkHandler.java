/*
 * Deep-link handler that passes the whole URI, as a string, to UrlProcessing.customUrlProcess and
 * returns that call's result as whether the link was handled; navigator and callback are only
 * null-checked.
 */
package app.feed.deeplink;

import android.content.Context;
import android.net.Uri;

import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.ui.base.navigation.AppNavigator;
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CustomUrlDeepLinkHandler implements DeepLinkHandler {

    @Override
    public boolean handleUri(AppNavigator navigator, Context context, Uri uri, kotlin.jvm.functions.Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback is never invoked here, unlike in the website handler, and the true flag is
        // passed unchanged to customUrlProcess.
        return UrlProcessing.customUrlProcess(context, uri.toString(), true);
    }
}

/*
 * Bridges UrlProcessing's deep-link callback to the initializer's deepLinkHandler, passing each
 * URI through with null as the second argument.
 */
package app.init.tracking;

import android.net.Uri;

import ch.valneza.disco.domain.initializers.UrlProcessingListenerInitializer;
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class DeepLinkListener implements UrlProcessing.UrlProcessingListener {
    public final UrlProcessingListenerInitializer listenerInitializer;

    public DeepLinkListener(UrlProcessingListenerInitializer listenerInitializer) {
        this.listenerInitializer = listenerInitializer;
    }

    @Override
    public final void handleDeepLink(Uri data) {
        UrlProcessingListenerInitializer initializer = this.listenerInitializer;
        checkNotNullParameter(initializer, "this$0");
        // deepLinkHandler is read from the initializer on each call, so replacing that field later
        // redirects subsequent links. The URI is handed on without a null check here.
        initializer.deepLinkHandler.handle(data, null);
    }
}

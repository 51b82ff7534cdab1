/*
 * Adapts a String UniversalCallback so that each result starts registration overlay tracking in
 * the overlay manager with the stored callback.
 */
package app.init.paywall;

import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager;
import ch.valneza.unity.disco.base.misc.helpers.UniversalCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationOverlayCallback extends UniversalCallback<String> {

    public final PaywallRegistrationOverlayManager overlayManager;
    public final Function1<String, Unit> callback;

    public RegistrationOverlayCallback(PaywallRegistrationOverlayManager overlayManager, Function1<? super String, Unit> callback) {
        super();
        this.overlayManager = overlayManager;
        // The cast only narrows the wildcard: a function that accepts any supertype of String also
        // accepts a String.
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void onResult(String currentArticle) {
        // The result string is not passed on; only the stored callback reaches the manager.
        overlayManager.trackRegistrationOverlay(this.callback);
    }
}

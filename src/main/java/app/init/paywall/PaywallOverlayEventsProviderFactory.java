/*
 * Provider that returns a new PaywallOverlayEventsProvider with an empty listener list on each
 * get(); Holder keeps one shared factory.
 */
package app.init.paywall;

import javax.inject.Provider;

public final class PaywallOverlayEventsProviderFactory implements Provider<PaywallOverlayEventsProvider> {

    public static final class Holder {
        public static final PaywallOverlayEventsProviderFactory INSTANCE = new PaywallOverlayEventsProviderFactory();
    }

    @Override
    public PaywallOverlayEventsProvider get() {
        return new PaywallOverlayEventsProvider();
    }
}

package app.paywall.model;

import ch.valneza.unity.paywall.model.paywall.PaywallUser;

/**
 * Holds whether the paywall is enabled and visible; both are fixed at construction.
 */
public final class PaywallState {
    public final boolean isEnabled;
    public final boolean isVisible;
    /** The first two flags under the names the menu reads them by: logged in, and subscriber. */
    public final boolean isLoggedIn;
    public final boolean isSubscriber;

    public PaywallState(
            boolean isEnabled,
            boolean isVisible,
            boolean isEligibleForTeaser,
            PaywallUser user) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isLoggedIn = isEnabled;
        this.isSubscriber = isVisible;
    }
}

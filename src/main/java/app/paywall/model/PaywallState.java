package app.paywall.model;

import ch.valneza.unity.paywall.model.paywall.PaywallUser;

/**
 * Holds whether the paywall is enabled and visible; both are fixed at construction.
 */
public final class PaywallState {
    public final boolean isEnabled;
    public final boolean isVisible;

    public PaywallState(
            boolean isEnabled,
            boolean isVisible,
            boolean isEligibleForTeaser,
            PaywallUser user) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
    }
}

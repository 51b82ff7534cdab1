/*
 * Runnable that fires a PaywallNavigationController's pending overlay-closed callback once with
 * CLOSED_BY_BACK, then clears it so a later run finds nothing to call.
 */
package app.init.paywall;

import ch.valneza.disco.domain.paywall.PaywallNavigationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class PaywallCallbackClearer implements Runnable {
    public final PaywallNavigationController controller;

    public PaywallCallbackClearer(PaywallNavigationController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        PaywallNavigationController navigationController = this.controller;
        // Fails fast if this runnable was built with a null controller.
        checkNotNullParameter(navigationController, "this$0");
        Function1<? super Integer, Unit> invoke = navigationController.onOverlayClosed;
        if (invoke != null) {
            invoke.invoke(PaywallNavigationController.CLOSED_BY_BACK);
        }
        // Cleared even when no callback was set, so repeated runs invoke a given callback at most
        // once.
        navigationController.onOverlayClosed = null;
    }
}

/*
 * Runnable that reports the paywall overlay as closed by back: it invokes the controller's
 * onOverlayClosed callback, if any, with CLOSED_BY_BACK and then drops the reference.
 */
package app.init.paywall;

import ch.valneza.disco.domain.paywall.PaywallNavigationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class PaywallCallbackRunner implements Runnable {
    public final PaywallNavigationController controller;

    public PaywallCallbackRunner(PaywallNavigationController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        PaywallNavigationController navigationController = this.controller;
        checkNotNullParameter(navigationController, "this$0");
        Function1<? super Integer, Unit> onOverlayClosed = navigationController.onOverlayClosed;
        // A null callback means nothing is waiting for the close, so the invoke is skipped.
        if (onOverlayClosed != null) {
            onOverlayClosed.invoke(PaywallNavigationController.CLOSED_BY_BACK);
        }
        // Reset after the call, so posting this runnable twice does not notify the same callback
        // twice.
        navigationController.onOverlayClosed = null;
    }
}

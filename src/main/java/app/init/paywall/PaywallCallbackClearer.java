package app.init.paywall;

import ch.valneza.disco.domain.paywall.PaywallNavigationController;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class PaywallCallbackClearer implements Runnable {
    public final PaywallNavigationController controller;

    public PaywallCallbackClearer(PaywallNavigationController controller) {
        this.controller = controller;
    }

    /**
     * Invokes any pending overlay-closed callback and then clears it. A second run with nothing
     * pending does nothing.
     */
    @Override
    public final void run() {
        PaywallNavigationController navigationController = this.controller;
        checkNotNullParameter(navigationController, "this$0");
        i.s.a.a<i.m_2> invoke = navigationController.onOverlayClosed;
        if (invoke != null) {
            invoke.invoke();
        }
        navigationController.onOverlayClosed = null;
    }
}

/*
 * Runnable that re-checks shouldShowRegistrationOverlay when it runs, not when it is scheduled,
 * and if it is still true, calls onDelayElapsed on the controller's listener.
 */
package app.init.paywall;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class ReLoginCampaignRunnable implements Runnable {
    public final RegistrationOverlayController host;

    public ReLoginCampaignRunnable(RegistrationOverlayController host) {
        this.host = host;
    }

    @Override
    public final void run() {
        RegistrationOverlayController overlayController = this.host;
        checkNotNullParameter(overlayController, "this$0");
        if (overlayController.shouldShowRegistrationOverlay()) {
            // The listener is read at run time; if it has been cleared, nothing is notified.
            RegistrationOverlayController.RegistrationOverlayListener it = overlayController.listener;
            if (it != null) {
                it.onDelayElapsed();
            }
        }
    }
}

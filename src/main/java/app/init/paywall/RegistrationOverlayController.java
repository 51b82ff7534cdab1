/*
 * Decides whether the registration overlay may appear and, if so, starts a main-thread timer whose
 * runnable receives this controller. Outside code sets the public state fields isResumed,
 * isOverlayEnabled, wasOverlayShown, currentScreen and overlayListener;
 * shouldShowRegistrationOverlay combines them with the user's subscription status.
 * trackRegistrationOverlay first cancels any pending timer, then checks those conditions, reads
 * the delay from remote config and posts a ReLoginCampaignRunnable. Because every call cancels
 * before scheduling, calling it again after the state changes restarts or drops the countdown.
 */
package app.init.paywall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.categories.active.ActiveCategoryEventsProvider;
import app.navigation.cicerone.FragmentScreen;
import app.navigation.cicerone.OverlayParentScreen;
import app.navigation.cicerone.OverlayTargetScreen;
import app.navigation.inject.main.MainNavigationController;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class RegistrationOverlayController {
    public final Activity activity;
    public final FirebaseConfigValuesProvider firebaseConfig;
    public final MainNavigationController mainNavigationProvider;
    public final TopNavigatorController topNavigator;
    public final ActiveCategoryEventsProvider activeCategoriesProvider;

    /**
     * Created on the main looper in the constructor, so the posted runnable runs on the UI thread;
     * one handler per controller lets each call cancel the previous timer.
     */
    public Handler handler;
    public RegistrationOverlayListener listener;
    /**
     * Sentinel for no timer; a parsed value can never equal it, since whole seconds times 1000 are
     * always multiples of 1000.
     */
    public final long invalidDelay = -1L;
    public final UserStatusProvider userStatus;

    public boolean isOverlayEnabled;
    public boolean isResumed;
    public FragmentScreen currentScreen;
    public boolean wasOverlayShown;
    /**
     * Must be an OverlayParentScreen, and currentScreen an OverlayTargetScreen, for the overlay to
     * be scheduled; null fails both checks.
     */
    public FragmentScreen overlayListener;

    public interface RegistrationOverlayListener {
        void onDelayElapsed();
    }

    public RegistrationOverlayController(FirebaseConfigValuesProvider firebaseConfigManager, Activity activity,
                                         TopNavigatorController topNavigatorController, MainNavigationController mainNavigationControllerProvider, ActiveCategoryEventsProvider activeCategoriesManagerProvider,
                                         UserStatusProvider userStatusProvider) {
        Intrinsics.checkNotNullParameter(firebaseConfigManager, "firebaseConfigManager");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        Intrinsics.checkNotNullParameter(mainNavigationControllerProvider, "mainNavigationControllerProvider");
        Intrinsics.checkNotNullParameter(activeCategoriesManagerProvider, "activeCategoriesManagerProvider");
        Intrinsics.checkNotNullParameter(userStatusProvider, "userStatusProvider");
        this.firebaseConfig = firebaseConfigManager;
        this.activity = activity;
        this.topNavigator = topNavigatorController;
        this.mainNavigationProvider = mainNavigationControllerProvider;
        this.activeCategoriesProvider = activeCategoriesManagerProvider;
        this.userStatus = userStatusProvider;
        handler = new Handler(Looper.getMainLooper());
    }

    public static final void trackRegistrationOverlay(RegistrationOverlayController controller) {
        // Clears every pending message on this handler first, so repeated calls never stack
        // timers, and a call whose conditions now fail still cancels the old one.
        controller.handler.removeCallbacksAndMessages(null);
        Object[] args = new Object[0];
        Timber.Tree tree = Timber.asTree();
        tree.d("PWD track", args);
        if (controller.shouldShowRegistrationOverlay()) {
            tree.d("PWD setup timer");
            String delayValue = controller.firebaseConfig.getParameterByKey("registrationOverlayFrontDelay");
            long delay;
            // The remote value is given in seconds; without a value the overlay waits 5 seconds,
            // an unparsable value disables the timer.
            if (delayValue != null && delayValue.length() != 0) {
                try {
                    int seconds = Integer.parseInt(delayValue);
                    tree.d(Intrinsics.stringPlus("PWD parser value ", seconds));
                    // The int is widened to long before multiplying, so large values do not
                    // overflow; "3" gives 3000 ms.
                    delay = seconds * 1000L;
                } catch (NumberFormatException e) {
                    delay = controller.invalidDelay;
                }
            } else {
                delay = 5000L;
            }
            if (delay != controller.invalidDelay) {
                // Because it is posted on the shared handler, the next trackRegistrationOverlay
                // call removes this runnable if it has not yet run.
                controller.handler.postDelayed(new ReLoginCampaignRunnable(controller), delay);
            }
        }
    }

    public final boolean shouldShowRegistrationOverlay() {
        // Debug line printing the six conditions in this order: no subscription, resumed, parent
        // screen, enabled, not yet shown, target screen.
        String message = new StringBuilder("PWD ").append(activity.hashCode()).append(' ')
                .append(!userStatus.isUserHaveAnySubscription()).append(' ').append(isResumed).append(' ')
                .append(overlayListener instanceof OverlayParentScreen).append(' ').append(isOverlayEnabled)
                .append(' ').append(!wasOverlayShown).append(' ').append(currentScreen instanceof OverlayTargetScreen)
                .toString();
        Timber.d(message, new Object[0]);
        // All six must hold; for example, a resumed subscriber-free screen pair still returns
        // false once wasOverlayShown is true.
        return !userStatus.isUserHaveAnySubscription() && isResumed && overlayListener instanceof OverlayParentScreen && currentScreen instanceof OverlayTargetScreen && isOverlayEnabled && !wasOverlayShown;

    }


}

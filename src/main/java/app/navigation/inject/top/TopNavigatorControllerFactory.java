/*
 * Provider that builds a TopNavigatorController from seven dependencies: CiceroneHolder, activity,
 * fragment manager, MainNavigationController, paywall system manager, Piano events logger and user
 * account config provider. Each get resolves all seven providers afresh and constructs a new
 * controller, so whether the holder or the main navigation controller is shared depends on the
 * providers' bindings.
 */
package app.navigation.inject.top;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.navigation.cicerone.CiceroneHolder;
import app.navigation.inject.main.MainNavigationController;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider;
import ch.valneza.unity.piano.domain.events.PianoEventsLogger;

public final class TopNavigatorControllerFactory implements javax.inject.Provider {

    /**
     * Unlike MainNavigationControllerFactory, which hands over the provider, this factory resolves
     * the CiceroneHolder in get, so each controller receives one fixed holder.
     */
    public final javax.inject.Provider<CiceroneHolder> ciceroneHolderProvider;

    public final javax.inject.Provider<Activity> activityProvider;

    public final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

    public final javax.inject.Provider<MainNavigationController> mainNavigationControllerProvider;

    public final javax.inject.Provider<PaywallSystemManager> paywallSystemManagerProvider;

    public final javax.inject.Provider<PianoEventsLogger> pianoEventsLoggerProvider;

    /**
     * This is a Provider of UserAccountConfigProvider, so calling get on it yields the config
     * provider object, not a config.
     */
    public final javax.inject.Provider<UserAccountConfigProvider> userAccountConfigProvider;

    /**
     * The constructor only stores the providers and calls none of them, so nothing is created
     * until get runs.
     */
    public TopNavigatorControllerFactory(javax.inject.Provider<CiceroneHolder> ciceroneHolderProvider,
                                         javax.inject.Provider<Activity> activityProvider,
                                         javax.inject.Provider<FragmentManager> fragmentManagerProvider,
                                         javax.inject.Provider<MainNavigationController> mainNavigationControllerProvider,
                                         javax.inject.Provider<PaywallSystemManager> paywallSystemManagerProvider,
                                         javax.inject.Provider<PianoEventsLogger> pianoEventsLoggerProvider,
                                         javax.inject.Provider<UserAccountConfigProvider> userAccountConfigProvider) {
        this.ciceroneHolderProvider = ciceroneHolderProvider;
        this.activityProvider = activityProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.mainNavigationControllerProvider = mainNavigationControllerProvider;
        this.paywallSystemManagerProvider = paywallSystemManagerProvider;
        this.pianoEventsLoggerProvider = pianoEventsLoggerProvider;
        this.userAccountConfigProvider = userAccountConfigProvider;
    }

    /**
     * @see TopNavigatorController#TopNavigatorController(CiceroneHolder, Activity, FragmentManager, MainNavigationController,
     * PaywallSystemManager, PianoEventsLogger, UserAccountConfigProvider)
     */
    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the providers are called in the listed order.
        // Each dependency is resolved once per get, at the moment the controller is made.
        return new TopNavigatorController(
                ciceroneHolderProvider.get(),
                activityProvider.get(),
                fragmentManagerProvider.get(),
                mainNavigationControllerProvider.get(),
                paywallSystemManagerProvider.get(),
                pianoEventsLoggerProvider.get(),
                userAccountConfigProvider.get()
        );
    }

}

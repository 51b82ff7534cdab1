/*
 * Activity-scoped coordinator that reacts to paywall login and logout through a single
 * PaywallStateListener. The listener is created and registered with the
 * PaywallStateListenersUpdater in the constructor and kept in stateListener, so onDestroy can
 * remove the same instance. On login it clears the server-logout flag in DiscoPreferences. On a
 * logout under OIDC login, a forced logout sets that flag and may show a ReLoginPromptDialog,
 * gated by the campaign-displayed preference and the remote ReLoginCampaign config, while a normal
 * logout clears the flag. The anonymous listener holds a reference to this coordinator, so
 * onDestroy must run or the updater keeps it reachable.
 */
package app.init.paywall;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.model.ReLoginCampaign;
import ch.valneza.unity.disco.base.model.UserProfile;
import ch.valneza.unity.disco.base.model.UserState;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;

import app.navigation.cicerone.BaseFlowNavigator;
import app.dialog.ReLoginPromptDialog;

import kotlin.Pair;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.stringPlus;

import androidx.core.os.BundleKt;

import timber.log.Timber;

@ActivityScope
public final class PaywallStateCoordinator {
    public final FirebaseConfigValuesProvider configProvider;
    public final TopNavigatorController navigator;
    public final PaywallUserStatusController userStatusController;
    public final PaywallStateListenersUpdater stateListenersUpdater;
    public final DiscoPreferences preferences;
    public final PaywallSystemManager systemManager;
    /**
     * Kept so that removal in onDestroy targets the exact object that was added.
     */
    public final PaywallStateListener stateListener;

    public PaywallStateCoordinator(FirebaseConfigValuesProvider firebaseConfigValuesProvider,
                                   TopNavigatorController navigator,
                                   PaywallUserStatusController paywallUserStatusController,
                                   PaywallStateListenersUpdater paywallStateListenersUpdater,
                                   DiscoPreferences discoPreferences,
                                   PaywallSystemManager paywallSystemManager) {
        // Each dependency is checked in parameter order; the first null one makes construction
        // throw before any field is set or any listener is registered.
        checkNotNullParameter(firebaseConfigValuesProvider, "firebaseConfigValuesProvider");
        checkNotNullParameter(navigator, "navigator");
        checkNotNullParameter(paywallUserStatusController, "paywallUserStatusController");
        checkNotNullParameter(paywallStateListenersUpdater, "paywallStateListenersUpdater");
        checkNotNullParameter(discoPreferences, "discoPreferences");
        checkNotNullParameter(paywallSystemManager, "paywallSystemManager");

        this.configProvider = firebaseConfigValuesProvider;
        this.navigator = navigator;
        this.userStatusController = paywallUserStatusController;
        this.stateListenersUpdater = paywallStateListenersUpdater;
        this.preferences = discoPreferences;
        this.systemManager = paywallSystemManager;

        // The fields are assigned before this registration, so a callback that arrives right away
        // already sees every collaborator set.
        this.stateListenersUpdater.addListener(stateListener = new PaywallStateListener() {
            @Override
            public void onLogin(String sessionId, UserProfile userProfile, boolean isNewLogin) {
                checkNotNullParameter(sessionId, "sessionId");
                checkNotNullParameter(userProfile, "userProfile");

                // Any successful login, new or restored, clears the server-logout marker.
                preferences.setUserLogoutByServer(false);
            }

            @Override
            public void onLogout(UserState userState) {
                checkNotNullParameter(userState, "userState");

                // After a forced logout by the server, the re-login campaign is shown at most once
                if (systemManager.isOIDCLogin()) {
                    // Under OIDC login, a forced logout sets the marker and a normal one clears
                    // it. Logouts without OIDC leave the marker as it was.
                    if (userState.getForce()) {
                        preferences.setUserLogoutByServer(true);

                        String email = userState.getEmail();
                        String message = "C1ReLogin ";
                        Timber.Tree logger = Timber.asTree();
                        // stringPlus appends the boolean as text, for example "C1ReLogin true" for
                        // an in-app subscriber.
                        logger.d(stringPlus(message, userStatusController.isInAppSubscription()), new Object[0]);

                        // Once the campaign is marked displayed, later forced logouts still set
                        // the server-logout marker but skip the dialog path.
                        if (!preferences.isReLoginCampaignDisplayed()) {
                            boolean isCampaignSettingDisplayed = false;
                            ReLoginCampaign reLoginCampaign = configProvider.getReLoginCampaign();
                            // A missing config and a disabled campaign both count as off, and then
                            // nothing is shown or recorded.
                            if (reLoginCampaign != null ? reLoginCampaign.getEnabled() : false) {
                                logger.d("C1ReLogin remote config not null");
                                isCampaignSettingDisplayed = true;

                                BaseFlowNavigator baseFlowNavigator = navigator;

                                checkNotNullParameter(reLoginCampaign, "reLoginCampaign");

                                // An existing fragment with this tag blocks a second dialog, so
                                // two forced logouts in a row cannot stack prompts.
                                if (baseFlowNavigator.fragmentManager.findFragmentByTag("AppReviewPromptDialogFragment") == null) {
                                    checkNotNullParameter(reLoginCampaign, "campaign");
                                    ReLoginPromptDialog reLoginPromptDialog = new ReLoginPromptDialog();
                                    // The campaign object and the email from the logout state
                                    // travel in the dialog's arguments under the keys
                                    // "ReLoginCampaign" and "ReLoginEmail".
                                    reLoginPromptDialog.setArguments(BundleKt.bundleOf(
                                            new Pair<>("ReLoginCampaign", reLoginCampaign),
                                            new Pair<>("ReLoginEmail", email)));
                                    reLoginPromptDialog.show(baseFlowNavigator.fragmentManager, "AppReviewPromptDialogFragment");
                                }
                            }
                            // Set whenever the campaign was enabled, even if a dialog with the
                            // same tag was already showing and no new one was created.
                            if (isCampaignSettingDisplayed) {
                                preferences.setReLoginCampaignDisplayed(true);
                            }
                        }
                    } else {
                        preferences.setUserLogoutByServer(false);
                    }
                }
            }

            @Override
            public void onWebSubscriberStatusChanged() {
                // No behaviour of its own; it defers to the interface's default implementation.
                PaywallStateListener.DefaultImpls.onWebSubscriberStatusChanged(this);
            }
        });
    }

    /** Stops listening when the activity goes. */
    public void onDestroy() {
        // Needs the instance stored at construction, because a new listener object would not match
        // the registered one.
        stateListenersUpdater.removeListener(stateListener);
    }
}

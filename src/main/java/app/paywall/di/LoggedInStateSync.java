/*
 * Keeps the publisher manager's logged-in user id in step with paywall login state. The
 * constructor does all the work: it pushes the current id once, then registers a listener so later
 * logins and logouts push new values. The id comes from the OIDC user data's Brivetro id when
 * present and otherwise from a paywall-supplied id; a logout pushes null. Each instance built
 * registers its own listener.
 */
package app.paywall.di;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.model.UserProfile;
import ch.valneza.unity.disco.base.model.UserState;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.model.oidc.OIDCUserData;

import kotlin.jvm.internal.Intrinsics;

@ActivityScope
public final class LoggedInStateSync {
   public LoggedInStateSync(UnityBrivetroManager publisherManager,
                            PaywallStateListenersUpdater paywallStateListenersUpdater, PaywallUtils paywallUtils,
                            PaywallPianoInitializer paywallPianoInitializer) {
      Intrinsics.checkNotNullParameter(publisherManager, "publisherManager");
      Intrinsics.checkNotNullParameter(paywallStateListenersUpdater, "paywallStateListenersUpdater");
      Intrinsics.checkNotNullParameter(paywallUtils, "paywallUtils");
      Intrinsics.checkNotNullParameter(paywallPianoInitializer, "paywallPianoInitializer");
      // The fields are set before the listener is registered, so they are in place whenever a
      // callback reads them.
      this.publisherManager = publisherManager;
      this.paywallStateListenersUpdater = paywallStateListenersUpdater;
      this.paywallUtils = paywallUtils;
      this.paywallPianoInitializer = paywallPianoInitializer;

      // Null OIDC data is treated the same as a missing Brivetro id.
      OIDCUserData oidcUserData = paywallPianoInitializer.provideOIDCController().getOidcUserData();
      String userId = oidcUserData == null ? null : oidcUserData.getBrivetroId();
      if (userId == null) {
         // This fallback may itself be null, and it is then passed on as a logged-out state.
         userId = paywallUtils.getUserId();
      }
      // Runs before the listener is added, so the first value pushed reflects the state at
      // construction rather than waiting for a paywall event.
      publisherManager.toggleLoggedInState(userId);
      paywallStateListenersUpdater.addListener(new PaywallStateListener() {
         @Override
         public void onWebSubscriberStatusChanged() {
            // Falls back to the interface's default behaviour; a subscriber status change does not
            // touch the logged-in id.
            PaywallStateListener.DefaultImpls.onWebSubscriberStatusChanged(this);
         }

         @Override
         public void onLogout(UserState userState) {
            Intrinsics.checkNotNullParameter(userState, "userState");
            // Any logout clears the id, whatever the user state.
            LoggedInStateSync.this.publisherManager.toggleLoggedInState(null);
         }

         @Override
         public void onLogin(String sessionId, UserProfile userProfile, boolean logout) {
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            Intrinsics.checkNotNullParameter(userProfile, "userProfile");
            // OIDC data is read again at each login rather than reused from the constructor, so
            // the id reflects the session that just started; without a Brivetro id the profile's
            // userId is used.
            OIDCUserData userData = LoggedInStateSync.this.paywallPianoInitializer.provideOIDCController()
                                                             .getOidcUserData();
            String userId = userData == null ? null : userData.getBrivetroId();

            if (userId == null) {
               userId = userProfile.userId;
            }
            LoggedInStateSync.this.publisherManager.toggleLoggedInState(userId);
         }
      });
   }

   public final UnityBrivetroManager publisherManager;
   public final PaywallStateListenersUpdater paywallStateListenersUpdater;
   public final PaywallUtils paywallUtils;
   public final PaywallPianoInitializer paywallPianoInitializer;
}

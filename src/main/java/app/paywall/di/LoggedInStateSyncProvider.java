package app.paywall.di;

import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;

/**
 * Holds providers, not instances, so the four dependencies are fetched only when get() runs.
 */
public final class LoggedInStateSyncProvider implements h.a.a {
   public final h.a.a<UnityBrivetroManager> publisherManagerProvider;

   public final h.a.a<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

   public final h.a.a<PaywallUtils> paywallUtilsProvider;

   public final h.a.a<PaywallPianoInitializer> paywallPianoInitializerProvider;

   public LoggedInStateSyncProvider(h.a.a<UnityBrivetroManager> publisherManagerProvider,
                                    h.a.a<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
                                    h.a.a<PaywallUtils> paywallUtilsProvider,
                                    h.a.a<PaywallPianoInitializer> paywallPianoInitializerProvider) {
      this.publisherManagerProvider = publisherManagerProvider;
      this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
      this.paywallUtilsProvider = paywallUtilsProvider;
      this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
   }

   @Override
   public Object get() {
      // Every call builds a new LoggedInStateSync. Its constructor toggles the logged-in state and
      // registers another listener on the updater, so each call repeats both side effects.
      return new LoggedInStateSync(
              publisherManagerProvider.get(), paywallStateListenersUpdaterProvider.get(),
              paywallUtilsProvider.get(), paywallPianoInitializerProvider.get());
   }
}

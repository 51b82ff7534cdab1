/*
 * Creates a LoggedInStateSync from four providers on each get(). Because that constructor
 * immediately pushes the logged-in id and registers a paywall listener, every call repeats both
 * side effects, so calling get() twice leaves two listeners updating the same publisher manager.
 */
package app.paywall.di;

import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;

public final class LoggedInStateSyncProvider implements javax.inject.Provider {
   public final javax.inject.Provider<UnityBrivetroManager> publisherManagerProvider;

   public final javax.inject.Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

   public final javax.inject.Provider<PaywallUtils> paywallUtilsProvider;

   public final javax.inject.Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

   public LoggedInStateSyncProvider(javax.inject.Provider<UnityBrivetroManager> publisherManagerProvider,
                                    javax.inject.Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
                                    javax.inject.Provider<PaywallUtils> paywallUtilsProvider,
                                    javax.inject.Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
      this.publisherManagerProvider = publisherManagerProvider;
      this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
      this.paywallUtilsProvider = paywallUtilsProvider;
      this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
   }

   @Override
   public Object get() {
      // Dependencies are fetched in argument order: manager, updater, utils, initializer. The
      // constructor null-checks each one and throws before any sync happens if one is missing.
      return new LoggedInStateSync(
              publisherManagerProvider.get(), paywallStateListenersUpdaterProvider.get(),
              paywallUtilsProvider.get(), paywallPianoInitializerProvider.get());
   }
}

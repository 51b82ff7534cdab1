/*
 * Builds a new AnalyticsUserStatusChangeTracker on every get(), pulling the paywall listener
 * updater, the user status controller and the Facebook statistics manager from their providers at
 * that moment.
 */
package app.paywall.di;

import ch.valneza.disco.domain.analytics.AnalyticsUserStatusChangeTracker;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;

public final class AnalyticsTrackerProvider implements javax.inject.Provider {
   public final javax.inject.Provider<PaywallStateListenersUpdater> updaterProvider;

   public final javax.inject.Provider<PaywallUserStatusController> controllerProvider;

   public final javax.inject.Provider<FacebookStatisticsManager> statisticsManagerProvider;

   public AnalyticsTrackerProvider(
           javax.inject.Provider<PaywallStateListenersUpdater> updaterProvider,
           javax.inject.Provider<PaywallUserStatusController> controllerProvider,
           javax.inject.Provider<FacebookStatisticsManager> statisticsManagerProvider) {
      this.updaterProvider = updaterProvider;
      this.controllerProvider = controllerProvider;
      this.statisticsManagerProvider = statisticsManagerProvider;
   }

   @Override
   public Object get() {
      // Dependencies are fetched in field order: updater, controller, then statistics manager.
      // This provider does no null checks, so whatever the providers return reaches the tracker's
      // constructor unchanged, and no tracker is reused between calls.
      return new AnalyticsUserStatusChangeTracker(
              updaterProvider.get(), controllerProvider.get(), statisticsManagerProvider.get());
   }
}

package app.paywall.di;

import ch.valneza.disco.domain.analytics.AnalyticsUserStatusChangeTracker;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;

/**
 * Keeps providers rather than their values, so dependencies are resolved on every get().
 */
public final class AnalyticsTrackerProvider implements h.a.a {
   public final h.a.a<PaywallStateListenersUpdater> updaterProvider;

   public final h.a.a<PaywallUserStatusController> controllerProvider;

   public final h.a.a<FacebookStatisticsManager> statisticsManagerProvider;

   public AnalyticsTrackerProvider(
           h.a.a<PaywallStateListenersUpdater> updaterProvider,
           h.a.a<PaywallUserStatusController> controllerProvider,
           h.a.a<FacebookStatisticsManager> statisticsManagerProvider) {
      this.updaterProvider = updaterProvider;
      this.controllerProvider = controllerProvider;
      this.statisticsManagerProvider = statisticsManagerProvider;
   }

   @Override
   public Object get() {
      // Each call builds a new tracker, calling the three providers in argument order. If any of
      // them throws, no tracker is built.
      return new AnalyticsUserStatusChangeTracker(
              updaterProvider.get(), controllerProvider.get(), statisticsManagerProvider.get());
   }
}

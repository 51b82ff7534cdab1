/*
 * Captures four providers at construction and, on each get, resolves them and hands the results to
 * newInstance, which calls the PaywallPianoActivityInitializer constructor. The fourth dependency,
 * PaywallPianoInitializer, is the type that the factory for it in this package returns from get.
 */
package ch.valneza.unity.paywall.domain.piano;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.piano.ui.PianoOverlayListener;

import javax.inject.Provider;

/**
 * Builds PaywallPianoActivityInitializer from a FragmentActivity plus the state listener updater, the overlay
 * listener and a PaywallPianoInitializer.
 */
public final class PaywallPianoActivityInitializer_Factory implements Provider {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

  private final Provider<PianoOverlayListener> pianoOverlayListenerProvider;

  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  /**
   * Captures the four providers without resolving them, so constructing the factory obtains no
   * activity or listener; that happens only in get.
   */
  public PaywallPianoActivityInitializer_Factory(Provider<FragmentActivity> activityProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<PianoOverlayListener> pianoOverlayListenerProvider,
      Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.activityProvider = activityProvider;
    this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
    this.pianoOverlayListenerProvider = pianoOverlayListenerProvider;
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  public static PaywallPianoActivityInitializer_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<PianoOverlayListener> pianoOverlayListenerProvider,
      Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new PaywallPianoActivityInitializer_Factory(activityProvider, paywallStateListenersUpdaterProvider, pianoOverlayListenerProvider, paywallPianoInitializerProvider);
  }

  /**
   * Serves callers that already have an activity and the three collaborators; get delegates here,
   * so the constructor call appears only once.
   */
  public static PaywallPianoActivityInitializer newInstance(FragmentActivity activity,
      PaywallStateListenersUpdater paywallStateListenersUpdater,
      PianoOverlayListener pianoOverlayListener, PaywallPianoInitializer paywallPianoInitializer) {
    return new PaywallPianoActivityInitializer(activity, paywallStateListenersUpdater, pianoOverlayListener, paywallPianoInitializer);
  }

  @Override
  public PaywallPianoActivityInitializer get() {
    // The FragmentActivity is taken from activityProvider at the moment of each call, so the returned
    // initializer holds whatever value that provider yields then.
    return newInstance(activityProvider.get(), paywallStateListenersUpdaterProvider.get(), pianoOverlayListenerProvider.get(), paywallPianoInitializerProvider.get());
  }
}

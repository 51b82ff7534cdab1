/*
 * Supplies DiscoPianoComposeController objects that combine a PianoComposeController with
 * PianoPaywallUtils and NetworkUtils, each taken from its own provider. get resolves the three
 * providers on every call and builds a new controller through newInstance, which callers that
 * already hold the dependencies can also invoke directly.
 */
package ch.valneza.unity.paywall.domain.piano;

import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils;
import ch.valneza.unity.piano.domain.piano.PianoComposeController;
import ch.valneza.unity.ui.connectivity.NetworkUtils;

import javax.inject.Provider;

public final class DiscoPianoComposeController_Factory implements Provider {
  private final Provider<PianoComposeController> pianoComposeControllerProvider;

  private final Provider<PianoPaywallUtils> pianoPaywallUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Keeps the providers unresolved, so this class obtains no dependency until get runs.
   */
  public DiscoPianoComposeController_Factory(
      Provider<PianoComposeController> pianoComposeControllerProvider,
      Provider<PianoPaywallUtils> pianoPaywallUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.pianoComposeControllerProvider = pianoComposeControllerProvider;
    this.pianoPaywallUtilsProvider = pianoPaywallUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static DiscoPianoComposeController_Factory create(
      Provider<PianoComposeController> pianoComposeControllerProvider,
      Provider<PianoPaywallUtils> pianoPaywallUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new DiscoPianoComposeController_Factory(pianoComposeControllerProvider, pianoPaywallUtilsProvider, networkUtilsProvider);
  }

  public static DiscoPianoComposeController newInstance(
      PianoComposeController pianoComposeController, PianoPaywallUtils pianoPaywallUtils,
      NetworkUtils networkUtils) {
    return new DiscoPianoComposeController(pianoComposeController, pianoPaywallUtils, networkUtils);
  }

  @Override
  public DiscoPianoComposeController get() {
    return newInstance(pianoComposeControllerProvider.get(), pianoPaywallUtilsProvider.get(), networkUtilsProvider.get());
  }
}

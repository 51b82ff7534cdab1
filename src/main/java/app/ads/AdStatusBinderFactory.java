package app.ads;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

/**
 * Each get() constructs a new AdStatusBinder. As a side effect, that re-registers an ad-free
 * provider on the controller and overwrites UrlProcessing.adStatusController.
 */
public final class AdStatusBinderFactory implements h.a.a<AdStatusBinder> {
    public final h.a.a<AdStatusController> adStatusControllerProvider;

    public final h.a.a<UserStatusProvider> userStatusProvider;

    public final h.a.a<UnityFBConfigValuesProvider> fbConfigValuesProvider;

    public AdStatusBinderFactory(h.a.a<AdStatusController> adStatusControllerProvider,
            h.a.a<UserStatusProvider> userStatusProvider,
            h.a.a<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
        this.adStatusControllerProvider = adStatusControllerProvider;
        this.userStatusProvider = userStatusProvider;
        this.fbConfigValuesProvider = fbConfigValuesProvider;
    }

    @Override
    public AdStatusBinder get() {
        // Providers are resolved left to right, once per call.
        return new AdStatusBinder(adStatusControllerProvider.get(), userStatusProvider.get(), fbConfigValuesProvider.get());
    }
}

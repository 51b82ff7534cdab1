/*
 * Builds a new AdStatusBinder on every get() call by pulling one instance from each of three
 * injected providers. The factory caches nothing itself, so whether the binder's dependencies are
 * shared depends on what those providers return.
 */
package app.ads;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

public final class AdStatusBinderFactory implements javax.inject.Provider<AdStatusBinder> {
    public final javax.inject.Provider<AdStatusController> adStatusControllerProvider;

    public final javax.inject.Provider<UserStatusProvider> userStatusProvider;

    public final javax.inject.Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider;

    public AdStatusBinderFactory(javax.inject.Provider<AdStatusController> adStatusControllerProvider,
            javax.inject.Provider<UserStatusProvider> userStatusProvider,
            javax.inject.Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
        this.adStatusControllerProvider = adStatusControllerProvider;
        this.userStatusProvider = userStatusProvider;
        this.fbConfigValuesProvider = fbConfigValuesProvider;
    }

    @Override
    public AdStatusBinder get() {
        // Each call runs the binder constructor again, which registers a new ad-free provider with
        // the controller and rewrites UrlProcessing.adStatusController.
        return new AdStatusBinder(adStatusControllerProvider.get(), userStatusProvider.get(), fbConfigValuesProvider.get());
    }
}

/*
 * Wires ad-free status into the ad controller for one activity scope. The constructor builds an
 * AdFreeStatusProvider that defers to the user status, registers it with the controller through a
 * weak reference, and publishes the controller in the static UrlProcessing.adStatusController
 * field, so building the binder is what activates it.
 */
package app.ads;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.ui.base.domain.AdFreeStatusProvider;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import java.lang.ref.WeakReference;

@ActivityScope
public final class AdStatusBinder {
    public AdStatusController adStatusController;

    public UserStatusProvider userStatusProvider;

    public UnityFBConfigValuesProvider fbConfigValuesProvider;

    /**
     * Strong reference that keeps the provider reachable while this binder lives; the controller
     * holds it only weakly.
     */
    public final AdFreeStatusProvider adFreeStatusProvider;

    public AdStatusBinder(AdStatusController adStatusController,
            UserStatusProvider userStatusProvider,
            UnityFBConfigValuesProvider fbConfigValuesProvider) {
        this.adStatusController = adStatusController;
        this.userStatusProvider = userStatusProvider;
        this.fbConfigValuesProvider = fbConfigValuesProvider;
        adFreeStatusProvider = new AdFreeStatusProvider() {
            @Override
            public boolean isAdFree() {
                // Reads the field at call time, so reassigning userStatusProvider changes the
                // answer.
                return AdStatusBinder.this.userStatusProvider.isAdFree();
            }
        };
        adStatusController.setAdFreeStatusProvider(new WeakReference<>(adFreeStatusProvider));
        UrlProcessing.adStatusController = adStatusController;
    }
}

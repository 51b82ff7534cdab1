package ch.valneza.unity.ui.base.domain;

import java.lang.ref.WeakReference;

/**
 * Decides whether ads are shown. The app hands over its ad-free status through a weak reference,
 * so the controller does not keep the app's objects alive; with no provider (or a collected one)
 * ads are shown.
 */
public class AdStatusController {

    private WeakReference<AdFreeStatusProvider> adFreeStatusProvider;

    public void setAdFreeStatusProvider(WeakReference<AdFreeStatusProvider> adFreeStatusProvider) {
        this.adFreeStatusProvider = adFreeStatusProvider;
    }

    public boolean isAdsShouldBeHidden() {
        AdFreeStatusProvider provider = adFreeStatusProvider == null ? null : adFreeStatusProvider.get();
        return provider != null && provider.isAdFree();
    }
}
